/*
 * Holds only a back reference to its ObjectSendTx; the marker argument of the public constructor
 * is ignored.
 */
package unnamed;

public class ViewHelper {
    public final ObjectSendTx helper;

    private ViewHelper(ObjectSendTx objectSendTx) {
        this.helper = objectSendTx;
    }

    public ViewHelper(ObjectSendTx objectSendTx, ViewHelperMarker marker) {
        this(objectSendTx);
    }
}
