/*
 * Holds a string in memory as bytes XORed with a 64-byte random key generated per instance.
 * toString rebuilds the text by applying the same XOR again.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureString {
    public byte[] data = null;
    private byte[] key = new byte[64];

    private void generateKey() {
        SecureRandom rnd = new SecureRandom();

        rnd.nextBytes(this.key);
    }

    /**
     * XOR with the same key undoes itself, so this one method both hides the bytes and restores
     * them.
     */
    private final byte[] applyKey(byte[] data) {
        byte[] encrypted = new byte[data.length];

        // The key repeats cyclically, so a 70-byte value uses key[0..63] and then key[0..5] again.
        for(int i = 0, j = 0, k = data.length; i < k; i++) {
            encrypted[i] = (byte) ((data[i]) ^ key[j++]);
            if (j >= key.length) j = 0;
        }

        return encrypted;
    }

    public SecureString(String string) {
        this.generateKey();
        // Bytes come from the platform default charset, and toString decodes with the same
        // default, so the round trip holds within one runtime.
        this.data = this.applyKey(string.getBytes());
    }

    @Override
    public String toString(){
        byte[] converted = this.applyKey(this.data);
        return new String(converted);
    }

    // XOR로 감춰진 문자열을 복원합니다.
    public static String decodeString(Object obj) {
        // Characters are paired from the end, with the last XORed by 0x2a and its neighbour by
        // 0x50; an odd length leaves index 0 under 0x2a.
        String encoded = (String) obj;
        int length = encoded.length();
        char[] decoded = new char[length];

        for (int index = length - 1; index >= 0; index--) {
            decoded[index] = (char) (encoded.charAt(index) ^ 0x2a);

            if (index - 1 >= 0) {
                decoded[index - 1] = (char) (encoded.charAt(index - 1) ^ 0x50);
                index--;
            } else {
                break;
            }
        }

        return new String(decoded);
    }
}
