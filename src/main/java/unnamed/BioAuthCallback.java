/*
 * Handles the result of the biometric-authentication setting transaction. On success it writes a
 * decoded value under the bio-auth preference key, then finishes the PIN verification screen with
 * true and that screen's own intent.
 */
package unnamed;

import android.content.Context;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;
import com.brilalin.sws.pref.PreferenceDelegator;

/**
 * 생체 인증 설정 전문 결과 처리 callback
 */
public class BioAuthCallback implements PopupLauncher {
    /** 핀 인증 callback */
    public final PinTranVerifyCallback callback;

    /**
     * 생성자
     * @param callback 핀 인증 callback
     */
    public BioAuthCallback(PinTranVerifyCallback callback){
        this.callback = callback;
    }

    @Override
    public void showPopup(Context context, String tag, Object result){
        // The preference is written before the screen is finished, so whatever reads it next sees
        // the new setting.
        PreferenceDelegator.getInstance(context).put("KEY_PREF_APP_CONF_BIO_AUTH_YN", GiftPayViewHolder.decodeXor(""));
        PinTranVerifyActivity.finishTranVerify(this.callback.activity, true, this.callback.activity.getIntent());
    }

    /**
     * The titled variant is empty, so the PIN verification screen stays open and no preference
     * changes.
     */
    @Override
    public void showPopupWithTitle(Context context, String tag, String title, Object result){
    }
}
