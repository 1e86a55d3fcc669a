package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the rows of the settings list; the version row (hidden code) shows the app version and no arrow. */
@RunWith(RobolectricTestRunner.class)
public class SettingMenuTest {

	private static ItemNode item(String code, String label) throws Exception {
		ItemNode item = new ItemNode(new ListResponse(new JSONObject()));
		item.setName(code);
		item.setType(label);
		return item;
	}

	@Test
	public void versionRowHasNoArrow() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).versionName = "1.2.3";
		ArrayList<ItemNode> items = new ArrayList<ItemNode>();
		items.add(item("PUSH", "알림 설정"));
		items.add(item("", "버전 정보"));
		ListView list = new ListView(host);
		MenuAdapter adapter = new MenuAdapter(host, items);

		View push = adapter.getView(0, null, list);
		assertEquals("알림 설정", ((TextView) push.findViewById(R.id.tv_menu_nm)).getText().toString());
		assertEquals(View.VISIBLE, push.findViewById(R.id.iv_right_arrow).getVisibility());
		assertEquals(View.GONE, push.findViewById(R.id.tv_ver_info).getVisibility());

		View version = adapter.getView(1, null, list);
		assertEquals(View.GONE, version.findViewById(R.id.iv_right_arrow).getVisibility());
		assertEquals("1.2.3", ((TextView) version.findViewById(R.id.tv_ver_info)).getText().toString());
	}
}
