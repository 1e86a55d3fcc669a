package unnamed;

public class AppSettingsHolder {
    public final AppSettings config;
    
    private String text;
    
    private AppSettingsHolder(AppSettings settings) {
        config = settings;
        text = "";
    }
    
    public static String getText(AppSettingsHolder holder) {
        return holder.text;
    }
    
    public AppSettingsHolder(AppSettings settings, AppSettingsHolderMarker marker) {
        this(settings);
    }
}
