/*
 * Checks the display conversions in Convert and ComUtil: won amounts with and without thousand
 * separators, half-up rounding to whole won, 12-hour Korean time labels from HHmm strings, left
 * padding, current date strings, and whether an active network exists. All of these except the
 * network check are static calls; the network check needs an Activity to reach its
 * ConnectivityManager.
 */
package com.brilalin.sws.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 결제/설정 화면에 보이는 금액, 시각, 네트워크 상태 */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    @Test
    public void amountsInWon() {
        assertEquals("1234567", Convert.strAmount.nonFormat("1,234,567"));
        // Null input yields an empty string, not an exception.
        assertEquals("", Convert.strAmount.nonFormat(null));
        assertEquals("1,234,567", Convert.strAmount.format("1234567"));
        assertEquals("50,000", Convert.strAmount.format(50000d));
        assertEquals("0", Convert.strAmount.format("0"));
        // 송신 금액: 원 단위 반올림 (0.5 는 올림, 짝수 반올림이 아님)
        assertEquals("1,235", Convert.strAmount.formatRoundHalfUp("1234.5"));
        // Separators in the input are accepted: 1,235.5 is read as 1235.5 and rounds up to 1,236.
        assertEquals("1,236", Convert.strAmount.formatRoundHalfUp("1,235.5"));
        // 1234.49 is below the half, so it rounds down to 1,234.
        assertEquals("1,234", Convert.strAmount.formatRoundHalfUp("1234.49"));
    }

    @Test
    public void timesAndDates() {
        assertEquals("오전 09:05", Convert.ComDate.strTime.convertKorTime("0905"));
        assertEquals("오후 01:30", Convert.ComDate.strTime.convertKorTime("1330"));
        // 0000 shows as 오전 12:00 and 1210 as 오후 12:10, so hour 0 is shown as 12 in the morning and
        // hour 12 keeps the afternoon label.
        assertEquals("오전 12:00", Convert.ComDate.strTime.convertKorTime("0000"));
        assertEquals("오후 12:10", Convert.ComDate.strTime.convertKorTime("1210"));
        // Pads 7 on the left with 0 up to a width of 4.
        assertEquals("0007", Convert.pubCharL(7, 4, "0"));
        // Compared with the same pattern formatted now; the two calls can differ only if the date
        // changes between them.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()), Convert.ComDate.CurrDate("yyyyMMdd"));
        // Only the length of 17 characters is checked, not the content.
        assertEquals(17, Convert.ComDate.currDateTimeMillisend().length());
    }

    @Test
    public void networkStatusFollowsTheActiveNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ComUtil.getNetworkStatus(activity));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default shadow reports an active network, as the first assertion shows; clearing it
        // makes getNetworkStatus return false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(ComUtil.getNetworkStatus(activity));
    }
}
