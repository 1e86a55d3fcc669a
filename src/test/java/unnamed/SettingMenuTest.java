/*
 * Builds SettingMainActivity with Robolectric and reads rows straight from the adapter of the
 * settings ListView, calling getView with no view to recycle so no scrolling or layout is needed.
 * Row 5 stands for an ordinary menu entry, which shows its arrow and hides the version text. The
 * last row is the version entry, which hides the arrow and shows the version.
 */
package unnamed;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.setting.SettingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 5: the rows of the settings screen; the version row (hidden code) shows the manifest's version and no arrow. */
@RunWith(RobolectricTestRunner.class)
public class SettingMenuTest {

	@Test
	public void versionRowShowsTheAppVersion() {
		SettingMainActivity screen = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.lv_setting_menu);
		ListAdapter adapter = list.getAdapter();

		// Position 5 must be the notification settings row ("알림 설정"); adding or moving rows above
		// it changes this index.
		View push = adapter.getView(5, null, list);
		assertEquals("알림 설정", ((TextView) push.findViewById(R.id.tv_menu_nm)).getText().toString());
		assertEquals(View.VISIBLE, push.findViewById(R.id.iv_right_arrow).getVisibility());
		// GONE rather than INVISIBLE, so ordinary rows keep no space for the version text.
		assertEquals(View.GONE, push.findViewById(R.id.tv_ver_info).getVisibility());

		// The version row is taken as the last position, so rows added above it do not affect this
		// check.
		View version = adapter.getView(adapter.getCount() - 1, null, list);
		assertEquals(View.GONE, version.findViewById(R.id.iv_right_arrow).getVisibility());
		// "1.0.0" has to match the version the test build's manifest carries.
		assertEquals("1.0.0", ((TextView) version.findViewById(R.id.tv_ver_info)).getText().toString());
	}
}
