package unnamed;

public class ObjectSendTx extends ResponseMessage2{

    private ViewHelper helper;

    public ObjectSendTx(Object msg) throws Exception {
        super(msg);
        helper = new ViewHelper(this, null);
    }

}
