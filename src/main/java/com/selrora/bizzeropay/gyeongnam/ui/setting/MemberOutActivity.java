/*
 * Shows the withdrawal screen. Its button opens a confirm dialog whose answer is handled by
 * MemberOutConfirmListener, and a later result on request code 8449 decides the outcome. Only
 * RESULT_OK for that code opens MemberResignCmplPopup and closes this screen; any other result
 * code leaves the user here.
 */
package com.selrora.bizzeropay.gyeongnam.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.ui.popup.MemberResignCmplPopup;

import unnamed.AlertDialogHelper;
import unnamed.MemberOutConfirmListener;

/**
 * 회원 탈퇴
 * 탈퇴를 한 번 더 묻고 결제 비밀번호 인증(8449, CFG_000011)을 마치면 탈퇴 완료 팝업을 띄운다.
 */
public class MemberOutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_out);
        initTitleBar(R.id.comm_title_bar);

        findViewById(R.id.btn_member_out).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_member_out) {
            AlertDialogHelper.showConfirmDialog(this, getString(R.string.title_confirm_member_out),
                    getString(R.string.msg_confirm_member_out), new MemberOutConfirmListener(this),
                    getString(R.string.btn_member_out), getString(R.string.btn_cancel));
        } else {
            // Any other clicked view is handled by BaseActivity.
            super.onClick(v);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 8449 is consumed here and never reaches BaseActivity, even when the result
        // is a cancel.
        if (requestCode == 8449) {
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(this, MemberResignCmplPopup.class));
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
