package com.me.zhanghai.android.patternlock;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class z
{
    private z(){
    }


    public static List<PatternCell> i(byte[] bytes, int i)
    {
        List<PatternCell> cells = new ArrayList<>();
        int length = bytes.length;
        int idx = 0;
        while(idx < length) {
            byte value = bytes[idx];
            cells.add(PatternCell.of(value / i, value % i));
            idx++;
        }
        return cells;
    }

    public static List<PatternCell> i_3(byte[] bytes)
    {
        return i(bytes, 3);
    }

    public static List<PatternCell> i(String s, int i)
    {
        byte bytes[] = i(s);
        return i(bytes, i);
    }

    public static List<PatternCell> i_7(String s)
    {
        byte bytes[] = i(s);
        return i_3(bytes);
    }

    public static byte[] g(List<PatternCell> list, int i)
    {
        int length = list.size();
        byte bytes[] = new byte[length];
        for(int idx = 0; idx < length; idx++)
        {
            PatternCell cell = list.get(idx);
            bytes[idx] = (byte)(cell.getRow() * i + cell.getColumn());
        }
        return bytes;
    }

    public static byte[] i_4(List<PatternCell> list)
    {
        return g(list, 3);
    }

    public static String g_2(List<PatternCell> list)
    {
        return g_3(list, 3);
    }

    public static String g_3(List<PatternCell> list, int i)
    {
        byte bytes[] = g(list, i);
        return i_5(bytes);
    }

    public static String i(List<PatternCell> list)
    {
        return i_6(list, 3);
    }

    public static String i_6(List<PatternCell> list, int i)
    {
        byte bytes[] = i(list, i);
        return i_5(bytes);
    }

    public static byte[] g(List<PatternCell> list)
    {
        return i(list, 3);
    }

    public static byte[] i(List<PatternCell> list, int i)
    {
        byte bytes[] = g(list, i);
        return i(bytes);
    }

    private static byte[] i(String s)
    {
        return Base64.decode(s, 0);
    }

    private static String i_5(byte bytes[])
    {
        return Base64.encodeToString(bytes, 2);
    }

    private static byte[] i(byte bytes[])
    {
        try
        {
            return MessageDigest.getInstance(PatternCell.decode("")).digest(bytes);
        }
        catch(NoSuchAlgorithmException nosuchalgorithmexception)
        {
            throw new RuntimeException(nosuchalgorithmexception);
        }
    }

    public static String i_8(String s) {
        char[] chars = new char[s.length()];
        int pos = s.length() -1;
        while (pos >= 0) {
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
