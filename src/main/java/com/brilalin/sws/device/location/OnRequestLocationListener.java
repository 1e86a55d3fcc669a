package com.brilalin.sws.device.location;

import android.location.Location;

import java.util.Stack;

/**
 * 위치 요청 결과를 받는 리스너
 */
public interface OnRequestLocationListener {

	/**
	 * 위치를 하나 받을 때마다 불린다.
	 *
	 * @param location 받은 위치
	 * @param bLast    요청한 수만큼 받아 이 위치가 마지막인지
	 */
	void onUpdateLocationInfo(Location location, boolean bLast);

	/** 요청을 멈출 때 받은 위치 전부(마지막 위치가 맨 위)와 함께 불린다. */
	void onStopUpdateLocationInfo(Stack<Location> locations);

	/** 위치를 요청할 수 없을 때 불린다. */
	void onErrorLocationInfo(LocationConf.REQ_ERR_CD err);
}
