/*
 * Dialog click listener bound to the mobile gift payment activity; its onClick body is empty, so a
 * click runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pay.MobileGiftPayActivity;

public class MobileGiftPayClickListener implements DialogInterface.OnClickListener {
    public final MobileGiftPayActivity activity;
    
    public MobileGiftPayClickListener(MobileGiftPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
