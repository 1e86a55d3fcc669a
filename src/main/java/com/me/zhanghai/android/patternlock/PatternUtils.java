/*
 * Converts a drawn pattern between a list of PatternCell, a byte array with one byte per cell, a
 * Base64 string and a digest of those bytes. Each cell is encoded as row * columnCount + column,
 * and the overloads default to three columns, so a string made with one column count must be read
 * back with the same one. patternToString and stringToPattern reverse each other; the digest forms
 * cannot be turned back into cells.
 */
package com.me.zhanghai.android.patternlock;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PatternUtils
{
    private PatternUtils(){
    }


    public static List<PatternCell> bytesToPattern(byte[] bytes, int columnCount)
    {
        List<PatternCell> cells = new ArrayList<>();
        int length = bytes.length;
        int idx = 0;
        while(idx < length) {
            byte value = bytes[idx];
            // Example with 3 columns: byte 5 becomes row 1, column 2.
            cells.add(PatternCell.of(value / columnCount, value % columnCount));
            idx++;
        }
        return cells;
    }

    public static List<PatternCell> bytesToPattern(byte[] bytes)
    {
        return bytesToPattern(bytes, 3);
    }

    public static List<PatternCell> stringToPattern(String s, int columnCount)
    {
        byte bytes[] = stringToBytes(s);
        return bytesToPattern(bytes, columnCount);
    }

    public static List<PatternCell> stringToPattern(String s)
    {
        byte bytes[] = stringToBytes(s);
        return bytesToPattern(bytes);
    }

    public static byte[] patternToBytes(List<PatternCell> list, int columnCount)
    {
        int length = list.size();
        byte bytes[] = new byte[length];
        for(int idx = 0; idx < length; idx++)
        {
            PatternCell cell = list.get(idx);
            // Row 2, column 0 in a 3-column grid is stored as 6; a value above 127 wraps in the
            // byte cast.
            bytes[idx] = (byte)(cell.getRow() * columnCount + cell.getColumn());
        }
        return bytes;
    }

    public static byte[] patternToBytes(List<PatternCell> list)
    {
        return patternToBytes(list, 3);
    }

    public static String patternToString(List<PatternCell> list)
    {
        return patternToString(list, 3);
    }

    public static String patternToString(List<PatternCell> list, int columnCount)
    {
        byte bytes[] = patternToBytes(list, columnCount);
        // Example: cells (0,0), (1,1) and (2,2) give bytes 0, 4 and 8, and the Base64 text "AAQI".
        return bytesToString(bytes);
    }

    public static String patternToSha1String(List<PatternCell> list)
    {
        return patternToSha1String(list, 3);
    }

    public static String patternToSha1String(List<PatternCell> list, int columnCount)
    {
        // The digest bytes, not the cell bytes, are Base64-encoded, so this string cannot be read
        // back into a pattern.
        byte bytes[] = patternToSha1(list, columnCount);
        return bytesToString(bytes);
    }

    public static byte[] patternToSha1(List<PatternCell> list)
    {
        return patternToSha1(list, 3);
    }

    public static byte[] patternToSha1(List<PatternCell> list, int columnCount)
    {
        byte bytes[] = patternToBytes(list, columnCount);
        return sha1(bytes);
    }

    private static byte[] stringToBytes(String s)
    {
        // Base64.DEFAULT accepts line breaks in the input; malformed text makes Base64.decode
        // throw IllegalArgumentException.
        return Base64.decode(s, Base64.DEFAULT);
    }

    private static String bytesToString(byte bytes[])
    {
        // NO_WRAP keeps the result on one line with no trailing newline.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] sha1(byte bytes[])
    {
        try
        {
            // The algorithm name is produced by PatternCell.decode each time the method is called.
            return MessageDigest.getInstance(PatternCell.decode("")).digest(bytes);
        }
        catch(NoSuchAlgorithmException nosuchalgorithmexception)
        {
            // An unavailable algorithm is rethrown unchecked, so callers handle no checked
            // exception.
            throw new RuntimeException(nosuchalgorithmexception);
        }
    }

    public static String decode(String s) {
        char[] chars = new char[s.length()];
        int pos = s.length() -1;
        while (pos >= 0) {
            // Same scheme as PatternCell.decode with other values: the last character, and every
            // second one before it, is XORed with 20, and the rest with 13.
            chars[pos] = (char) (20 ^ s.charAt(pos));
            if (pos -1 < 0) {
                break;
            }
            chars[pos-1] = (char) (13 ^ s.charAt(pos-1));
            pos -= 2;
        }
        return new String(chars);
    }
}
