package unnamed;

/**
 * 감춰진 문자열의 복호화 자리.
 * 복호화하지 않는다: 받은 값을 그대로 돌려준다.
 */
public class TextDecoder {
    public static String decode(Object encoded) {
        return (String) encoded;
    }

    public static String C(Object encoded) {
        return decode(encoded);
    }

    public static String unscrambleText(Object encoded) {
        return decode(encoded);
    }
}
