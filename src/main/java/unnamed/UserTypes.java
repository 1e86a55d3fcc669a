package unnamed;

/**
 * Fixed string codes: two type values, "1" and "2", and "CORP".
 */
public class UserTypes {

	public static final String CERT_TYPE_1 = "1";
	public static final String CERT_TYPE_2 = "2";
	public static final String CORP_TYPE = "CORP";
}
