/*
 * Builds a response from obj through SimpleResponse, then attaches a FieldHolder that points back
 * to it.
 */
package unnamed;

public class CustomTxMessage extends SimpleResponse {
    private FieldHolder fieldHolder;

    public CustomTxMessage(Object obj) throws Exception {
        super(obj);
        this.fieldHolder = new FieldHolder(this, null);
    }
}
