package unnamed;

public class SettingBioFingerActivity {
    public static String C(Object encoded) {
        return (String) encoded;
    }
}
