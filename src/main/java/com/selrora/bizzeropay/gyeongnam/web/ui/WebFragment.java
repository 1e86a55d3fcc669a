/*
 * Owns the CommWebView of the web screen. onCreateView registers the fragment as the view's bridge
 * listener and download listener, then loads the URL from the host activity's Intent. Results of
 * native screens arrive through WebActivity and become page function calls. Bridge successes may
 * close the screen, bridge errors show a detail dialog, and downloads are either decoded and saved
 * locally or passed to AppFileUtils.
 */
package com.selrora.bizzeropay.gyeongnam.web.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import com.selrora.bizzeropay.gyeongnam.R;

import java.io.File;

import org.json.JSONException;

import unnamed.AppFileUtils;
import unnamed.BridgeMessage;
import unnamed.CodedException;
import unnamed.ErrorDialogs;
import unnamed.FileSaveToastCallback;
import unnamed.FragmentHost;
import unnamed.ImageSaveTask;
import unnamed.IntentExtras;
import unnamed.ResultListener;

/**
 * 웹 화면의 프래그먼트: CommWebView 를 두고, 브리지가 넘긴 액션과 오류,
 * 페이지가 연 화면의 결과, 페이지의 파일 받기를 처리한다.
 */
public class WebFragment extends Fragment implements ResultListener, FragmentHost, DownloadListener {

    private CommWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        webView = view.findViewById(R.id.webview);
        // Listeners are registered before loadUrl, so bridge calls and downloads from the first
        // page already reach this fragment.
        webView.getBridge().setListener(this);
        webView.setDownloadListener(this);
        webView.loadUrl(getActivity().getIntent().getStringExtra(IntentExtras.WEB_VIEW_URL));
        return view;
    }

    public CommWebView getWebView() {
        return webView;
    }

    /**
     * 페이지가 연 화면(하위 웹, 결제 코드 스캔, 거래 비밀번호 확인)의 결과를
     * EXTRA_WEB_CALLBACK 의 페이지 함수에 EXTRA_WEB_CALLBACK_DATA 와 함께 넘긴다.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent or a missing callback id means there is no page function to call, and
        // cancelled results are dropped as well.
        String callback = data == null ? null : data.getStringExtra(IntentExtras.WEB_CALLBACK);
        if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(callback)) {
            // The named function is run with the value under WEB_CALLBACK_DATA, for example the
            // scanned text put there by the scan screens; get returns null when that key is
            // absent.
            webView.getBridge().evaluateScript(callback, data.getExtras().get(IntentExtras.WEB_CALLBACK_DATA));
        }
    }

    /**
     * 페이지가 넘긴 액션: 결과 값이 닫기이면 (팝업 웹뷰의 PopupWebResultListener 와 같이) 화면을 닫는다.
     */
    @Override
    public void onSuccess(BridgeMessage bridgeMessage) throws JSONException {
        // The bridge result is compared with a fixed decoded value. A match returns RESULT_OK to
        // the opener and finishes the activity, and any other result is ignored.
        if (CodedException.xorDecode("").equals(bridgeMessage.getResult())) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onError(String txid, String errorCode, String errorMessage) {
        // txid is not used; the dialog shows only the message and the code.
        ErrorDialogs.showDetailDialog(getActivity(), errorMessage, errorCode, null);
    }

    @Override
    public void onStatus(String txid, boolean isExceptionNet) {
    }

    /**
     * 페이지의 파일 받기: data URL 의 이미지는 저장하고, 그 밖의 파일은 다운로드 관리자로 받는다.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The file name is guessed from the URL, Content-Disposition and MIME type, and both
        // branches use it.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        if (URLUtil.isDataUrl(url)) {
            File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // A data URL carries its payload after the first comma, so for
            // data:image/png;base64,XYZ only XYZ is decoded. The payload is always read as Base64.
            byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
            // ImageSaveTask does the saving. FileSaveToastCallback is given the same folder and
            // name so it can report where the file went.
            new ImageSaveTask(getActivity(), dir, fileName, bytes, new FileSaveToastCallback(this, dir, fileName)).execute();
        } else {
            AppFileUtils.downloadFile(getActivity(), url, fileName);
        }
    }
}
