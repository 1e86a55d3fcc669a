/*
 * Turns each cell touched on a pattern lock into a 16-byte block, encrypts it, and appends it to
 * viewData.encryptedData. In secure mode, random fake blocks are mixed in before real ones. The
 * view data and cipher must both be set before any input, since recording uses them directly. A
 * finished gesture reports completion through viewData and resets the block count, so the next
 * gesture starts a fresh buffer.
 */
package com.quarira.transkey.pattern;

import android.content.Context;
import android.util.AttributeSet;

import com.me.zhanghai.android.patternlock.PatternView;
import com.me.zhanghai.android.patternlock.PatternCell;
import com.quarira.transkey.RecycleUtils;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.TransKeyViewData;
import com.quarira.transkey.log.Logger;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class TransKeyPatternView extends PatternView{

    private final String logTag = this.getClass().getSimpleName();
    public TransKeyViewData viewData;
    public TransKeyCipher cipher;
    private int cellCount = 0;
    /**
     * Compared against nextInt(10), so values 0–4 pass and a fake block is tried for about half of
     * all cells.
     */
    private final int dummyCellChance = 5;

    public void setTransKeyCipher(TransKeyCipher cipher){
        this.cipher = cipher;
    }

    public TransKeyPatternView(Context context){
        this(context, null);
    }

    public TransKeyPatternView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransKeyPatternView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleActionUp(){
        super.handleActionUp();
        viewData.onInputComplete();
        // With the count back at zero, the next recorded block replaces encryptedData instead of
        // being appended.
        cellCount = 0;
    }

    @Override
    public void addCellToPattern(PatternCell newCell) {
        // randomly record a dummy cell before the real one
        if(new SecureRandom().nextInt(10) < dummyCellChance) {
            // The fake block is recorded before the real one, so it comes first in the buffer.
            recordCell(newCell, true);
        }
        recordCell(newCell, false);
        super.addCellToPattern(newCell);
    }

    private void recordCell(PatternCell cell, Boolean isFake){
        // Fake blocks are written only in secure-input mode.
        if(isFake && !viewData.secureInput){
            return;
        }

        // Negative indexes are dropped, except -4, which is still recorded.
        if(cell.index < 0 && cell.index != -4){
            return;
        }
        // pt 데이터
        byte[] pt = new byte[16];
        if(isFake){
            // Fake blocks carry 0xFF 0xFF where real ones carry a marker and the cell number.
            pt[0] = (byte)0xFF;
            pt[1] = (byte)0xFF;
        }else {
            pt[0] = (byte)11;
            // Stores the cell index plus one; for example, index 0 is written as 1.
            pt[1] = (byte)(cell.index + 1);
        }

        byte[] temp = new byte[14];

        // Bytes 2–15 are random only in secure mode; otherwise they stay zero.
        if(viewData.secureInput){
            try {
                SecureRandom sr = SecureRandom.getInstance(RecycleUtils.decodeString(""));
                sr.nextBytes(temp);
                System.arraycopy(temp, 0, pt, 2, 14);
            } catch (NoSuchAlgorithmException e) {
                // If the named algorithm is missing, a default SecureRandom fills the same bytes.
                Random random = new SecureRandom();
                random.nextBytes(temp);
                System.arraycopy(temp, 0, pt, 2, 14);
                e.printStackTrace();
            }
        }

        byte[] ct;
        try {
            ct = cipher.encryptData(pt, 16);
            // This grows the buffer by one block and assumes each ciphertext is 16 bytes. With
            // cellCount 2, a 48-byte array gets the old 32 bytes followed by the new block.
            if(cellCount > 0){
                byte[] encrypt = new byte[(cellCount + 1)*16];
                System.arraycopy(viewData.encryptedData, 0, encrypt, 0, viewData.encryptedData.length);
                System.arraycopy(ct, 0, encrypt, viewData.encryptedData.length, ct.length);
                viewData.encryptedData = encrypt;
            }else {
                viewData.encryptedData = ct;
            }
            // inputCount counts only real cells, while cellCount counts every stored block, fakes
            // included.
            if(!isFake) viewData.inputCount++;
            cellCount++;
        } catch (Exception e) {
            // If encryption fails, the block is skipped and neither count changes.
            Logger.log(logTag, android.util.Log.getStackTraceString(e));
        }
    }

    public void setPatternColor(int normalColor, int highlightColor){
        regularColor = normalColor;
        selectedColor = highlightColor;
    };

    @Override
    public void setInStealthMode(boolean inStealthMode){
        super.setInStealthMode(inStealthMode);
    }

    public void setLineColor(int lineColor){
        pathColor = lineColor;
    }

    // Setter

    public void setTransKeyViewData(TransKeyViewData viewData) {this.viewData = viewData;}

    // Getter

    public TransKeyViewData getTransKeyViewData() { return viewData; }

    public TransKeyCipher getTransKeyCipher() {
        return cipher;
    }
}
