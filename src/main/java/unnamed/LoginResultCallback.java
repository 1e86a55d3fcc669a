/*
 * Turns login outcomes into status reports on the host's AppCommon, logging the code and data
 * first. A success wraps data in a LoginResponseMessage and sends SUCCESS. A failure sends FAIL
 * and then, depending on resultCode, opens StartAppActivity and removes a stored preference, or
 * calls onLoginError on the current BaseActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.ui.StartAppActivity;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.pref.PreferenceDelegator;

public class LoginResultCallback implements PopupLauncher {
    public final TranRequestHandler host;

    public LoginResultCallback(TranRequestHandler tranRequestHandler) {
        this.host = tranRequestHandler;
    }

    @Override
    public void showPopup(Context context, String code, Object data) {
        DevLog.iLog(AppCommon.getLogTag(), AppException.decodeString("") + code);
        DevLog.iLog(AppCommon.getLogTag(), TextDecoder.unscrambleText("") + data);
        if ("".equals(code)) {
            try {
                // If building LoginResponseMessage from data throws, a default error dialog
                // appears and no status is sent at all.
                AppCommon.sendStatus(this.host.appCommon, AppCommon.LGN_STATUS_CODE.SUCCESS, new LoginResponseMessage(data));
            } catch (Exception e) {
                ErrorDialogs.showDefaultErrorDialog(context, e, null);
            }
        }
    }

    @Override
    public void showPopupWithTitle(Context context, String code, String resultCode, Object data) {
        DevLog.eLog(AppCommon.getLogTag(), TextDecoder.unscrambleText("") + code);
        DevLog.eLog(AppCommon.getLogTag(), AppException.decodeString("") + data);
        if ("".equals(code)) {
            // FAIL is sent before the result-code checks, so AppCommon hears of the failure even
            // when navigation follows.
            AppCommon.sendStatus(this.host.appCommon, AppCommon.LGN_STATUS_CODE.FAIL, null);
            // Two result codes lead to the same restart without extras; the next branch adds an
            // extra to the intent.
            if (TextDecoder.unscrambleText("").equals(resultCode) || AppException.decodeString("").equals(resultCode)) {
                Intent intent = new Intent(AppCommon.getCurrentActivity(), StartAppActivity.class);
                if (AppCommon.getCurrentActivity() instanceof BaseActivity) {
                    ((BaseActivity) AppCommon.getCurrentActivity()).startActivity(intent);
                } else {
                    AppCommon.getCurrentActivity().startActivity(intent);
                }
                // The preference entry is removed after the restart is requested, through
                // whichever activity is current at that point.
                PreferenceDelegator.getInstance(AppCommon.getCurrentActivity()).remove("");
            } else if (TextDecoder.unscrambleText("").equals(resultCode)) {
                Intent intent2 = new Intent(AppCommon.getCurrentActivity(), StartAppActivity.class);
                intent2.putExtra("", AppException.decodeString(""));
                if (AppCommon.getCurrentActivity() instanceof BaseActivity) {
                    ((BaseActivity) AppCommon.getCurrentActivity()).startActivity(intent2);
                } else {
                    AppCommon.getCurrentActivity().startActivity(intent2);
                }
                PreferenceDelegator.getInstance(AppCommon.getCurrentActivity()).remove("");
            } else if (!TextDecoder.unscrambleText("").equals(PreferenceDelegator.getInstance(AppCommon.getCurrentActivity()).get("").toUpperCase())
                    && AppCommon.getCurrentActivity() instanceof BaseActivity) {
                ((BaseActivity) AppCommon.getCurrentActivity()).onLoginError();
            }
        }
    }
}
