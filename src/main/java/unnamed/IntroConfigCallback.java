/*
 * Handles the config transaction result on the intro screen. It parses the result into a
 * TxResponseMessage and caches several parts in MemoryPreferenceDelegator. It then either
 * continues the intro or first shows an alert.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.pref.MemoryPreferenceDelegator;

/**
 * 설정 정보 tx 처리
 */
public class IntroConfigCallback implements PopupLauncher {
    /** 인트로 엑티비티 */
    public final IntroActivity activity;

    /**
     * 생성자
     * @param activity 인트로 엑티비티
     */
    public IntroConfigCallback(IntroActivity activity){
        this.activity = activity;
    }

    @Override
    public void showPopup(Context context, String tag, Object result){
        DevLog.iLog(IntroActivity.getLogTag(this.activity), StringCodec.decode("") + result.toString());

        try {
            // If any step fails, from parsing to reading the user id, the flow jumps to the
            // default error dialog, and any entries after the failing step are not cached.
            TxResponseMessage recvMsg = new TxResponseMessage(result);
            BannerRecvMessage bannerListMessage = recvMsg.getHistoryList();
            MemoryPreferenceDelegator.getInstance().put(MgPrefKeys.bannerListKey, bannerListMessage);

            TxResultMessage recvBannerMsg = recvMsg.getMerchantList();
            MemoryPreferenceDelegator.getInstance().put(MgPrefKeys.bannerGroupListKey, recvBannerMsg);

            String cryptKey = recvMsg.getResultCode();
            MemoryPreferenceDelegator.getInstance().put(MgPrefKeys.cryptKey, cryptKey);

            String franUrl = recvMsg.getRecordInfo().getShopName();
            MemoryPreferenceDelegator.getInstance().put(MgPrefKeys.franUrlKey, franUrl);

            // The isResultOk flag is read here and handed to IntroClickListener, which receives it
            // when the alert button is pressed.
            boolean bBanner = recvMsg.isResultOk();

            String userId = recvMsg.getUserId();
            // A null or empty user id continues the intro at once with true; otherwise that text
            // is shown as an alert first.
            if(TextUtils.isEmpty(userId)){
                IntroActivity.continueIntro(this.activity, true);
            } else {
                AlertDialogHelper.showAlert(this.activity, userId, new IntroClickListener(this, bBanner));
            }
        } catch (Exception e){
            ErrorDialogs.showDefaultErrorDialog(this.activity, e, null);
        }
    }

    @Override
    public void showPopupWithTitle(Context context, String tag, String title, Object result){
        // For the matching tag, the intro continues with false, the same flag IntroCancelListener
        // passes.
        if("".equals(tag)) {
            IntroActivity.continueIntro(this.activity, false);
        }
    }
}
