/*
 * Immutable row and column position in a pattern grid, with an index computed as row * 3 + column;
 * instances are created through the of factory.
 */
package com.me.zhanghai.android.patternlock;

public class PatternCell {

    public final int index;

    final int row;

    final int column;

    public final int i_2;


    public int getColumn()
    {
        return column;
    }

    public int getRow()
    {
        return row;
    }

    public static PatternCell of(int row, int column)
    {
        return new PatternCell(row, column);
    }

    /**
     * The character at the last position, and every second one before it, is XORed with 86; the
     * others are XORed with 32. The output has the same length as the input.
     */
    public static String decode(String s) {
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
        return new StringBuilder().insert(0, com.quarira.transkey.d.o.i("")).append(row).append(com.quarira.transkey.c.i.i("")).append(column).append(com.quarira.transkey.d.o.i("")).append(index).append(com.quarira.transkey.c.i.i("")).toString();
    }

    private PatternCell(int row, int column)
    {
        i_2 = 10;
        this.row = row;
        this.column = column;
        // The index uses a fixed width of three: row 2, column 1 gives 7.
        index = row * 3 + column;
    }

}
