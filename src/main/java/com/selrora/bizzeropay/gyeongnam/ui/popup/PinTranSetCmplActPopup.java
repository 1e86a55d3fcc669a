/*
 * Shows the PIN transaction setup completion screen. Its confirm button either closes the popup
 * or, on Android M and later when biometrics are available, asks whether to register biometric
 * authentication. PinTranSetClickListener handles that choice and calls back through the static
 * accessors to close the popup or start authentication. After a successful authentication a
 * secured "CFG_000004" configuration request is sent, and the popup closes when showPopup receives
 * that code. A failure shows the error text with its code.
 */
package com.selrora.bizzeropay.gyeongnam.ui.popup;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

import unnamed.AlertDialogHelper;
import unnamed.AuthCallback;
import unnamed.BiometricHelper;
import unnamed.BridgeMessage;
import unnamed.ConfigTx;
import unnamed.ErrorDialogs;
import unnamed.PinTranSetClickListener;
import unnamed.PopupLauncher;
import unnamed.VolleyRequestHandler;

public class PinTranSetCmplActPopup extends BaseActivity implements View.OnClickListener, AuthCallback, PopupLauncher
{
    /**
     * 화면 닫기
     */
    private void closePopup() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pupup_pin_tran_set_cmpl);
        initTitleBar(R.id.comm_title_bar);

        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onSuccess() {
        // 생체인증 등록에 성공하면 보안 설정 정보를 요청한다.
        requestBioConfig();
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        StringBuilder errorMsgBuilder = new StringBuilder();
        // The message is the error text followed by the numeric code, joined with strings from
        // BridgeMessage.decode and AlertDialogHelper.decode.
        errorMsgBuilder.append(errorMessage).append(BridgeMessage.decode("")).append(errorCode).append(AlertDialogHelper.decode(""));
        // 지문 설정 실패 메시지를 표시한다.
        AlertDialogHelper.showMessage(this, errorMsgBuilder.toString());
    }

    /**
     * Cancelling authentication does nothing and leaves the popup open.
     */
    @Override
    public void onCancel() {

    }

    /**
     * 바이오인증 설정 정보 요청.
     */
    private void requestBioConfig() {
        try {
            ConfigTx reqTx = new ConfigTx();
            reqTx.setSecurityFlag(true);

            VolleyRequestHandler reqHandler = new VolleyRequestHandler(this, this);
            // showPopup closes the popup when called with type "CFG_000004". Exceptions thrown
            // while building or sending the request go to the prefixed network error dialog
            // instead.
            reqHandler.sendMessageRequest("CFG_000004", reqTx, true);
        } catch (Exception e) {
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_request), null);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // The SDK check comes first, so BiometricHelper is never asked about availability
            // below Android M (API 23).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && BiometricHelper.getInstance(this).isAvailable()) {
                String title = getString(R.string.title_confirm_reg_bio);
                String message = getString(R.string.msg_confirm_reg_bio);
                String setting = getString(R.string.btn_setting_bio);
                String cancel = getString(R.string.btn_not_use);

                AlertDialogHelper.showConfirmDialog(this, title, message, new PinTranSetClickListener(this), setting, cancel);
            } else {
                // Without biometric support the popup simply closes.
                closePopup();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void showPopup(Context context, String type, Object data) {
        // Any other type is ignored, and the popup stays open.
        if("CFG_000004".equals(type)){
            closePopup();
        }
    }

    /**
     * Calls through this method do nothing here, so the popup stays open.
     */
    @Override
    public void showPopupWithTitle(Context context, String trCode, String message, Object data) {
    }

    /**
     * 지문 등록창을 실행한다.
     */
    private void registerSecurityListener() {
        BiometricHelper biometricHelper = BiometricHelper.getInstance(this);

        // This activity is both the context and the AuthCallback, so the result returns to
        // onSuccess, onFailure or onCancel.
        biometricHelper.authenticate(this, this);
    }

    // 다이얼로그 클릭 리스너에서 사용하는 접근자

    public static void callClosePopup(PinTranSetCmplActPopup popup) {
        popup.closePopup();
    }

    public static void callRegisterSecurityListener(PinTranSetCmplActPopup popup) {
        popup.registerSecurityListener();
    }

}
