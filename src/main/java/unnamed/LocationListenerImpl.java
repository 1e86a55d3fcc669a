/*
 * Receives location results for a LocationFragment while an AnimatedLoadingDialog is showing. A
 * valid update or an error each dismiss the dialog and pass coordinates to
 * LocationFragment.resetLocation. An invalid update only dismisses the dialog, and a stop event
 * only logs.
 */
package unnamed;

import android.location.Location;

import com.brilalin.sws.device.location.LocationConf;
import com.brilalin.sws.device.location.OnRequestLocationListener;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.util.Convert;

import java.util.Stack;

public class LocationListenerImpl implements OnRequestLocationListener {
    public final LocationFragment host;
    public final AnimatedLoadingDialog dialog;

    public LocationListenerImpl(LocationFragment locationHost, AnimatedLoadingDialog loadingDialog) {
        this.host = locationHost;
        this.dialog = loadingDialog;
    }

    public void onUpdateLocationInfo(Location location, boolean isValid) {
        // Logs the time, provider, latitude, longitude and validity before acting on the update.
        DevLog.devLog("", ItemNode.decodeString("") + Convert.ComDate.currDateTimeMillisend() + AppFileUtils.decodeString("") + location.getProvider() + ItemNode.decodeString("") + location.getLatitude() + AppFileUtils.decodeString("") + location.getLongitude() + ItemNode.decodeString("") + isValid);
        this.dialog.dismissLoading();
        // An invalid fix sends no coordinates to the fragment.
        if (isValid) {
            LocationFragment.resetLocation(this.host, location.getLatitude(), location.getLongitude());
        }
    }

    public void onStopUpdateLocationInfo(Stack<Location> locationStack) {
        DevLog.devLog("", AppFileUtils.decodeString(""));
    }

    public void onErrorLocationInfo(LocationConf.REQ_ERR_CD reqErrCd) {
        DevLog.eLog("", ItemNode.decodeString("") + reqErrCd.name());
        this.dialog.dismissLoading();
        // On error the fragment gets -1.0, -1.0 in place of real coordinates.
        LocationFragment.resetLocation(this.host, -1.0d, -1.0d);
    }
}
