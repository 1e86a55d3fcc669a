/*
 * Shows the membership-termination completion message and closes the screen through finishScreen
 * when the confirm button or the back key is pressed.
 */
package com.selrora.bizzeropay.gyeongnam.ui.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

/**
 * 회원해지완료
 */
public class MemberResignCmplPopup extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pupup_memeber_resign_cmpl);

		TextView tvMsg = findViewById(R.id.tv_msg_memb_resign_cmpl);
		// The app name fills two format arguments. String.format ignores extra arguments, and it
		// throws if the message needs more than two.
		String msg = String.format(getString(R.string.msg_member_resign_cmpl), getString(R.string.app_name), getString(R.string.app_name));
		tvMsg.setText(msg);

		findViewById(R.id.btn_confirm).setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		finishScreen();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_confirm) {
			finishScreen();
		} else {
			// Clicks on any other view go to BaseActivity's handler.
			super.onClick(v);
		}
	}
}
