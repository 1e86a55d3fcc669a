/*
 * Handles the buttons of a dialog for the location fragment. The positive button opens the GPS
 * settings from the fragment's activity with code ApiCodes.value9728.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilalin.sws.device.location.LocationUtil;

public class GpsSettingClickListener implements DialogInterface.OnClickListener {
    public final LocationFragment fragment;

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            LocationUtil.moveResultGpsSetting(this.fragment.getActivity(), ApiCodes.value9728);
        } else {
            // Every button other than positive lands here, and this path passes -1.0 for both
            // coordinates to resetLocation.
            LocationFragment.resetLocation(this.fragment, -1.0d, -1.0d);
        }
    }

    public GpsSettingClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }
}
