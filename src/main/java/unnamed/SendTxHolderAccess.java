/*
 * Empty type that appears only as the ignored second parameter of the public SendTxHolder
 * constructor.
 */
package unnamed;

public class SendTxHolderAccess {
}
