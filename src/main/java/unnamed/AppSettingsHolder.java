/*
 * Pairs a SendConfigMessage with a text field that starts empty and is read only through static
 * getText; the marker constructor ignores its marker.
 */
package unnamed;

public class AppSettingsHolder {
    public final SendConfigMessage config;
    
    private String text;
    
    private AppSettingsHolder(SendConfigMessage settings) {
        config = settings;
        text = "";
    }
    
    public static String getText(AppSettingsHolder holder) {
        return holder.text;
    }
    
    public AppSettingsHolder(SendConfigMessage settings, AppSettingsHolderMarker marker) {
        this(settings);
    }
}
