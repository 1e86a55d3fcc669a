/*
 * Opens PinTranSettingActivity from the fragment's context when the positive button is pressed,
 * with ApiCodes.value8464 turned into the intent action string.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;

public class PinTranDialogListener implements DialogInterface.OnClickListener {

    public final MainContentFragment controller;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Negative and neutral presses start nothing.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(this.controller.context, PinTranSettingActivity.class);
            intent.setAction(String.valueOf(ApiCodes.value8464));
            this.controller.context.startActivity(intent);
        }
    }

    public PinTranDialogListener(MainContentFragment noticeController) {
        this.controller = noticeController;
    }
}
