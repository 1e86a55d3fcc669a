/*
 * Covers both directions of the tx message classes without a server. A send message is built with
 * setters and serialised by JSONHelper, and hand-built reply JSON is fed to the receive classes,
 * whose getters read fixed keys and fall back to defaults. ItemArray and ListResponse are record
 * cursors: move, moveFirst and moveNext set a position, the getters read the record at that
 * position, and isRecvEOR turns true once the cursor is past the last record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilalin.sws.network.tx.JSONHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 4. 응답 읽기: 송신 전문의 JSON, 수신 전문의 항목과 레코드 커서 */
@RunWith(RobolectricTestRunner.class)
public class TxMessageReplyTest {

    @Test
    public void requestSettersBecomeTheJsonThatIsPosted() throws Exception {
        ZeroSendTx message = new ZeroSendTx();
        // The first setter fills QR_CODE and the second fills CARD_NO in the posted JSON.
        message.setPrimaryParam("QR-1");
        message.setSecondaryParam("9410");

        // The JSON is parsed back from its string form, so the check sees exactly the text that
        // would be posted.
        JSONObject posted = new JSONObject(JSONHelper.toJSON(message.getSendMessage()).toString());
        assertEquals("QR-1", posted.getString("QR_CODE"));
        assertEquals("9410", posted.getString("CARD_NO"));
        // A length of 2 shows that no other field, empty or null, is sent with the two values.
        assertEquals(2, posted.length());
    }

    @Test
    public void versionReplyIsReadAsRecordsAndAsARecordCursor() throws Exception {
        // The reply deliberately lacks a read-timeout entry and several URL keys, so the defaults
        // can be checked.
        JSONObject reply = new JSONObject()
                .put("c_session_time", 300000)
                .put("is_check_appiron", true)
                .put("c_common_head", new JSONObject().put("c_program_ver", "1.2.0").put("c_update_close", true))
                .put("c_web_url", new JSONObject().put("c_site_url", "http://127.0.0.1/site"))
                .put("c_act_list", new JSONArray()
                        .put(new JSONObject().put("c_act_id", "EV1").put("c_act_pos_cd", "MAIN"))
                        .put(new JSONObject().put("c_act_id", "EV2").put("c_act_url", "http://127.0.0.1/ev2")));

        SessionConfigMessage config = new SessionConfigMessage(reply);
        // c_session_time is returned unchanged as the connect timeout: 300000 in, 300000 out.
        assertEquals(300000, config.getConnectTimeout());
        assertEquals(180000, config.getReadTimeout());          // 없는 항목: 기본값
        assertTrue(config.isAutoLoginEnabled());
        // getRecordData reads the nested c_common_head object, including the boolean
        // c_update_close.
        assertEquals("1.2.0", config.getRecordData().getProgramVer()); // getRecord 의 하위 레코드
        assertTrue(config.getRecordData().isUpdateClose());
        // getDetailRecord reads the c_web_url object.
        assertEquals("http://127.0.0.1/site", config.getDetailRecord().readSiteUrl());
        assertEquals("", config.getDetailRecord().readZeroCmplUrl()); // 없는 키는 ""

        ItemArray popups = config.getItemList();                 // getArray 의 레코드 목록
        assertEquals(2, popups.getLength());
        // The getters read the record under the cursor, so the cursor is moved to EV1 first; EV1
        // has no c_act_url, so getHtmlUrl gives "".
        popups.moveFirst();
        assertEquals("EV1", popups.getPopupName());
        assertEquals("MAIN", popups.getTargetScreen());
        assertEquals("", popups.getHtmlUrl());
        popups.moveNext();
        // getJson returns the whole current record, so any key can be read from it directly.
        assertEquals("EV2", popups.getJson().getString("c_act_id"));
        assertEquals("http://127.0.0.1/ev2", popups.getHtmlUrl());
        // Still on EV2, the last record, so the cursor is not yet past the end; one more moveNext
        // sets isRecvEOR.
        assertFalse(popups.isRecvEOR());
        popups.moveNext();
        assertTrue(popups.isRecvEOR());
        assertEquals("", popups.getPopupName());                 // 끝을 지나면 빈 레코드
        // move(0) jumps straight back to the first record, and getString reads a key of that
        // record by name.
        popups.move(0);
        assertEquals("EV1", popups.getString("c_act_id"));
    }

    /** 메뉴 응답: AccountRecordMessage(MenuKeys) 와 ListRecvMessage(MenuListKeys) 가 각자의 키를 읽는다 */
    @Test
    public void menuReplyReadsHeadAndMenuListsByTheirOwnKeys() throws Exception {
        // SET_MNU_LIST holds two entries and PAY_MNU_LIST one empty entry; the reply has no third
        // list, which the getMenuGroups check relies on.
        JSONObject reply = new JSONObject()
                .put("c_common_head", new JSONObject().put("c_program_ver", "2.0.1").put("c_update_close", false))
                .put("c_menu_info", new JSONObject()
                        .put("SET_MNU_LIST", new JSONArray()
                                .put(new JSONObject().put("c_available_service", true))
                                .put(new JSONObject().put("c_available_service", false).put("c_available_act", "점검 중")))
                        .put("PAY_MNU_LIST", new JSONArray().put(new JSONObject())));

        AccountRecordMessage record = new AccountRecordMessage(reply);
        assertEquals("2.0.1", record.getRecordData().getProgramVer());
        assertFalse(record.getRecordData().isUpdateClose());

        // The menu lists come from c_menu_info, read separately from the c_common_head record
        // above.
        ListRecvMessage menus = record.getListRecord();
        // getMenuList reads SET_MNU_LIST: the first entry is available, and the second is not and
        // carries the text of c_available_act.
        ListResponse settings = menus.getMenuList();
        assertEquals(2, settings.getLength());
        assertTrue(settings.isAvailableService());
        settings.moveNext();
        assertFalse(settings.isAvailableService());
        assertEquals("점검 중", settings.getAvailableActKey());
        // getMenuItems reads PAY_MNU_LIST; getMenuGroups finds no list in this reply and gives an
        // empty cursor of length 0 rather than null or an exception.
        assertEquals(1, menus.getMenuItems().getLength());
        assertEquals(0, menus.getMenuGroups().getLength());
    }
}
