/*
 * Bridge actions the page calls through the method names _8000_ and _8001_. Each opens a native
 * screen for a result from the web view's activity and puts the message's callback id under
 * WEB_CALLBACK. WebActivity forwards the reply to WebFragment, which calls that page function when
 * the reply still carries the id, as CardCodeScanActivity's copied extras do.
 */
package com.selrora.bizzeropay.gyeongnam.web.action;

import android.app.Activity;
import android.content.Intent;

import com.selrora.bizzeropay.gyeongnam.ui.pay.MobileGiftPayActivity;
import com.selrora.bizzeropay.gyeongnam.ui.scan.CardCodeScanActivity;
import com.brilalin.jex.WebActionBridge;
import com.brilalin.jex.action.JexBaseWebAction;

import org.json.JSONException;

import unnamed.ApiCodes;
import unnamed.BridgeMessage;
import unnamed.IntentExtras;

/**
 * 제로페이 웹 액션. 페이지의 콜백(메시지의 콜백 id)을 요청에 실어 보내, 결과가 웹 프래그먼트를 거쳐 페이지로 간다.
 */
public class ZeroPayAction extends JexBaseWebAction {

    public ZeroPayAction(WebActionBridge bridge) {
        super(bridge);
    }

    // 8000. 모바일 상품권 결제 화면
    public void _8000_(BridgeMessage msg) throws JSONException {
        Activity activity = getWebView().getActivity();
        Intent intent = new Intent(activity, MobileGiftPayActivity.class);
        // MobileGiftPayActivity 가 읽는 이름 (감춰져 있다)
        intent.putExtra("", msg.getData().toString());
        intent.putExtra(IntentExtras.WEB_CALLBACK, msg.getCallbackId());
        // The screen is started from the activity, so its result reaches
        // WebActivity.onActivityResult, which relays it to the fragment.
        activity.startActivityForResult(intent, ApiCodes.value10245);
    }

    // 8001. 카드 코드 스캔
    public void _8001_(BridgeMessage msg) throws JSONException {
        Activity activity = getWebView().getActivity();
        Intent intent = new Intent(activity, CardCodeScanActivity.class);
        // No page data is sent to the scanner; only the callback id goes along, and it comes back
        // inside the scanner's copied extras.
        intent.putExtra(IntentExtras.WEB_CALLBACK, msg.getCallbackId());
        activity.startActivityForResult(intent, ApiCodes.value9473);
    }
}
