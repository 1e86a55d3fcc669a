package unnamed;

public class ParamHolder {
    public final ZeroSendTx source;

    private ParamHolder(ZeroSendTx source) {
        this.source = source;
    }
}
