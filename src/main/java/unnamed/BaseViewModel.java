package unnamed;

public class BaseViewModel {
    public static String unscrambleText(Object encoded) {
        return (String) encoded;
    }
}
