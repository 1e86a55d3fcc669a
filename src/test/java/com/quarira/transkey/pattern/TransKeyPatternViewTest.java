/*
 * Drives the pattern view with a synthetic down, move and up gesture on a 300 by 300 layout, then
 * decrypts what its callback receives. draw wires in a cipher built from the test key and a
 * TransKeyViewData whose callback records the input count and passes the encrypted bytes to
 * decrypt. decrypt reads them with AES in ECB mode without padding and collects the cell numbers,
 * so cells and inputCount are filled only by that callback.
 */
package com.quarira.transkey.pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.TransKeyViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** 패턴 입력: 터치 -> 점 (건너뛴 가운데 점 포함) -> 암호화된 블록 */
@RunWith(RobolectricTestRunner.class)
public class TransKeyPatternViewTest {

    /**
     * Sixteen bytes; the same bytes build the view's cipher and the test's decryptor, so
     * decryption matches.
     */
    private final byte[] key = "0123456789abcdef".getBytes();
    private final List<Integer> cells = new ArrayList<>();
    private int inputCount;

    private TransKeyPatternView draw(boolean secureInput, float toX, float toY) {
        TransKeyPatternView view = new TransKeyPatternView(RuntimeEnvironment.getApplication());
        // With 100-pixel cells, point 50,50 is dot 1, 250,50 is dot 3 and 250,250 is dot 9.
        view.layout(0, 0, 300, 300);   // 칸 100 x 100, 점 중심 50/150/250
        view.setTransKeyCipher(new TransKeyCipher(key));
        TransKeyViewData data = new TransKeyViewData(d -> {
            inputCount = d.inputCount;
            decrypt(d.encryptedData);
        });
        data.secureInput = secureInput;
        view.setTransKeyViewData(data);

        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
        return view;
    }

    private void decrypt(byte[] encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] plain = cipher.doFinal(encrypted);
            // Blocks are 16 bytes; a block whose first byte is 11 carries a cell number in its
            // second byte, and every other block must hold 0xFF there.
            for (int i = 0; i < plain.length; i += 16) {
                if (plain[i] == 11) cells.add((int) plain[i + 1]);
                else assertEquals((byte) 0xFF, plain[i + 1]);   // 더미 블록
            }
        } catch (Exception e) {
            // Rethrows a decryption failure as an AssertionError so that the test fails with its
            // cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void moveOverSkippedMiddleCellAddsItAndEncryptsEachCell() {
        // Moving from dot 1 at 50,50 to dot 3 at 250,50 crosses dot 2, so three cells are expected
        // in order.
        draw(false, 250, 50);   // 1번 점에서 3번 점으로: 2번이 채워진다
        assertEquals(List.of(1, 2, 3), cells);
        assertEquals(3, inputCount);
    }

    @Test
    public void secureInputMixesDummyBlocksButCountsRealCells() {
        // Secure input adds blocks holding 0xFF, yet only the three real cells are collected and
        // counted.
        draw(true, 250, 250);   // 대각선 1 -> 9: 5번이 채워진다
        assertArrayEquals(new Object[]{1, 5, 9}, cells.toArray());
        assertEquals(3, inputCount);
    }
}
