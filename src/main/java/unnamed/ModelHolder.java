package unnamed;

public class ModelHolder {
    public final ProfileModel model;
    
    private ModelHolder(ProfileModel profileModel) {
        model = profileModel;
    }
    
    public ModelHolder(ProfileModel profileModel, ModelHolderMarker marker) {
        this(profileModel);
    }
}
