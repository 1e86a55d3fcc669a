/*
 * Shows the main screen. It attaches MainContentFragment and runs the main-screen event popups
 * from the session config kept by VersionChecker. It then starts the fragment's notices once the
 * popups end or can't be shown. A push notification intent, on launch or when a running instance
 * gets a new intent, is opened as a web page or an alert.
 */
package com.selrora.bizzeropay.gyeongnam.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.push.data.PushInfo;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import unnamed.EventPopupController;
import unnamed.AlertDialogHelper;
import unnamed.BroadcastActions;
import unnamed.Completion;
import unnamed.ErrorDialogs;
import unnamed.IntentExtras;
import unnamed.ItemNode;
import unnamed.MainContentFragment;
import unnamed.SessionConfigMessage;
import unnamed.VersionChecker;

/**
 * 메인 화면: 내용(MainContentFragment)을 붙이고, 메인 이벤트 팝업이 끝나면 공지를 보인다.
 * 누른 푸시 알림(PUSH_ACTION, EXTRA_PUSH_INFO)으로 열리면 그 푸시를 연다.
 */
public class MainActivity extends BaseActivity implements Completion {

	/**
	 * Holds the fragment that both the settings button and onComplete act on.
	 */
	private MainContentFragment noticeController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		initTitleBar(R.id.comm_title_bar);
		getTitleBar().setTitle(getString(R.string.app_name));

		noticeController = new MainContentFragment();
		// commitNow attaches the fragment synchronously, so noticeController is ready if
		// onComplete runs a few lines below.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, noticeController).commitNow();

		// 메인 화면 이벤트 팝업
		try {
			SessionConfigMessage sessionCfg = VersionChecker.getInstance().getUpdateInfo();
			// Missing config and any failure while building the popups both still start the
			// notices.
			if (sessionCfg == null) {
				onComplete();
			} else {
				new EventPopupController(this, sessionCfg.getItemList(), this).onActivityShown(MainActivity.class);
			}
		} catch (Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
			onComplete();
		}

		openPush(getIntent());
	}

	/** 타이틀바의 설정 버튼: 전체 메뉴(설정)를 연다 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_title_setting) {
			// The list view's tag carries the ItemNode that is expanded as the full menu.
			MainContentFragment.expandItem(noticeController, (ItemNode) MainContentFragment.getListView(noticeController).getTag());
		} else {
			super.onClick(v);
		}
	}

	/** 이벤트 팝업이 끝났다: 공지를 보인다 */
	@Override
	public void onComplete() {
		noticeController.startNotices();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the push that was just opened.
		setIntent(intent);
		openPush(intent);
	}

	/**
	 * 누른 푸시를 연다: 링크가 있으면 웹 화면으로, 없으면 내용을 알림창으로.
	 */
	private void openPush(Intent intent) {
		// Only intents with the push action and a PushInfo extra are handled; ordinary launches
		// return here.
		if (intent == null || !BroadcastActions.receivePushAction.equals(intent.getAction())) {
			return;
		}
		PushInfo pushInfo = intent.getParcelableExtra(IntentExtras.PUSH_INFO);
		if (pushInfo == null) {
			return;
		}
		if (!TextUtils.isEmpty(pushInfo.getLink())) {
			Intent web = new Intent(this, WebActivity.class);
			web.putExtra(IntentExtras.WEB_VIEW_URL, pushInfo.getLink());
			startActivity(web);
		} else {
			AlertDialogHelper.showAlert(this, pushInfo.getBody());
		}
	}
}
