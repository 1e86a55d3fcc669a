/*
 * Builds a fixed list of settings rows and hands it to MenuAdapter. Each row is an ItemNode whose
 * code identifies its action and whose type holds the label text. onItemClick reads the tapped
 * row's code and branches on it. Payment PIN registration first asks through a confirm dialog
 * handled by SettingPinClickListener. The three lock PIN rows start PinLockSettingActivity with a
 * number used as both request code and action. The remaining rows open their screens directly, and
 * the version row matches no branch, so tapping it does nothing.
 */
package com.selrora.bizzeropay.gyeongnam.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilalin.jex.action.JexBaseWebAction;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.ui.pin.lock.PinLockSettingActivity;
import com.selrora.bizzeropay.gyeongnam.ui.setting.push.SettingPushActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AlertDialogHelper;
import unnamed.ErrorDialogs;
import unnamed.ItemNode;
import unnamed.ListResponse;
import unnamed.MenuAdapter;
import unnamed.SettingPinClickListener;

/**
 * 설정 메뉴
 * 결제 비밀번호 등록/설정, 잠금 비밀번호 등록/변경/해제, 알림 설정, 회원 탈퇴, 버전 정보
 */
public class SettingMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /** 메뉴 코드 */
    private static final String MENU_TRAN_PIN_REG = "TRAN_PIN_REG";
    /**
     * These codes are compared with equals in onItemClick, so each must stay distinct from the
     * others and from the version row's code.
     */
    private static final String MENU_TRAN_PIN = "TRAN_PIN";
    private static final String MENU_PIN_LOCK_REG = "PIN_LOCK_REG";
    private static final String MENU_PIN_LOCK_CHANGE = "PIN_LOCK_CHANGE";
    private static final String MENU_PIN_LOCK_OFF = "PIN_LOCK_OFF";
    private static final String MENU_PUSH = "PUSH";
    private static final String MENU_MEMBER_OUT = "MEMBER_OUT";

    private MenuAdapter menuAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        initTitleBar(R.id.comm_title_bar);

        ArrayList<ItemNode> menuItems = new ArrayList<ItemNode>();
        // One try covers all rows. If any newMenuItem throws, the rows added before it are kept
        // and the later ones, including the version row, are left out.
        try {
            menuItems.add(newMenuItem(MENU_TRAN_PIN_REG, R.string.menu_setting_tran_pin_reg));
            menuItems.add(newMenuItem(MENU_TRAN_PIN, R.string.title_setting_tran_pin));
            menuItems.add(newMenuItem(MENU_PIN_LOCK_REG, R.string.menu_pin_lock_reg));
            menuItems.add(newMenuItem(MENU_PIN_LOCK_CHANGE, R.string.menu_pin_lock_change));
            menuItems.add(newMenuItem(MENU_PIN_LOCK_OFF, R.string.menu_pin_lock_off));
            menuItems.add(newMenuItem(MENU_PUSH, R.string.menu_setting_push));
            menuItems.add(newMenuItem(MENU_MEMBER_OUT, R.string.btn_member_out));
            // MenuAdapter 가 버전 줄(화살표 없이 앱 버전 표시)로 보는 감춰진 코드
            menuItems.add(newMenuItem(JexBaseWebAction.C(""), R.string.menu_version));
        } catch (Exception e) {
            // The stack trace is printed only in debug builds, and the list is still shown with
            // whatever rows were added.
            ErrorDialogs.printStackTraceIfDebug(e);
        }

        menuAdapter = new MenuAdapter(this, menuItems);
        ListView menuList = findViewById(R.id.lv_setting_menu);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(this);
    }

    private ItemNode newMenuItem(String code, int labelId) throws Exception {
        // Each row wraps an empty JSON object. Both code and name receive the menu code, and type
        // receives the label text resolved from the resource id.
        ItemNode item = new ItemNode(new ListResponse(new JSONObject()));
        item.setCode(code);
        item.setName(code);
        item.setType(getString(labelId));
        return item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem(position) maps the tapped row back to its ItemNode. A code that matches none of
        // the constants falls through every branch without action.
        String code = menuAdapter.getItem(position).getCode();

        if (MENU_TRAN_PIN_REG.equals(code)) {
            AlertDialogHelper.showConfirmDialog(this, getString(R.string.title_confirm_tran_pin_reg),
                    getString(R.string.msg_confirm_tran_pin_reg), new SettingPinClickListener(this),
                    getString(R.string.btn_pin_reg), getString(R.string.btn_cancel));

        } else if (MENU_TRAN_PIN.equals(code)) {
            startActivity(new Intent(this, SettingTranPinActivity.class));

        } else if (MENU_PIN_LOCK_REG.equals(code)) {
            // The three lock PIN rows differ only in this number: 8464 for register, 8465 for
            // change and 8466 for turn off.
            startPinLockSetting(8464);

        } else if (MENU_PIN_LOCK_CHANGE.equals(code)) {
            startPinLockSetting(8465);

        } else if (MENU_PIN_LOCK_OFF.equals(code)) {
            startPinLockSetting(8466);

        } else if (MENU_PUSH.equals(code)) {
            startActivity(new Intent(this, SettingPushActivity.class));

        } else if (MENU_MEMBER_OUT.equals(code)) {
            startActivity(new Intent(this, MemberOutActivity.class));
        }
    }

    private void startPinLockSetting(int actionCode) {
        Intent intent = new Intent(this, PinLockSettingActivity.class);
        // The mode is passed as the action string, so 8465 arrives as action "8465". The result
        // returns under the same number to onActivityResult, which this class leaves to
        // BaseActivity.
        intent.setAction(String.valueOf(actionCode));
        startActivityForResult(intent, actionCode);
    }
}
