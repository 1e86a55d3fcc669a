package unnamed;

/**
 * Message built from an incoming object by AffiliateInfoMessage, then given a ViewHelper bound to
 * it.
 */
public class ObjectSendTx extends AffiliateInfoMessage{

    private ViewHelper helper;

    public ObjectSendTx(Object msg) throws Exception {
        super(msg);
        helper = new ViewHelper(this, null);
    }

}
