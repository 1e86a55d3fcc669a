/*
 * Exercises MainActivity with state put in place beforehand: banner entries and URLs in
 * MemoryPreferenceDelegator, a login response through AppCommon, and an intro config through
 * IntroConfigCallback. Tests read the banner pager and its index label, and walk the login notices
 * and the PIN prompt through the latest alert dialog. Others open a push carried in the start
 * intent, or tap menu tiles and check the started activity and its URL extra. Both stores outlive
 * a single activity, so the After method clears the login and the banner and franchise entries.
 */
package com.selrora.bizzeropay.gyeongnam.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import com.brilalin.sws.pref.MemoryPreferenceDelegator;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.push.data.PushInfo;
import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;
import com.selrora.bizzeropay.gyeongnam.ui.map.FranchisesSearchActivity;
import com.selrora.bizzeropay.gyeongnam.ui.main.content.item.BannerViewPager;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.GiftPayWebActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppCommon;
import unnamed.BannerTimerTask;
import unnamed.IntroConfigCallback;
import unnamed.LoginResponseMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the main screen with banners, menu tiles, the login notices, the PIN prompt and a tapped push. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@After
	public void logout() {
		AppCommon.handleResponse(AppCommon.getInstance(null), null);
		// Emptied so a banner list or franchise URL set by one test never shows up in another.
		MemoryPreferenceDelegator.getInstance().put("KEY_MEM_PREF_MG_BANNER_LIST", "");
		MemoryPreferenceDelegator.getInstance().put("KEY_MEM_PREF_MG_FRAN_URL", "");
	}

	/**
	 * Builds a fresh main screen for each tap and returns the intent the tile started, or null
	 * when nothing was started.
	 */
	private static Intent tap(int tile) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(tile).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * Clicks a button of the newest dialog, then idles so the next dialog in the chain is showing
	 * before it is read.
	 */
	private static void click(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannersNoticesAndPinPrompt() throws Exception {
		// Two banners, the second without an action URL; a count of 2 gives the index label "1 /
		// 2".
		MemoryPreferenceDelegator.getInstance().put("KEY_MEM_PREF_MG_BANNER_LIST",
				"[{BANNER_URL: '/img/b1.png', BANNER_ACT_URL: 'http://127.0.0.1:18080/e1'}, {BANNER_URL: '/img/b2.png'}]");
		// login answer: a notice under CORP and one under the hidden key (also where the PIN flag is read)
		AppCommon.handleResponse(AppCommon.getInstance(null), new LoginResponseMessage(new JSONObject(
				"{CORP: {NOTI_ID: 'N1', NOTI_MSG: '공지 하나', NOTI_TP: '1'}, '': {NOTI_ID: 'N2', NOTI_MSG: '공지 둘', NOTI_TP: '1'}}")));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling after setup lets the notice dialogs posted during start appear.
		shadowOf(Looper.getMainLooper()).idle();

		BannerViewPager banners = main.findViewById(R.id.vp_main_banner);
		TextView index = main.findViewById(R.id.tv_banner_index);
		assertEquals(2, banners.getAdapter().getCount());
		assertEquals("1 / 2", index.getText().toString());
		// One run of the banner timer task moves the pager on by one page, so the label goes from
		// "1 / 2" to "2 / 2".
		new BannerTimerTask(banners).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2 / 2", index.getText().toString());

		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("공지 하나", shadowOf(notice).getMessage().toString());
		// Positive on the first notice closes it, and the second notice takes its place.
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("공지 둘", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After negative on the second notice the stored list is the JSON array ["N2"]; N1, closed
		// with positive, is not in it.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("[\"N2\"]", PreferenceDelegator.getInstance(main).get("KEY_PREF_NOTICE_ID_LIST"));

		// the same notice again is not shown; then the PIN prompt
		assertEquals(main.getString(R.string.msg_confirm_tran_pin_reg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(DialogInterface.BUTTON_POSITIVE);
		// The PIN setting screen is started with the action string "8464", which the test checks
		// as given.
		Intent pin = shadowOf(main).getNextStartedActivity();
		assertEquals(PinTranSettingActivity.class.getName(), pin.getComponent().getClassName());
		assertEquals("8464", pin.getAction());
	}

	@Test
	public void aTappedPushOpensItsLink() {
		// The eight strings are written in the order PushInfo.CREATOR reads them, with the link
		// fifth.
		Parcel parcel = Parcel.obtain();
		for (String field : new String[] { "7", "제목", "", "본문", "http://127.0.0.1:18080/push", "", "", "" }) {
			parcel.writeString(field);
		}
		// Rewinding to position 0 is needed before reading; otherwise createFromParcel would start
		// after the written data.
		parcel.setDataPosition(0);
		Intent tap = new Intent("com.selrora.bizzeropay.action_receive_push");
		tap.putExtra("EXTRA_PUSH_INFO", PushInfo.CREATOR.createFromParcel(parcel));

		// The push travels as an extra of an intent with the push action; during setup the
		// activity starts WebActivity with the push link as EXTRA_WEB_VIEW_URL.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18080/push", web.getStringExtra("EXTRA_WEB_VIEW_URL"));
	}

	@Test
	public void giftBuyTileOpensTheGiftWebView() {
		// The gift buy URL is put in memory before tap builds the screen, and comes back unchanged
		// as the web view URL extra.
		MemoryPreferenceDelegator.getInstance().put("KEY_MEM_PREF_MG_ZERO_GIFT_BUY_URL", "http://127.0.0.1:18080/gift");
		Intent gift = tap(R.id.mi_gift_buy);
		assertEquals(GiftPayWebActivity.class.getName(), gift.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18080/gift", gift.getStringExtra("EXTRA_WEB_VIEW_URL"));
	}

	@Test
	public void franchiseTileUsesTheAddressOfTheIntroConfig() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// The franchise URL gets into memory only through the intro config callback, read from
		// BANNER_IMG_NEW_LIST.FRAN_URL; the After method clears it again.
		new IntroConfigCallback(intro).showPopup(intro, "", new JSONObject("{BANNER_IMG_NEW_LIST: {FRAN_URL: 'http://127.0.0.1:18080/fran'}}"));
		Intent fran = tap(R.id.mi_franchise);
		assertEquals(FranchisesSearchActivity.class.getName(), fran.getComponent().getClassName());
		// The started search screen receives the URL under an extra key that has the same name as
		// the memory preference key.
		assertEquals("http://127.0.0.1:18080/fran", fran.getStringExtra("KEY_MEM_PREF_MG_FRAN_URL"));
	}
}
