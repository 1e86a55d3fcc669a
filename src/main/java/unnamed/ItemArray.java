/*
 * Response message wrapping the event popup array. Each getter reads one field of the record under
 * the TxMessage cursor, with key names supplied by ActionKeys. Callers must move the cursor first,
 * as EventPopupController does with move(index).
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 이벤트 팝업 목록 (c_act_list) 응답 전문.
 * 레코드 커서(move, moveNext, isRecvEOR)로 팝업 하나씩 읽는다.
 */
public class ItemArray extends TxMessage {
    /** 팝업 항목 키 */
    private ActionKeys keys;

    /**
     * 생성자
     * @param recv c_act_list 배열
     * @throws Exception 전문 파싱시 예외
     */
    public ItemArray(Object recv) throws Exception {
        this.keys = new ActionKeys(this, null);
        // Parse errors propagate out of the constructor.
        super.initRecvMessage(recv);
    }

    /** 팝업 id: 팝업별 노출 상태를 저장하는 키 */
    public String getPopupName() throws JSONException {
        return getString(ActionKeys.getIdKey(keys));
    }

    /** 팝업을 띄울 화면 코드 */
    public String getTargetScreen() throws JSONException {
        return getString(ActionKeys.getPosCdKey(keys));
    }

    /** 팝업 너비 (0 이면 기본값) */
    public int getWidth() throws JSONException {
        // Width and height are read under the keys returned by getEmptyDefaultKey and
        // getEmptyPlaceholderKey; a zero tells the dialog to keep its own size.
        return getInt(ActionKeys.getEmptyDefaultKey(keys));
    }

    /** 팝업 높이 (0 이면 기본값) */
    public int getHeight() throws JSONException {
        return getInt(ActionKeys.getEmptyPlaceholderKey(keys));
    }

    /** 알림창으로 보일 문구 */
    public String getMessage() throws JSONException {
        return getString(ActionKeys.getActKey(keys));
    }

    /** 웹뷰로 보일 페이지 url */
    public String getHtmlUrl() throws JSONException {
        return getString(ActionKeys.getUrlKey(keys));
    }

    /** 팝업을 닫으면 화면도 닫는지 */
    public boolean isFreq() throws JSONException {
        return getBoolean(ActionKeys.getCloseKey(keys));
    }

    /** 지금이 노출 기간(c_act_start_date ~ c_act_end_date) 안인지. 비어 있는 쪽은 제한하지 않는다. */
    public boolean isShowYn() throws JSONException {
        // Compares digit strings rather than parsed dates: separators are stripped, and
        // compareDigits cuts both sides to the shorter length. A start given only to the day,
        // eight digits, is compared with the first eight digits of now, so the whole start day
        // counts. An eight-digit end day equals that prefix all day, giving 0, which still passes
        // the <= 0 test.
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
        String start = getString(ActionKeys.getStartDateKey(keys)).replaceAll("[^0-9]", "");
        String end = getString(ActionKeys.getEndDateKey(keys)).replaceAll("[^0-9]", "");
        // An empty bound leaves that side open; both empty means always shown.
        return (start.isEmpty() || compareDigits(now, start) >= 0) && (end.isEmpty() || compareDigits(now, end) <= 0);
    }

    /** 숫자 날짜 문자열을 둘 중 짧은 쪽 길이까지 비교한다 */
    private static int compareDigits(String a, String b) {
        // Lexical compare matches numeric order here because both prefixes are digit strings of
        // equal length.
        int n = Math.min(a.length(), b.length());
        return a.substring(0, n).compareTo(b.substring(0, n));
    }
}
