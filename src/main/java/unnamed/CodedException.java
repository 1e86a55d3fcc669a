/*
 * Exception that carries an error code beside its message and optional cause; the two-argument
 * constructor passes a null cause to the three-argument one.
 */
package unnamed;

public class CodedException extends Exception {

	private String code = null;

	public CodedException(String errorCode, String errorMessage) {
		this(null, errorCode, errorMessage);
	}

	public CodedException(Throwable cause, String errorCode, String errorMessage) {
		super(errorMessage, cause);
		code = errorCode;
	}

	// 에러 코드 반환
	public String getCode() {
		return code;
	}

	/**
	 * Fills a same-length array from the last character to the first, XORing characters
	 * alternately with 0x70 and 0x5c; a non-String argument throws ClassCastException.
	 */
	public static String xorDecode(Object obj) {
		String s = (String) obj;
		char ac[] = new char[s.length()];
		int i = s.length() - 1;
		do {
			if (i < 0) {
				break;
			}
			ac[i] = (char) (s.charAt(i--) ^ 0x70);
			if (i < 0) {
				break;
			}
			ac[i] = (char) (s.charAt(i--) ^ 0x5c);
		} while (true);
		return new String(ac);
	}
}
