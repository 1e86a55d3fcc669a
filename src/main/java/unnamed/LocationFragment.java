/*
 * Fragment that takes a single location fix. It checks GPS, shows a loading dialog and asks
 * LocationInfoManager for one update; the listener writes the result back through resetLocation.
 * Until then both getters return -1.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.brilalin.sws.device.location.LocationConf;
import com.brilalin.sws.device.location.LocationInfoManager;
import com.brilalin.sws.device.location.LocationUtil;
import com.selrora.bizzeropay.gyeongnam.R;

/**
 * 현재 위치를 한 번 받아 두는 화면 조각.
 * GPS 가 꺼져 있으면 설정 화면(9728)으로 보내거나 위치 없음(-1, -1)으로 둔다 (GpsSettingClickListener).
 * 위치를 받지 못하면 -1, -1 이다 (LocationListenerImpl).
 */
public class LocationFragment extends Fragment {
    /** 위도, 경도: 받지 못했으면 -1 */
    private double latitude = -1.0d;
    private double longitude = -1.0d;

    /**
     * 위치를 요청한다.
     */
    public void requestLocation() {
        // With GPS off no request starts; the confirm dialog's listener decides what follows.
        if (!LocationUtil.isEnableGPS(getActivity())) {
            AlertDialogHelper.showConfirmDialog(getActivity(), getString(R.string.msg_need_gps_setting), new GpsSettingClickListener(this));
            return;
        }
        // The loading dialog is handed to the listener; nothing in this class dismisses it.
        AnimatedLoadingDialog loadingDialog = new AnimatedLoadingDialog(getActivity());
        loadingDialog.showAnimated();

        LocationConf.ReqLocationConf reqConf = new LocationConf.ReqLocationConf();
        // An update count of 1 asks for only one fix.
        reqConf.setUpdateCnt(1);
        LocationInfoManager.getInstance(getActivity()).startRequestLocation(reqConf, new LocationListenerImpl(this, loadingDialog));
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Static so the listener classes can write the private fields; passing -1, -1 marks "no
     * location".
     */
    public static void resetLocation(LocationFragment fragment, double latitude, double longitude) {
        fragment.latitude = latitude;
        fragment.longitude = longitude;
    }
}
