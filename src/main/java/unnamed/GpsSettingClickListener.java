package unnamed;

import android.content.DialogInterface;

import com.brilalin.sws.device.location.LocationUtil;

public class GpsSettingClickListener implements DialogInterface.OnClickListener {
    public final LocationFragment fragment;

    public void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button: open the GPS settings, otherwise reset the location
        if (which == -1) {
            LocationUtil.moveResultGpsSetting(this.fragment.getActivity(), 9728);
        } else {
            LocationFragment.resetLocation(this.fragment, -1.0d, -1.0d);
        }
    }

    public GpsSettingClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }
}
