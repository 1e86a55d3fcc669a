/*
 * Builds a numeric keypad of Buttons in code, attaches it to the given container once, and
 * collects pressed digits in a StringBuilder. Each button's tag holds its key: a digit from 0 to
 * 9, or the negative KEY_CLEAR or KEY_DELETE code. onClick edits the buffer and redraws the mask
 * in inputView. When a digit press brings the buffer to maxLength, the digits go to
 * ActionListener.done inside an Intent. showKeypad must be called first so the buttons exist, and
 * each call also clears earlier input.
 */
package com.quarira.transkey;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

import unnamed.IntentExtras;

/**
 * 보안키패드 (숫자). 키패드 영역에 숫자 키를 그리고 입력값은 가려서 보여 준다.
 * 최대 길이만큼 입력되면 입력값을 Intent 에 담아 done 으로 넘긴다.
 */
public class TransKeyPad implements View.OnClickListener {

    /** 숫자 키패드 */
    public static final int TYPE_NUMBER = 4;

    /**
     * Negative codes can never clash with a digit, which lets onClick tell digits from commands
     * with key >= 0.
     */
    private static final int KEY_DELETE = -1;
    private static final int KEY_CLEAR = -2;

    public interface ActionListener {
        void done(Intent data);
    }

    private final Context context;
    private final ViewGroup container;
    private final TextView inputView;
    private final int maxLength;
    private final ActionListener listener;
    private final StringBuilder input = new StringBuilder();
    private View keypadView;

    public TransKeyPad(Context context, ViewGroup container, TextView inputView, int maxLength, ActionListener listener) {
        this.context = context;
        this.container = container;
        this.inputView = inputView;
        this.maxLength = maxLength;
        this.listener = listener;
    }

    /**
     * 키패드를 보여 준다 (입력값은 지운다). 숫자 키패드만 있다.
     */
    public void showKeypad(int keypadType) {
        // The pad is built and added to the container only on the first call; later calls reuse it
        // and just clear the input.
        if (keypadView == null) {
            keypadView = buildNumberPad();
            container.addView(keypadView);
        }
        clear();
        container.setVisibility(View.VISIBLE);
    }

    public void clear() {
        input.setLength(0);
        updateInputView();
    }

    @Override
    public void onClick(View v) {
        // Every button's tag is an Integer set in buildNumberPad, so the unboxing here always has
        // a value.
        int key = (Integer) v.getTag();
        if (key == KEY_DELETE) {
            if (input.length() > 0) {
                input.setLength(input.length() - 1);
            }
        } else if (key == KEY_CLEAR) {
            input.setLength(0);
        } else if (input.length() < maxLength) {
            input.append(key);
        } else {
            return;
        }
        updateInputView();

        // Only a digit press can finish input, because delete and clear never lengthen the buffer.
        if (key >= 0 && input.length() == maxLength) {
            Intent data = new Intent();
            data.putExtra(IntentExtras.SEC_KEYPAD_CIPHER_DATA, input.toString());
            listener.done(data);
        }
    }

    private void updateInputView() {
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < maxLength; i++) {
            // One filled circle for each entered digit, then empty ones up to maxLength: with
            // maxLength 6 and 2 digits, the mask is ●●○○○○.
            mask.append(i < input.length() ? '\u25CF' : '\u25CB');
        }
        inputView.setText(mask);
    }

    private View buildNumberPad() {
        int[][] rows = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {KEY_CLEAR, 0, KEY_DELETE}};
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(LinearLayout.VERTICAL);
        for (int[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int key : row) {
                Button button = new Button(context);
                button.setTag(key);
                button.setGravity(Gravity.CENTER);
                if (key == KEY_CLEAR) {
                    button.setText(R.string.btn_keypad_clear);
                } else if (key == KEY_DELETE) {
                    button.setText(R.string.btn_keypad_delete);
                } else {
                    button.setText(String.valueOf(key));
                }
                button.setOnClickListener(this);
                // A width of 0 with weight 1 gives the three buttons of a row equal shares of its
                // width.
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            pad.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return pad;
    }
}
