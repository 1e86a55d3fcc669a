/*
 * Checks ItemArray's display-period filter on four records by walking them with the moveFirst,
 * isRecvEOR and moveNext cursor and collecting isShowYn for each.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 이벤트 팝업은 노출 기간(c_act_start_date ~ c_act_end_date) 안에서만 보인다 */
@RunWith(RobolectricTestRunner.class)
public class ItemArrayTest {

    @Test
    public void popupIsShownOnlyWithinItsPeriod() throws Exception {
        // Expected results, in order: a period covering today is shown; a period starting in 2999
        // is hidden; an end given as the 14-digit 20000131235959 lies in the past and is hidden; a
        // record with neither key is shown.
        ItemArray popups = new ItemArray(new JSONArray()
                .put(period("2000-01-01", "2999-12-31"))
                .put(period("2999-01-01", "2999-12-31"))
                .put(period("2000-01-01", "20000131235959"))
                .put(new JSONObject()));
        List<Boolean> shown = new ArrayList<>();
        for (popups.moveFirst(); !popups.isRecvEOR(); popups.moveNext()) {
            shown.add(popups.isShowYn());
        }
        assertEquals(Arrays.asList(true, false, false, true), shown);
    }

    /**
     * Builds a record holding only the two period keys.
     */
    private static JSONObject period(String start, String end) throws Exception {
        return new JSONObject().put("c_act_start_date", start).put("c_act_end_date", end);
    }
}
