/*
 * Keeps a final reference to a SendPayload; the public constructor ignores its marker and
 * delegates.
 */
package unnamed;

public class ModelHolder {
    public final SendPayload model;
    
    private ModelHolder(SendPayload sendPayload) {
        model = sendPayload;
    }
    
    public ModelHolder(SendPayload sendPayload, ModelHolderMarker marker) {
        this(sendPayload);
    }
}
