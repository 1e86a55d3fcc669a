package com.me.zhanghai.android.patternlock;

public class x {

    public final int L;

    final int F;

    final int A;

    public final int i_2;


    public int i()
    {
        return A;
    }

    public int g()
    {
        return F;
    }

    public static x i(int i, int j)
    {
        return new x(i, j);
    }

    public static String i(String s) {
        char[] chars = new char[s.length()];
        int pos = s.length() - 1 ;
        while(pos >= 0) {
            chars[pos] = (char) (86 ^ s.charAt(pos));
            if(pos - 1 < 0) {
                break;
            }
            chars[pos - 1] = (char) (32 ^ s.charAt(pos - 1));
            pos -= 2;
        }
        return new String(chars);
    }


    @Override
    public String toString() {
        return new StringBuilder().insert(0, com.quarira.transkey.d.o.i("")).append(F).append(com.quarira.transkey.c.i.i("")).append(A).append(com.quarira.transkey.d.o.i("")).append(L).append(com.quarira.transkey.c.i.i("")).toString();
    }

    private x(int i, int j)
    {
        i_2 = 10;
        F = i;
        A = j;
        L = i * 3 + j;
    }

}
