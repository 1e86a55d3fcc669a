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


    public static List<x> i(byte[] bytes, int i)
    {
        List<x> cells = new ArrayList<>();
        int length = bytes.length;
        int idx = 0;
        while(idx < length) {
            byte value = bytes[idx];
            cells.add(x.i(value / i, value % i));
            idx++;
        }
        return cells;
    }

    public static List<x> i_3(byte[] bytes)
    {
        return i(bytes, 3);
    }

    public static List<x> i(String s, int i)
    {
        byte bytes[] = i(s);
        return i(bytes, i);
    }

    public static List<x> i_7(String s)
    {
        byte bytes[] = i(s);
        return i_3(bytes);
    }

    public static byte[] g(List<x> list, int i)
    {
        int length = list.size();
        byte bytes[] = new byte[length];
        for(int idx = 0; idx < length; idx++)
        {
            x cell = list.get(idx);
            bytes[idx] = (byte)(cell.g() * i + cell.i());
        }
        return bytes;
    }

    public static byte[] i_4(List<x> list)
    {
        return g(list, 3);
    }

    public static String g_2(List<x> list)
    {
        return g_3(list, 3);
    }

    public static String g_3(List<x> list, int i)
    {
        byte bytes[] = g(list, i);
        return i_5(bytes);
    }

    public static String i(List<x> list)
    {
        return i_6(list, 3);
    }

    public static String i_6(List<x> list, int i)
    {
        byte bytes[] = i(list, i);
        return i_5(bytes);
    }

    public static byte[] g(List<x> list)
    {
        return i(list, 3);
    }

    public static byte[] i(List<x> list, int i)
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
            return MessageDigest.getInstance(x.i("")).digest(bytes);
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
