/*
 * Unchecked exception that carries an application error code alongside its message and optional
 * cause. It also has a static character-decoding routine, reached directly or through two aliases.
 */
package unnamed;

public class AppException extends RuntimeException{

	private String code = null;

	public AppException(String code, String message) {
		this(null, code, message);
	}

	/**
	 * The cause may be null, which is what the two-argument constructor passes. The message and
	 * cause go to RuntimeException, and the code is kept separately for getCode.
	 */
	public AppException(Throwable th, String code, String message) {
            super(message, th);
		this.code = code;
	}

	/**
	 * Exception 의 에러 코드를 리턴한다.
	 *
	 * @return String Exception 에러 코드
	 */
	public String getCode() {
		return code;
	}

	public static String decode(Object encoded) {
		return xorDecode(encoded);
	}

	public static String decodeString(Object encoded) {
		return xorDecode(encoded);
	}

	/**
	 * Walks the string backward from its last character in pairs. The last character and every
	 * second one before it are XORed with one mask, and the characters between them with the
	 * other. For length 3, index 2 takes the first mask, index 1 the second, then index 0 the
	 * first before prevIndex drops below zero. A null argument throws NullPointerException and a
	 * non-String argument throws ClassCastException.
	 */
	public static String xorDecode(Object obj) {
		String param = (String) obj;
		int len = param.length();
		char[] decodedText = new char[len];
		int index = len - 1;
		while (index >= 0) {
			char encodedChar = param.charAt(index);
			int prevIndex = index - 1;
			decodedText[index] = (char) (encodedChar ^ 0x50);
			if (prevIndex < 0) {
				break;
			}
			index = prevIndex - 1;
			decodedText[prevIndex] = (char) (param.charAt(prevIndex) ^ 0x61);
		}
		return new String(decodedText);
	}
	
}
