/*
 * Static text conversions for won amounts, current date strings, 12-hour Korean times, left
 * padding and dp-to-pixel sizes. The amount formatters strip commas with nonFormat, parse with
 * BigDecimal and format with a Korean-locale DecimalFormat.
 */
package com.brilalin.sws.util;

import android.content.Context;
import android.util.TypedValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 금액(원화, 천 단위 구분), 날짜, 문자열, 화면 단위 변환.
 */
public class Convert {

	/**
	 * 금액 문자열 변환. 금액은 원화이며 천 단위마다 ',' 를 넣는다.
	 */
	public static class strAmount {

		/** 천 단위 구분 기호를 뺀 금액 문자열 (null 은 빈 문자열) */
		public static String nonFormat(String amount) {
			return null2void(amount).replace(",", "").trim();
		}

		/** 천 단위 구분 금액 (소수점 이하는 둘째 자리까지 남긴다) */
		public static String format(String amount) {
			// Example: "1234567.125" gives "1,234,567.12" under HALF_EVEN. Empty or non-numeric
			// text throws NumberFormatException from BigDecimal.
			return decimalFormat("#,##0.##", RoundingMode.HALF_EVEN).format(new BigDecimal(nonFormat(amount)));
		}

		public static String format(double amount) {
			return decimalFormat("#,##0.##", RoundingMode.HALF_EVEN).format(amount);
		}

		/** 원 단위로 반올림한 천 단위 구분 금액 */
		public static String formatRoundHalfUp(String amount) {
			// Example: "1,234.5" becomes "1,235", because HALF_UP rounds .5 away from zero.
			return decimalFormat("#,##0", RoundingMode.HALF_UP).format(new BigDecimal(nonFormat(amount)));
		}

		private static DecimalFormat decimalFormat(String pattern, RoundingMode mode) {
			DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.KOREA));
			format.setRoundingMode(mode);
			return format;
		}
	}

	/**
	 * 날짜 변환
	 */
	public static class ComDate {

		/** 현재 일시를 주어진 형식으로 */
		public static String CurrDate(String fmt) {
			return new SimpleDateFormat(fmt, Locale.KOREA).format(new Date());
		}

		/** 현재 일시 (밀리초까지) */
		public static String currDateTimeMillisend() {
			return CurrDate("yyyyMMddHHmmssSSS");
		}

		/**
		 * 시각 변환
		 */
		public static class strTime {

			/** "HHmm" 시각을 "오전 09:30", "오후 01:30" 으로 */
			public static String convertKorTime(String time) {
				String hhmm = null2void(time).trim();
				// The last two characters are the minutes and everything before them is the hour,
				// so "930" and "0930" both read as 9:30; fewer than two characters throws.
				int hour = Integer.parseInt(hhmm.substring(0, hhmm.length() - 2));
				String minute = hhmm.substring(hhmm.length() - 2);
				String ampm = hour < 12 ? "오전" : "오후";
				// Example: "1330" gives hour 13 and hour12 1, so "오후 01:30"; "0000" gives 12, so
				// "오전 12:00".
				int hour12 = hour % 12 == 0 ? 12 : hour % 12;
				return ampm + " " + pubCharL(hour12, 2, "0") + ":" + minute;
			}
		}
	}

	/** 문자열 왼쪽을 채움 문자로 채워 len 자리로 만든다. */
	public static String pubCharL(String str, int len, String pad) {
		StringBuilder sb = new StringBuilder(null2void(str));
		// An empty pad would loop forever, so the text is returned unpadded.
		if (pad == null || pad.isEmpty()) {
			return sb.toString();
		}
		// A multi-character pad can go past len: "7" with pad "ab" and len 4 gives "abab7".
		while (sb.length() < len) {
			sb.insert(0, pad);
		}
		return sb.toString();
	}

	public static String pubCharL(int value, int len, String pad) {
		return pubCharL(String.valueOf(value), len, pad);
	}

	/** null 을 빈 문자열로 */
	public static String null2void(String str) {
		return str == null ? "" : str;
	}

	/** dip 를 pixel 로 */
	public static int getDipToPixel(Context context, int dip) {
		// The cast truncates, so at density 1.5, 3 dip gives 4 px rather than 4.5.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
	}
}
