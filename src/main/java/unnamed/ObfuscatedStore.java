/*
 * Stores string values under string keys. put XORs the value's bytes with a 64-byte secret drawn
 * from SecureRandom, and get applies the same XOR to recover the text. clear empties the map and
 * draws a new secret. The static decodeText and its aliases decode and toText form a separate
 * character XOR routine that does not touch the map.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Set;

// Keeps string values XOR-masked with a random per-instance key
public class ObfuscatedStore {
    private byte[] secret = new byte[64];

    private HashMap<String, byte[]> store = new HashMap<String, byte[]>();

    /**
     * The secret index wraps after 64 bytes, so input byte 64 uses secret[0] again. Applying this
     * twice with the same secret restores the input.
     */
    private final byte[] xorWithKey(byte[] b) {
        byte[] result = new byte[b.length];
        int i = 0;
        int len = b.length;
        for (int j = 0; j < len; j++) {
            result[j] = (byte) (b[j] ^ this.secret[i]);
            if (++i >= this.secret.length)
                i = 0;
        }
        return result;
    }

    public void put(String key, String value) {
        // A null value removes the key rather than storing null.
        if (value == null) {
            this.store.remove(key);
            return;
        }
        // getBytes here and new String in get both use the platform default charset, so values
        // round-trip only while that charset stays the same.
        byte[] data = xorWithKey(value.getBytes());
        this.store.put(key, data);
    }

    /**
     * The returned set is the map's live key view, so removals through it change the store.
     */
    public Set<String> keys() {
        return this.store.keySet();
    }

    public String get(String key) {
        String result = null;
        byte[] b = this.store.get(key);
        if (b != null)
            result = new String(xorWithKey(b));
        return result;
    }

    public ObfuscatedStore() {
        generateSecret();
    }

    public void clear() {
        this.store.clear();
        // Entries are dropped before the new secret is drawn; any entry kept under the old secret
        // could no longer be decoded.
        generateSecret();
    }

    private final void generateSecret() {
        (new SecureRandom()).nextBytes(this.secret);
    }

    public void remove(String key) {
        this.store.remove(key);
    }

    // XORs characters from the end, alternating between 0x6f and 0x39
    public static String decodeText(Object obj) {
        // For "abcd", index 3 uses 111, index 2 uses 57, index 1 uses 111 and index 0 uses 57. A
        // null argument throws NullPointerException at length().
        String s = (String)obj;
        int length = s.length();
        char[] buffer = new char[length];
        --length;
        int i = length;
        int offset;
        for (offset = i; offset >= 0; offset = i - 1) {
            char c = s.charAt(offset);
            i = offset - 1;
            buffer[offset] = (char)(c ^ 111);
            if (i < 0)
                break;
            char ch = s.charAt(i);
            offset = i - 1;
            buffer[i] = (char)(ch ^ 57);
        }
        String decoded = new String(buffer);
        return decoded;
    }

    public static String decode(Object encoded) {
        return decodeText(encoded);
    }

    public static String toText(Object encoded) {
        return decodeText(encoded);
    }
}
