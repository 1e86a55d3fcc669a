/*
 * Keeps a reference to a ZeroSendTx; the constructor ignores its second argument.
 */
package unnamed;

public class ParamHolder {
    public final ZeroSendTx source;

    public ParamHolder(ZeroSendTx source, Object unused) {
        this.source = source;
    }
}
