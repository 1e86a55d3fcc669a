/*
 * Contract for the host: an implementer supplies its Activity and can launch an Intent that
 * reports back under a request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * 타이틀 뒤로 버튼과 거래 비밀번호 등록 안내를 두는 프래그먼트.
 */
public interface PinSettingFragmentHost {
    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
