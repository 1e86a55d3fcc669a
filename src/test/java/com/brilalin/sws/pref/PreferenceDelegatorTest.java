/*
 * Checks the two settings stores. PreferenceDelegator writes into the app's default
 * SharedPreferences file, so values survive across getInstance calls. The
 * MemoryPreferenceDelegator singleton holds plain strings and TxMessage objects in memory. Both
 * return an empty string, not null, for an absent key.
 */
package com.brilalin.sws.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 앱 설정: 영구 저장(SharedPreferences)과 메모리 저장 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceDelegatorTest {

    @Test
    public void persistentValueOutlivesTheInstanceAndCanBeRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDelegator.getInstance(app).put("KEY_PREF_APP_CONF_BIO_AUTH_YN", "Y");

        PreferenceDelegator other = PreferenceDelegator.getInstance(app);
        assertTrue(other.contains("KEY_PREF_APP_CONF_BIO_AUTH_YN"));
        assertEquals("Y", other.get("KEY_PREF_APP_CONF_BIO_AUTH_YN"));
        // Reading the raw file named after the package name plus _preferences proves the value was
        // persisted, not only held by the instance.
        assertEquals("Y", app.getSharedPreferences(app.getPackageName() + "_preferences", 0)
                .getString("KEY_PREF_APP_CONF_BIO_AUTH_YN", null));

        other.remove("KEY_PREF_APP_CONF_BIO_AUTH_YN");
        assertFalse(PreferenceDelegator.getInstance(app).contains("KEY_PREF_APP_CONF_BIO_AUTH_YN"));
        // 화면은 읽은 값에 바로 toUpperCase/equals 를 부른다: 없는 키는 빈 문자열
        assertEquals("", PreferenceDelegator.getInstance(app).get("KEY_PREF_APP_CONF_BIO_AUTH_YN"));
    }

    @Test
    public void memoryHoldsStringsAndTxMessages() throws Exception {
        TxMessage banners = new TxMessage();
        // initRecvMessage loads a received JSON object, which the memory store later hands back as
        // a string.
        banners.initRecvMessage(new JSONObject().put("BANNER_URL", "http://127.0.0.1/b.png"));

        MemoryPreferenceDelegator.getInstance().put("KEY_PUSH_LMT_STR_TM", "0930");
        MemoryPreferenceDelegator.getInstance().put("KEY_MEM_PREF_MG_BANNER_LIST", banners);

        assertEquals("0930", MemoryPreferenceDelegator.getInstance().get("KEY_PUSH_LMT_STR_TM"));
        String held = MemoryPreferenceDelegator.getInstance().get("KEY_MEM_PREF_MG_BANNER_LIST");
        // The TxMessage is read back as a JSON array wrapping the single received object, with its
        // slashes escaped as org.json writes them.
        assertEquals("[{\"BANNER_URL\":\"http:\\/\\/127.0.0.1\\/b.png\"}]", held);
        // No test writes this key, so the empty result shows the default for a missing key.
        assertEquals("", MemoryPreferenceDelegator.getInstance().get("PreferenceDelegatorTest.none"));
    }
}
