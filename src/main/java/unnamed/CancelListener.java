package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

/**
 * 팝업 취소(뒤로 버튼 클릭 등) 시 동작을 처리하는 DialogInterface.OnCancelListener 구현체입니다.
 */
public class CancelListener implements DialogInterface.OnCancelListener {

    /** 팝업을 관리하는 EventPopupController 인스턴스입니다. */
    public final EventPopupController viewModel;

    /** 취소 시 BaseActivity 처리 여부를 결정합니다. */
    public final boolean dismissOnCancel;

    /** 현재 팝업의 식별자입니다. */
    public final String tag;

    /**
     * 취소 동작을 처리하기 위한 리스너를 구성합니다.
     *
     * @param viewModel        EventPopupController 인스턴스
     * @param dismissOnCancel  true일 경우 BaseActivity이면 해당 액티비티에서 처리
     * @param nextPopupId      팝업 태그
     */
    public CancelListener(EventPopupController viewModel, boolean dismissOnCancel, String nextPopupId) {
        this.viewModel = viewModel;
        this.dismissOnCancel = dismissOnCancel;
        this.tag = nextPopupId;
    }

    /**
     * 다이얼로그가 취소되었을 때 호출됩니다.
     *
     * @param dialog 취소된 다이얼로그
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (dismissOnCancel) {
            if (EventPopupController.getContext(viewModel) instanceof BaseActivity) {
                ((BaseActivity) EventPopupController.getContext(viewModel)).finishScreen();
            } else {
                // BaseActivity가 아닌 경우 다음 팝업을 표시
                EventPopupController.showPopup(viewModel, tag, EventPopupController.incrementIndex(viewModel));
            }
        } else {
            // 일반 팝업 표시만 진행
            EventPopupController.showPopup(viewModel, tag, EventPopupController.incrementIndex(viewModel));
        }
    }
}
