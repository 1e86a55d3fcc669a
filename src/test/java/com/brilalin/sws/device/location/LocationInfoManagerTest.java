/*
 * Exercises the LocationInfoManager singleton against Robolectric's shadow LocationManager, with
 * this test class acting as the OnRequestLocationListener that records each callback into fields.
 * setUp grants both location permissions and enables GPS before every test, so a test that wants
 * providers off must disable them itself. Fixes are pushed with simulateLocation, and the main
 * looper is drained before the recorded fields are checked.
 */
package com.brilalin.sws.device.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/** 가맹점 검색의 위치: 단말 위치 관리자가 보내는 위치를 정한 수만큼 받고 멈춘다. */
@RunWith(RobolectricTestRunner.class)
public class LocationInfoManagerTest implements OnRequestLocationListener {

    /**
     * One entry per onUpdateLocationInfo call, holding its bLast flag in arrival order; an empty
     * list means no fix was delivered.
     */
    private final List<Boolean> lastFlags = new ArrayList<>();
    /**
     * The stack handed to onStopUpdateLocationInfo; it stays null if the manager never stopped.
     */
    private Stack<Location> stopped;
    /**
     * The last error code reported; null means no error arrived.
     */
    private LocationConf.REQ_ERR_CD error;
    private Application app;
    private ShadowLocationManager shadowLm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowLm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Builds a GPS-provider fix at the given coordinates, stamped with the current wall-clock
     * time.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void reportsFixesUntilTheCountThenStops() {
        LocationConf.ReqLocationConf conf = new LocationConf.ReqLocationConf();
        // With a count of 2, the first fix should arrive with bLast false and the second with
        // true, and the third must be dropped.
        conf.setUpdateCnt(2);
        LocationInfoManager.getInstance(app).startRequestLocation(conf, this);

        Location first = fix(35.2279, 128.6811);
        Location second = fix(35.2280, 128.6812);
        shadowLm.simulateLocation(first);
        shadowLm.simulateLocation(second);
        shadowLm.simulateLocation(fix(1, 1));   // 멈춘 뒤의 위치는 받지 않는다
        shadowOf(Looper.getMainLooper()).idle();

        // Two updates arrived, giving false then true; a third entry would mean the fix after the
        // stop was delivered.
        assertEquals(List.of(false, true), lastFlags);
        assertEquals(2, stopped.size());
        // peek gives the top of the stack, which is the second fix (latitude 35.2280), while
        // get(0) is the bottom, which is the first fix (longitude 128.6811), so the stack holds
        // the fixes in arrival order.
        assertEquals(35.2280, stopped.peek().getLatitude(), 1e-9);
        assertEquals(128.6811, stopped.get(0).getLongitude(), 1e-9);
        // An empty listener list shows the manager unregistered from the location service once the
        // count was reached.
        assertTrue(shadowLm.getLocationUpdateListeners().isEmpty());
        assertNull(error);
    }

    @Test
    public void gpsOffGivesAnErrorAndNoRequest() {
        // Both providers are turned off because setUp enabled GPS; isEnableGPS then reports false.
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowLm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(LocationUtil.isEnableGPS(app));

        LocationInfoManager.getInstance(app).startRequestLocation(new LocationConf.ReqLocationConf(), this);

        // No looper is drained before this check, so the error must be reported synchronously
        // during startRequestLocation.
        assertSame(LocationConf.REQ_ERR_CD.PROVIDER_DISABLED, error);
        assertTrue(lastFlags.isEmpty());
        assertTrue(shadowLm.getLocationUpdateListeners().isEmpty());
    }

    @Override
    public void onUpdateLocationInfo(Location location, boolean bLast) {
        lastFlags.add(bLast);
    }

    @Override
    public void onStopUpdateLocationInfo(Stack<Location> locations) {
        stopped = locations;
    }

    @Override
    public void onErrorLocationInfo(LocationConf.REQ_ERR_CD err) {
        error = err;
    }
}
