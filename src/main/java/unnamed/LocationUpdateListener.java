package unnamed;

import android.location.Location;

import com.selrora.bizzeropay.gyeongnam.ui.map.FranchisesSearchActivity;
import com.brilalin.sws.device.location.LocationConf;
import com.brilalin.sws.device.location.OnRequestLocationListener;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.util.Convert;

import java.util.Stack;

/**
 * 가맹점 검색 화면에서 위치 정보 수신 콜백을 처리하는 리스너 클래스입니다.
 */
public class LocationUpdateListener implements OnRequestLocationListener {

    /** 위치 결과를 전달할 대상 액티비티입니다. */
    public final FranchisesSearchActivity activity;

    /** 로딩 다이얼로그의 상태를 제어하기 위한 콜백입니다. */
    public final AnimatedLoadingDialog callback;

    /**
     * 지정된 액티비티와 로딩 다이얼로그 콜백으로 리스너를 생성합니다.
     *
     * @param activity 위치 결과를 전달할 가맹점 검색 액티비티
     * @param callback 로딩 다이얼로그 종료를 수행할 콜백
     */
    public LocationUpdateListener(FranchisesSearchActivity activity, AnimatedLoadingDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 위치 정보를 수신한 경우 호출됩니다.
     *
     * @param location   수신된 {@link Location} 객체
     * @param isReceived 위치 정보 수신 여부 (true: 성공)
     */
    @Override
    public void onUpdateLocationInfo(Location location, boolean isReceived) {
        DevLog.devLog("", TextTable.decodeString("") + Convert.ComDate.currDateTimeMillisend() + LabelTable.decodeString("") + location.getProvider() + TextTable.decodeString("") + location.getLatitude() + LabelTable.decodeString("") + location.getLongitude() + TextTable.decodeString("") + isReceived);

        callback.dismissLoading();
        if (isReceived) {
            FranchisesSearchActivity.loadFranchisesUrl(activity, location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * 위치 정보 수신이 중단되었을 때 호출됩니다.
     *
     * @param locations 수신된 위치 정보 목록
     */
    @Override
    public void onStopUpdateLocationInfo(Stack<Location> locations) {
        DevLog.devLog("", LabelTable.decodeString(""));
    }

    /**
     * 위치 정보 수신 중 오류가 발생한 경우 호출됩니다.
     *
     * @param err 오류 코드
     */
    @Override
    public void onErrorLocationInfo(LocationConf.REQ_ERR_CD err) {
        DevLog.eLog("", TextTable.decodeString("") + err.name());
        callback.dismissLoading();

        // 위치 오류 시 -1, -1로 전달
        FranchisesSearchActivity.loadFranchisesUrl(activity, -1, -1);
    }
}
