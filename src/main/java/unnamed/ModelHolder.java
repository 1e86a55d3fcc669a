package unnamed;

public class ModelHolder {
    public final SendPayload model;
    
    private ModelHolder(SendPayload profileModel) {
        model = profileModel;
    }
    
    public ModelHolder(SendPayload profileModel, ModelHolderMarker marker) {
        this(profileModel);
    }
}
