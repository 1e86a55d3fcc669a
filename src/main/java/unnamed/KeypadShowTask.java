/*
 * Runnable that opens the PIN activity's secure keypad in number mode and then schedules a
 * KeypadScrollTask.
 */
package unnamed;

import android.os.Handler;

import com.quarira.transkey.TransKeyPad;
import com.selrora.bizzeropay.gyeongnam.ui.pin.PinPwdActivity;

public class KeypadShowTask implements Runnable {
    public final PinPwdActivity activity;

    public KeypadShowTask(PinPwdActivity pinPwdActivity) {
        this.activity = pinPwdActivity;
    }

    @Override
    public void run() {
        this.activity.keypad.showKeypad(TransKeyPad.TYPE_NUMBER);
        // new Handler() binds to the Looper of the thread running this task, so the scroll step
        // runs there 250 ms later.
        new Handler().postDelayed(new KeypadScrollTask(this), 250);
    }
}
