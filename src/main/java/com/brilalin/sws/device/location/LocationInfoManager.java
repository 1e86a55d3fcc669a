/*
 * Runs one device location request at a time through android.location, acting as its own
 * LocationListener for every enabled provider. startRequestLocation cancels any earlier request,
 * stores the settings and listener, and registers on the main looper. onLocationChanged pushes
 * each fix onto a stack; once updateCnt fixes have arrived it calls stopRequestLocation, which
 * unregisters and hands the whole stack to the listener. A null mListener means no request is
 * active, so updates that arrive late are dropped.
 */
package com.brilalin.sws.device.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.brilalin.sws.log.DevLog;

import java.util.Stack;

/**
 * 단말 위치 요청 (android.location).
 * 켜진 제공자(GPS, 네트워크)에 위치 갱신을 요청하고, 설정한 수만큼 받으면 요청을 멈춘다.
 */
public class LocationInfoManager implements LocationListener {

	private static final String TAG = "LocationInfoManager";
	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

	private static LocationInfoManager sInstance;

	private final Context mContext;
	private final LocationManager mLocationManager;

	private LocationConf.ReqLocationConf mConf;
	private OnRequestLocationListener mListener;
	private Stack<Location> mLocations = new Stack<Location>();

	private LocationInfoManager(Context context) {
		mContext = context;
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static synchronized LocationInfoManager getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// A new instance replaces the shared one when the application context differs, so mContext
		// and mLocationManager come from the same context.
		if (sInstance == null || sInstance.mContext != app) {
			sInstance = new LocationInfoManager(app);
		}
		return sInstance;
	}

	/** 위치 갱신 요청. 진행 중인 요청은 멈추고 새로 시작한다. */
	public synchronized void startRequestLocation(LocationConf.ReqLocationConf conf, OnRequestLocationListener listener) {
		// Removing first means a second start replaces the earlier request instead of adding a
		// duplicate registration.
		mLocationManager.removeUpdates(this);
		mConf = conf;
		mListener = listener;
		mLocations = new Stack<Location>();

		boolean requested = false;
		try {
			for (String provider : PROVIDERS) {
				if (mLocationManager.isProviderEnabled(provider)) {
					// GPS and network may both be registered, so fixes from either count toward
					// updateCnt; a minTime and minDistance of 0 ask for every update.
					mLocationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
					requested = true;
				}
			}
		} catch (SecurityException e) {
			DevLog.e(e);
			mLocationManager.removeUpdates(this);
			mListener = null;
			listener.onErrorLocationInfo(LocationConf.REQ_ERR_CD.PERMISSION_DENIED);
			return;
		}
		// With no provider enabled, the listener is cleared before the error callback, so no stop
		// callback follows.
		if (!requested) {
			mListener = null;
			listener.onErrorLocationInfo(LocationConf.REQ_ERR_CD.PROVIDER_DISABLED);
		}
	}

	/** 위치 갱신 요청을 멈추고 받은 위치들을 알린다. */
	public synchronized void stopRequestLocation() {
		mLocationManager.removeUpdates(this);
		// Clearing mListener before the callback makes a repeated stop, or a stop made from inside
		// the callback, do nothing.
		OnRequestLocationListener listener = mListener;
		mListener = null;
		if (listener != null) {
			listener.onStopUpdateLocationInfo(mLocations);
		}
	}

	@Override
	public synchronized void onLocationChanged(Location location) {
		if (mListener == null) {
			return;
		}
		mLocations.push(location);
		// With updateCnt 3, the third fix makes last true; a value of 0 or less ends the request
		// on the first fix.
		boolean last = mLocations.size() >= mConf.getUpdateCnt();
		DevLog.devLog(TAG, location.getProvider() + " " + mLocations.size() + "/" + mConf.getUpdateCnt());
		mListener.onUpdateLocationInfo(location, last);
		if (last) {
			stopRequestLocation();
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
