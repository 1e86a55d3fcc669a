package unnamed;

public class XorStringDecoder {
    public static String decode(Object encoded) {
        return unscrambleText(encoded);
    }

    public static String unscrambleText(Object encoded) {
        String input = (String) encoded;
        int len = input.length();
        char[] result = new char[len];
        int i = len - 1;
        while (i >= 0) {
            int j = i - 1;
            result[i] = (char) (input.charAt(i) ^ '\u0002');
            if (j < 0) {
                break;
            }
            i = j - 1;
            result[j] = (char) (input.charAt(j) ^ '^');
        }
        return new String(result);
    }
}
