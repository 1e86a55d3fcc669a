package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

/**
 * 다이얼로그 버튼 이벤트 처리
 */
public class RetryDialogListener implements DialogInterface.OnClickListener {
    /** tx 요청 처리 클래스 */
    public final EventPopupController controller;
    /** 베이스 엑티비티 확인 여부 */
    public final boolean checkBaseActivity;
    /** 동작 코드 */
    public final String popupTag;

    /**
     * 생성자
     *
     * @param controller tx 요청 처리 클래스
     * @param checkBaseActivity 베이스 엑티비티 확인 여부
     * @param popupTag 동작 코드
     */
    public RetryDialogListener(EventPopupController controller, boolean checkBaseActivity, String popupTag){
        this.controller = controller;
        this.checkBaseActivity = checkBaseActivity;
        this.popupTag = popupTag;
    }

    @Override
    public void onClick(DialogInterface dialog, int whitch) {
        if(this.checkBaseActivity) {
            if(EventPopupController.getContext(this.controller) instanceof BaseActivity){((BaseActivity) EventPopupController.getContext(this.controller)).logout(); }
            else { EventPopupController.showPopup(this.controller, this.popupTag, EventPopupController.incrementIndex(this.controller)); }
        } else {
            EventPopupController.showPopup(this.controller, this.popupTag, EventPopupController.incrementIndex(this.controller));
        }
    }
}
