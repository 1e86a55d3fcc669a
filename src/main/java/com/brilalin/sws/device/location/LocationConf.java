/*
 * Holds the error codes a location request can report and its settings. The request ends once the
 * number of received fixes reaches updateCnt, which defaults to 1.
 */
package com.brilalin.sws.device.location;

/**
 * 위치 요청 설정과 오류 코드
 */
public class LocationConf {

	/** 위치 요청 오류 코드 */
	public enum REQ_ERR_CD {
		/** 켜진 위치 제공자(GPS, 네트워크)가 없음 */
		PROVIDER_DISABLED,
		/** 위치 권한 없음 */
		PERMISSION_DENIED
	}

	/** 위치 요청 설정 */
	public static class ReqLocationConf {
		/** 받을 위치 수: 이만큼 받으면 요청을 멈춘다. */
		private int updateCnt = 1;

		public void setUpdateCnt(int updateCnt) {
			this.updateCnt = updateCnt;
		}

		public int getUpdateCnt() {
			return updateCnt;
		}
	}
}
