/*
 * Defines a transaction message type with its own fixed code and a callback holder bound to
 * itself.
 */
package unnamed;

public class DefaultTxMessage extends BaseTxMessage {
    public static final String TX_CODE = "ZERO_000003";
    private CallbackHolder keyNames = new CallbackHolder(this, null);

    public DefaultTxMessage() throws Exception {
    }
}
