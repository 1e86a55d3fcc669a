/*
 * Builds the main screen from cached data and login state: banners from a list kept in memory
 * preferences, fixed menu tiles tagged with ItemNode, then a queue of login notices shown one
 * dialog at a time, ending with the checkTranPin prompt. The listener classes hold the fragment
 * and call back into the static methods, which are the entry points for advancing notices and
 * opening menus. Dismissed notice ids are kept as a JSON array in persistent preferences and read
 * fresh each time a notice is considered.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.banner.RollingBanner;
import com.selrora.bizzeropay.gyeongnam.ui.main.content.item.BannerViewPager;
import com.selrora.bizzeropay.gyeongnam.ui.main.content.item.MainMenuItem;
import com.selrora.bizzeropay.gyeongnam.ui.map.FranchisesSearchActivity;
import com.selrora.bizzeropay.gyeongnam.ui.pay.PayActivity;
import com.selrora.bizzeropay.gyeongnam.ui.setting.SettingMainActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.GiftPayWebActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.pref.MemoryPreferenceDelegator;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.DlgAlert;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 메인 화면의 내용: 롤링 배너(이미지 링크), 메뉴 타일, 로그인 공지(하나씩, "다시 보지 않기"),
 * 결제 비밀번호 등록 안내.
 */
public class MainContentFragment extends Fragment {

	private static final String TAG = "MainContentFragment";

	/** 메뉴 코드 */
	private static final String MENU_PAY = "PAY";
	/**
	 * Codes stored in each tile's ItemNode; expandItem maps each one to the activity it opens.
	 */
	private static final String MENU_GIFT_BUY = "GIFT_BUY";
	private static final String MENU_FRANCHISE = "FRANCHISE";
	private static final String MENU_NOTICE = "NOTICE";
	private static final String MENU_SETTING = "SETTING";

	/**
	 * Both set in onAttach; the cast throws ClassCastException if the host context is not an
	 * Activity.
	 */
	public Context context;
	public Activity activity;

	private BannerViewPager bannerPager;
	private TextView bannerIndex;
	/**
	 * Number of banners actually built. Auto-scroll runs only when this is above one, and the
	 * index label uses it as the total.
	 */
	private int bannerCount;

	/** 메뉴 타일들 (태그: ItemNode) */
	private final ArrayList<View> menuViews = new ArrayList<View>();
	/** 전체 메뉴(설정) 타일 */
	private View listView;

	/** 보일 공지와 지금 순서 */
	private final ArrayList<NoticeMessage> notices = new ArrayList<NoticeMessage>();
	/**
	 * Index in notices of the one shown or next to check; showNext advances it and the loop in
	 * showNotice resumes from it.
	 */
	private int noticeIndex;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		this.activity = (Activity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main, container, false);

		bannerPager = view.findViewById(R.id.vp_main_banner);
		bannerIndex = view.findViewById(R.id.tv_banner_index);

		initBanners();

		initMenu(view, R.id.mi_pay, MENU_PAY, R.string.menu_main_pay, R.string.menu_main_pay_desc);
		initMenu(view, R.id.mi_gift_buy, MENU_GIFT_BUY, R.string.menu_main_gift_buy, R.string.menu_main_gift_buy_desc);
		initMenu(view, R.id.mi_franchise, MENU_FRANCHISE, R.string.menu_main_franchise, R.string.menu_main_franchise_desc);
		initMenu(view, R.id.mi_notice, MENU_NOTICE, R.string.menu_main_notice, R.string.menu_main_notice_desc);
		// Replaces the TagClickListener that initMenu set, so the setting tile's click goes to
		// ItemClickListener.
		listView = initMenu(view, R.id.mi_setting, MENU_SETTING, R.string.menu_main_setting, R.string.menu_main_setting_desc);
		listView.setOnClickListener(new ItemClickListener(this));

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A single banner never scrolls; onPause uses the same test, so start and stop stay
		// paired.
		if (bannerCount > 1) {
			bannerPager.startAutoScroll();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (bannerCount > 1) {
			bannerPager.stopAutoScroll();
		}
	}

	/**
	 * 인트로가 받아 둔 배너 목록(KEY_MEM_PREF_MG_BANNER_LIST)으로 롤링 배너를 만든다.
	 * 배너를 누르면 연결 주소를 연다.
	 */
	private void initBanners() {
		ArrayList<RollingBanner> banners = new ArrayList<RollingBanner>();
		try {
			// An empty cached value or a parse error leaves zero banners, and the pager is hidden.
			String list = MemoryPreferenceDelegator.getInstance().get(MgPrefKeys.bannerListKey);
			if (!TextUtils.isEmpty(list)) {
				BannerRecvMessage bannerMsg = new BannerRecvMessage(list);
				for (bannerMsg.moveFirst(); !bannerMsg.isRecvEOR(); bannerMsg.moveNext()) {
					// Entries without an image URL are skipped, so bannerCount can be smaller than
					// the list.
					if (TextUtils.isEmpty(bannerMsg.getBannerUrl())) {
						continue;
					}
					RollingBanner banner = new RollingBanner(context);
					banner.setBannerUrl(bannerMsg.getBannerActUrl());
					banner.setBannerUrlType(bannerMsg.getBannerUrlType());
					banner.setBannerImage(bannerMsg.getBannerUrl());

					ImageView image = banner.findViewById(R.id.iv_banner);
					// The tag carries the link for the click listener; without a link no listener
					// is set and the image is not clickable.
					image.setTag(bannerMsg.getBannerActUrl());
					if (!TextUtils.isEmpty(bannerMsg.getBannerActUrl())) {
						image.setOnClickListener(new ImageLinkClickListener(this, image));
					}
					banners.add(banner);
				}
			}
		} catch (Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
		}

		bannerCount = banners.size();
		// No banners: hide the pager and the index label and set no selection listener.
		if (bannerCount == 0) {
			bannerPager.setVisibility(View.GONE);
			bannerIndex.setVisibility(View.GONE);
			return;
		}

		bannerPager.setBannerSelectedListener(new IntSelectionListener(this));
		bannerPager.setBannerList(banners);
		// Shows "1 / N" before any swipe.
		handleSelection(0);
	}

	/**
	 * Each tile gets an ItemNode over an empty JSON object, holding its code and title. Tiles are
	 * added to menuViews in call order, which is the position selectItem uses.
	 */
	private View initMenu(View root, int viewId, String code, int titleId, int descId) {
		MainMenuItem menu = root.findViewById(viewId);
		menu.setMenuTitle(titleId);
		menu.setMenuDesc(descId);

		try {
			ItemNode item = new ItemNode(new ListResponse(new JSONObject()));
			item.setCode(code);
			item.setType(getString(titleId));
			item.setEnabled(true);
			menu.setTag(item);
		} catch (Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
		}
		menu.setOnClickListener(new TagClickListener(this));
		menu.setOnTouchListener(new PressScaleTouchListener(menu));

		menuViews.add(menu);
		return menu;
	}

	/** 배너가 넘어가면 위치 표시를 바꾼다 */
	public void handleSelection(int position) {
		// Example: position 0 with 3 banners shows "1 / 3".
		bannerIndex.setText((position + 1) + " / " + bannerCount);
	}

	/** position 번째 메뉴를 고른다 */
	public void selectItem(int position) {
		// Positions follow initMenu order: 0 pay, 1 gift buy, 2 franchise, 3 notice, 4 setting;
		// out-of-range values are ignored.
		if (position < 0 || position >= menuViews.size()) {
			return;
		}
		handleTagClick(this, (ItemNode) menuViews.get(position).getTag());
	}

	// ---- 공지 ----

	/**
	 * 로그인 응답의 공지들을 하나씩 보인다. 끝나면 결제 비밀번호 등록을 안내한다.
	 */
	public void startNotices() {
		// Clears any earlier queue so repeated calls restart from the first notice.
		notices.clear();
		noticeIndex = 0;

		LoginResponseMessage login = AppCommon.getInstance(activity).getLoginInfo();
		// No login info: no notices and no checkTranPin prompt.
		if (login == null) {
			return;
		}
		try {
			// Fixed order of three; an exception part-way keeps the ones already added.
			notices.add(login.getCorpNotice());
			notices.add(login.getBlankKeyCNotice());
			notices.add(login.getBlankKeyBNotice());
		} catch (Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
		}
		// A null next means that when the queue ends, checkTranPin runs instead of a menu opening.
		showNotice(null);
	}

	/** 닫은 공지 id 목록 (KEY_PREF_NOTICE_ID_LIST) */
	private JSONArray readNoticeIds() {
		try {
			String ids = PreferenceDelegator.getInstance(context).get(PrefKeys.NOTICE_ID_LIST);
			// A missing or unparsable stored list reads as an empty array.
			return TextUtils.isEmpty(ids) ? new JSONArray() : new JSONArray(ids);
		} catch (Exception e) {
			return new JSONArray();
		}
	}

	/**
	 * 지금 순서부터 보일 공지를 찾아 보인다: "확인"은 닫기만, "다시 보지 않기"는 id 를 남긴다.
	 * @param next 공지가 끝난 뒤 열 메뉴 (없으면 null)
	 */
	private void showNotice(ItemNode next) {
		// Read once per call and passed to both buttons' listeners.
		JSONArray ids = readNoticeIds();
		try {
			// Resumes from noticeIndex. Returning after show leaves the index on the shown notice,
			// and showNext moves past it. Notices without an id, or already in the id list, are
			// skipped.
			for (; noticeIndex < notices.size(); noticeIndex++) {
				NoticeMessage notice = notices.get(noticeIndex);
				if (TextUtils.isEmpty(notice.getNoticeId()) || !notice.isNotShown(ids)) {
					continue;
				}
				AlertDialog.Builder builder = DlgAlert.getDialogCreate(context);
				builder.setTitle(R.string.title_notice);
				builder.setMessage(notice.getNoticeTitle());
				// Not cancelable, so the only way on is a button, whose listener continues the
				// chain.
				builder.setCancelable(false);
				// The boolean tells the listener which button was pressed: true for confirm, false
				// for "do not show again".
				builder.setPositiveButton(R.string.btn_confirm, new NoticeDialogClickListener(this, true, ids, notice.getNoticeId(), next));
				builder.setNegativeButton(R.string.btn_not_show_again, new NoticeDialogClickListener(this, false, ids, notice.getNoticeId(), next));
				builder.show();
				return;
			}
		} catch (Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
		}

		// Reached when no notice remains or reading one threw: open the pending menu, otherwise
		// run the PIN check.
		if (next != null) {
			expandItem(this, next);
		} else {
			checkTranPin();
		}
	}

	/**
	 * 결제 비밀번호가 없으면 등록하러 갈지 묻는다.
	 */
	private void checkTranPin() {
		try {
			LoginResponseMessage login = AppCommon.getInstance(activity).getLoginInfo();
			// Errors while reading login info are logged and no prompt appears.
			if (login != null && !login.isBlankKeyAMatched()) {
				AlertDialogHelper.showConfirmDialog(activity, getString(R.string.title_confirm_tran_pin_reg),
						getString(R.string.msg_confirm_tran_pin_reg), new PinTranDialogListener(this),
						getString(R.string.btn_pin_reg), getString(R.string.btn_cancel));
			}
		} catch (Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
		}
	}

	// ---- 리스너들이 부르는 접근자 ----

	public static View getListView(MainContentFragment fragment) {
		// Exposes the setting tile to the listener classes.
		return fragment.listView;
	}

	/** 공지 하나를 닫았다: 다음 공지로 */
	public static void showNext(MainContentFragment fragment, ItemNode next) {
		// Advance first so the loop in showNotice starts after the notice just closed.
		fragment.noticeIndex++;
		fragment.showNotice(next);
	}

	/** 메뉴에 달린 공지를 확인했다: 그 메뉴를 연다 */
	public static void onNoticeConfirmed(MainContentFragment fragment, ItemNode item) {
		expandItem(fragment, item);
	}

	/**
	 * 메뉴 타일을 눌렀다: 메뉴에 공지가 있으면 먼저 보이고, 아니면 연다.
	 */
	public static void handleTagClick(MainContentFragment fragment, ItemNode item) {
		// Shows the menu's notice only when it has an id and is not in the dismissed list, passing
		// isDateMatched to the listener; otherwise, or on any error, opens the menu at once.
		try {
			JSONObject json = item.getJson();
			if (json != null) {
				NoticeMessage notice = new NoticeMessage(json);
				JSONArray ids = fragment.readNoticeIds();
				if (!TextUtils.isEmpty(notice.getNoticeId()) && notice.isNotShown(ids)) {
					AlertDialogHelper.showConfirmDialog(fragment.activity, fragment.getString(R.string.title_notice),
							notice.getNoticeTitle(),
							new NoticeDismissListener(fragment, notice.isDateMatched(), ids, notice.getNoticeId(), item),
							fragment.getString(R.string.btn_confirm), fragment.getString(R.string.btn_cancel));
					// The menu is not opened here; that is left to the dialog's listener.
					return;
				}
			}
		} catch (Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
		}
		expandItem(fragment, item);
	}

	/**
	 * 메뉴의 화면을 연다.
	 */
	public static void expandItem(MainContentFragment fragment, ItemNode item) {
		DevLog.iLog(TAG, item.getCode());

		Context context = fragment.context;
		MemoryPreferenceDelegator mem = MemoryPreferenceDelegator.getInstance();
		// An unknown code leaves intent null, and nothing starts.
		Intent intent = null;

		if (MENU_PAY.equals(item.getCode())) {
			intent = new Intent(context, PayActivity.class);
		} else if (MENU_GIFT_BUY.equals(item.getCode())) {
			intent = new Intent(context, GiftPayWebActivity.class);
			intent.putExtra(IntentExtras.WEB_VIEW_URL, mem.get(MgPrefKeys.zeroGiftBuyUrlKey));
		} else if (MENU_FRANCHISE.equals(item.getCode())) {
			intent = new Intent(context, FranchisesSearchActivity.class);
			// Franchise search receives its URL under the same key name used to read it from
			// memory preferences.
			intent.putExtra(MgPrefKeys.franUrlKey, mem.get(MgPrefKeys.franUrlKey));
		} else if (MENU_NOTICE.equals(item.getCode())) {
			intent = new Intent(context, WebActivity.class);
			intent.putExtra(IntentExtras.WEB_VIEW_URL, mem.get(MgPrefKeys.notiUrlKey));
		} else if (MENU_SETTING.equals(item.getCode())) {
			intent = new Intent(context, SettingMainActivity.class);
		}

		if (intent != null) {
			fragment.startActivity(intent);
		}
	}
}
