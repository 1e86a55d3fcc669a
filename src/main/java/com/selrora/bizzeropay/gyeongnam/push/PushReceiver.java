/*
 * Listens for the PUSH_ACTION broadcast and shows the push body as an alert dialog over whatever
 * screen is open. It keeps the last dialog it created, so each new push closes the previous popup
 * before opening its own. dismissPopup and isPopupShowing expose that state, and the cancel and
 * confirm listeners are both given this receiver.
 */
package com.selrora.bizzeropay.gyeongnam.push;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.push.data.PushInfo;

import unnamed.PushConfirmListener;
import unnamed.PushCancelListener;
import unnamed.AlertDialogHelper;

/**
 * push 실행중이면 push를 팝업으로 띄이기위해 push를 eceive해주는 리시버
 */
public class PushReceiver extends BroadcastReceiver {
    /**
     * This action string is shared with FCMListenerService, which uses it for both the broadcast
     * and the notification intent.
     */
    public static final String PUSH_ACTION = "com.selrora.bizzeropay.action_receive_push";

    /**
     * Extra key under which a PushInfo Parcelable travels in the intent.
     */
    public static final String EXTRA_PUSH_INFO = "EXTRA_PUSH_INFO";

    private AlertDialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PUSH_ACTION.equals(intent.getAction())) {

            Bundle bundle = intent.getExtras();
            // Intents without extras, or without a PushInfo under EXTRA_PUSH_INFO, are ignored.
            if (bundle == null) {
                return;
            }

            PushInfo pushInfo = null;
            if (bundle.containsKey(EXTRA_PUSH_INFO)) {
                pushInfo = bundle.getParcelable(EXTRA_PUSH_INFO);
            }

            if (pushInfo != null) {
                // 어느 화면에서나 안내를 받기위해 dialog로 띄워줌
                showPopup(context, pushInfo);
            }
        }
    }

    /**
     * 받은 push dialog로 보여주는 메서드
     */
    private void showPopup(Context context, final PushInfo pushInfo) {

        // 이미 popup이 열려있으면 닫음
        if (isPopupShowing()) {
            dialog.dismiss();
        }

        // The old dialog reference is overwritten here, so only the newest popup is tracked.
        dialog = AlertDialogHelper.showDialog(context, context.getString(R.string.title_popup_dlg),
                pushInfo.getBody(), new PushCancelListener(this),
                new PushConfirmListener(this, context, pushInfo), context.getString(R.string.btn_confirm));

    }

    /**
     * Clears the reference only when a dialog is showing. A dialog that was closed some other way
     * stays referenced until the next showPopup.
     */
    public void dismissPopup() {
        if (isPopupShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isPopupShowing() {
        return dialog != null && dialog.isShowing();
    }
}
