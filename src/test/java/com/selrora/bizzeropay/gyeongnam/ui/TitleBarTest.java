/*
 * Tests the shared CommTitleBar as MainActivity and SettingMainActivity build it. The first test
 * reads the default title and the hidden left area of the plain bar type. It then sets a title
 * through a string resource reference and checks that the setting button starts
 * SettingMainActivity while close and back finish the screen. The second test checks the bar's
 * laid-out height in pixels and that the list under it still gets space.
 */
package com.selrora.bizzeropay.gyeongnam.ui;

import android.view.View;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.comm.CommTitleBar;
import com.selrora.bizzeropay.gyeongnam.ui.main.MainActivity;
import com.selrora.bizzeropay.gyeongnam.ui.setting.SettingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the title bar of a screen: its type and title, and its buttons reaching the screen. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

	@Test
	public void titleTypeAndButtons() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		CommTitleBar bar = main.getTitleBar();
		// Before any setTitle call the centre title holds the app name.
		assertEquals(main.getString(R.string.app_name), ((TextView) bar.findViewById(R.id.tv_center_title)).getText().toString());
		// the type attribute's name is hidden: the bar is of the plain type, without side buttons
		assertEquals(View.GONE, bar.findViewById(R.id.rl_title_left).getVisibility());
		// setTitle accepts the "@string/name" form and shows the resolved resource text, here the
		// notice menu title.
		bar.setTitle("@string/menu_main_notice");
		assertEquals("공지사항", ((TextView) bar.findViewById(R.id.tv_center_title)).getText().toString());

		// The setting button only starts an activity and leaves main open; close is what finishes
		// it, which is why isFinishing is checked before and after.
		bar.findViewById(R.id.btn_title_setting).performClick();
		assertEquals("com.selrora.bizzeropay.gyeongnam.ui.setting.SettingMainActivity",
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertFalse(main.isFinishing());
		bar.findViewById(R.id.btn_title_close).performClick();
		assertTrue(main.isFinishing());

		// A second activity is built for the back button because main is already finishing after
		// the close button.
		MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
		other.getTitleBar().findViewById(R.id.btn_title_back).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void barKeepsItsHeightAndLeavesRoomBelow() {
		SettingMainActivity setting = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
		View bar = setting.findViewById(R.id.comm_title_bar);
		// The height is 52 dp turned into pixels by the screen density and rounded; at density
		// 2.0, for example, that is 104 px.
		assertEquals(Math.round(52 * setting.getResources().getDisplayMetrics().density), bar.getHeight());
		// A list height above zero shows the bar keeps to its own height and leaves room for the
		// content below.
		assertTrue(setting.findViewById(R.id.lv_setting_menu).getHeight() > 0);
	}
}
