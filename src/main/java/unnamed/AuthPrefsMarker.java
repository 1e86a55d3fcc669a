package unnamed;

public class AuthPrefsMarker {
}
