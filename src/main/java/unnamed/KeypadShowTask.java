package unnamed;

import android.os.Handler;

import com.selrora.bizzeropay.gyeongnam.ui.pin.PinPwdActivity;

public class KeypadShowTask implements Runnable {
    public final PinPwdActivity activity;

    public KeypadShowTask(PinPwdActivity pinPwdActivity) {
        this.activity = pinPwdActivity;
    }

    @Override
    public void run() {
        this.activity.keypad.showKeypad(4);
        new Handler().postDelayed(new KeypadScrollTask(this), 250);
    }
}
