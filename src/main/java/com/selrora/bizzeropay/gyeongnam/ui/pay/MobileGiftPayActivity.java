/*
 * Runs a mobile gift payment screen that shows a server-issued barcode and QR code and can also
 * accept a code from the camera or from a gallery image. onCreate parses a JSON payment
 * description from the intent into payJson, which every later request and result reads from, and
 * then sends a detail request. A 0000 response stores giftPayInfo, starts a countdown and draws
 * the codes. Tapping the info area sends a sale request built from payJson and giftPayInfo. A
 * successful sale response, a scanned code, a decoded gallery image or the second tab all end in
 * returnResult, which sets RESULT_OK with a JSON string and finishes. The capture manager in
 * qrViews receives the activity's lifecycle callbacks.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.util.Convert;

import org.json.JSONObject;

import unnamed.BarcodeResultListener;
import unnamed.FilePathResolver;
import unnamed.GalleryHelper;
import unnamed.GiftPayViewHolder;
import unnamed.MobileGiftFinishListener;
import unnamed.MobileGiftPayClickListener;
import unnamed.PermissionUtil;
import unnamed.PopupLauncher;
import unnamed.PrefState;
import unnamed.ProcessResponse;
import unnamed.PushUtil;
import unnamed.SendDetailMessage;
import unnamed.SaleRequestMessage;
import unnamed.VolleyRequestHandler;
import unnamed.ErrorDialogs;

public class MobileGiftPayActivity extends BaseActivity implements View.OnClickListener, PopupLauncher, BarcodeResultListener {

    /**
     * Read from payJson and returned as the result's first extra after a 0000 response in
     * showPopup's second branch.
     */
    private String tranSeq;
    /**
     * Returned through returnResult, without a barcode, when the second tab is clicked.
     */
    private String tranDate;
    /**
     * Null until readIntentData parses the extra; returnResult, the second-tab click and
     * requestQrPayment all do nothing while it is null.
     */
    private JSONObject payJson = null;
    /**
     * Set only from a 0000 detail response; until then the info click sends no payment.
     */
    private ProcessResponse giftPayInfo = null;
    /**
     * Holds the code views, the countdown, the touch handler and the capture manager; it must
     * exist before readIntentData and every lifecycle callback, which all reach into it.
     */
    public GiftPayViewHolder qrViews;
    private VolleyRequestHandler apiRequester;
    /**
     * Returned as the result's first extra together with a scanned or gallery-decoded code.
     */
    private String payData;

    /**
     * Must run before readIntentData, which writes to qrViews and sends its first request through
     * apiRequester.
     */
    private void initHelpers() {
        this.qrViews = new GiftPayViewHolder(this);
        this.apiRequester = new VolleyRequestHandler(this, this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        try {
            if (view.getId() == R.id.btn_tab_2) {
                try {
                    if (payJson == null) {
                        return;
                    } else {
                        // tranDate is passed as the payData argument and barcodeNumber is null, so
                        // the result carries no barcode field.
                        returnResult(tranDate, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (view.getId() == R.id.btn_tab_3) {
                if (!GalleryHelper.hasGalleryPermission(this)) {
                    GalleryHelper.openGallery(this);
                }
            }
            // These checks are separate ifs, so they are tested after the tab branches too, but
            // each id matches at most one of them.
            if (view.getId() == R.id.ll_info) {
                if (giftPayInfo != null) {
                    // The server-issued signature and notice become the sale request's barcode and
                    // QR code values.
                    requestPayment(payJson, giftPayInfo.getSignature(), giftPayInfo.getNotice());
                }
            }
            // Hides every preview, shows the loading and barcode areas, hides the timeout view,
            // then re-sends the detail request; its 0000 response restarts the countdown.
            if (view.getId() == R.id.btn_re_generate_qr || view.getId() == R.id.iv_reload) {
                qrViews.setPreviewVisibility(false, false, false);

                qrViews.fl_loading_data.setVisibility(View.VISIBLE);
                qrViews.barcodesView.setVisibility(View.VISIBLE);
                qrViews.sessionTimeoutView.setVisibility(View.GONE);
                requestQrPayment(payJson);
            }
            if (view.getId() == R.id.iv_barcode) {
                qrViews.setPreviewVisibility(true, false, true);
            }
            if (view.getId() == R.id.iv_qr_code) {
                qrViews.setPreviewVisibility(false, true, true);
            }
            if (view.getId() == R.id.iv_preview_barcode) {
                // Closing either preview passes all false, the same state used before
                // regeneration.
                qrViews.setPreviewVisibility(false, false, false);
            }
            if (view.getId() == R.id.iv_preview_qr_code) {
                qrViews.setPreviewVisibility(false, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readIntentData() {
        Intent intent = getIntent();
        try {
            String strInfo;
            // A missing extra or a null string leaves payJson null, which the next check turns
            // into an error dialog; malformed JSON instead throws into the catch, which only
            // prints the stack trace.
            if (intent.hasExtra("")) {
                strInfo = intent.getStringExtra("");
                if (strInfo != null) {
                    payJson = new JSONObject(strInfo);
                    payData = payJson.optString(PushUtil.xorDecode(""));
                    tranSeq = payJson.optString(PrefState.decodeText(""));
                    tranDate = payJson.optString(PushUtil.xorDecode(""));
                }
            }

            if (payJson == null) {
                strInfo = new StringBuilder().insert(0, getString(R.string.err_msg_data)).append(PrefState.decodeText("")).
                        append("").append(PushUtil.xorDecode("")).toString();
                ErrorDialogs.showMessageDialog(this, strInfo, null);
                // Returns before any view is filled or any request is sent.
                return;
            }

            qrViews.setTotalAmount(payJson.optString(PrefState.decodeText("")));
            getTitleBar().setTitle(String.format(getString(R.string.mobile_gift_payment_title), payJson.optString(PushUtil.xorDecode(""))));
            qrViews.setBalanceTitle(payJson.optString(PrefState.decodeText("")));

            // The first detail request goes out here, during onCreate.
            requestQrPayment(payJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final boolean grantedAll = PermissionUtil.findDeniedPermissions(this, permissions).isEmpty();
        // A grant for 4097 starts camera scanning and a grant for 4098 opens the gallery; a denial
        // of either shows a short toast.
        if (requestCode == 4097) {
            if (!grantedAll) {
                // 거부된 권한은 토스트로 알림
                String msg = String.format(getString(R.string.msg_err_option_permission), getString(R.string.camara));
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else {
                startBarcodeScan();
            }
        } else if (requestCode == 4098) {
            if (!grantedAll) {
                // 거부된 권한은 토스트로 알림
                String msg = String.format(getString(R.string.msg_err_option_permission), getString(R.string.camara));
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else {
                GalleryHelper.openGallery(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 스크린 샷 막기
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_mobile_gift_pay);
        initTitleBar(R.id.comm_title_bar);
        initHelpers();
        // Depends on initHelpers having run, because it touches qrViews and apiRequester.
        readIntentData();
        qrViews.initBarcodeScanner(savedInstanceState, this);
        // Scanning starts immediately only when requestPermissions returns false; otherwise it
        // waits for a grant under 4097 in onRequestPermissionsResult.
        boolean permissionRequested = requestCameraPermission();
        if (!permissionRequested) {
            startBarcodeScan();
        }
    }

    /**
     * Exceptions while building or sending are only printed, so the screen stays as it was.
     */
    private void requestPayment(JSONObject payment, String barcodeNumber, String qrCodeNumber) {
        try {
            SaleRequestMessage message = new SaleRequestMessage();
            message.setMemberCd(payment.optString(PrefState.decodeText("")));
            message.setSaleChannel(payment.optString(PushUtil.xorDecode("")));
            message.setReserved(payment.optString(PrefState.decodeText("")));
            message.setBarCode(barcodeNumber);
            message.setQrCode(qrCodeNumber);
            apiRequester.sendMessageRequest("", message, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void requestQrPayment(JSONObject payment) {
        // A null payload sends nothing, so the regenerate button is inert until the intent data
        // has parsed.
        if (payment != null) {
            try {
                SendDetailMessage message = new SendDetailMessage();
                message.setDetailValue(payment.optString(PushUtil.xorDecode("")));
                message.setDetailName(payment.optString(PrefState.decodeText("")));
                message.setDetailCode(payment.optString(PushUtil.xorDecode("")));
                apiRequester.sendMessageRequest("", message, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private boolean requestCameraPermission() {
        final String[] permissions = new String[]{
        };
        // onCreate uses this return value to decide whether to start scanning now or to wait for
        // the permission result.
        return PermissionUtil.requestPermissions(this, 4097, permissions);
    }

    @Override
    public void onResume() {
        super.onResume();
        qrViews.captureManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        qrViews.captureManager.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        qrViews.captureManager.onPause();
    }

    private void startBarcodeScan() {
        DevLog.eLog(PrefState.decodeText(""), PushUtil.xorDecode(""));
        // Results arrive in onBarcodeResult, because this activity was passed to
        // initBarcodeScanner.
        qrViews.captureManager.decode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        qrViews.captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onBarcodeResult(BarcodeResult result) {
        boolean dragging = qrViews.touchHandler.isDragging();
        DevLog.eLog(PrefState.decodeText(""), new StringBuilder().insert(0, PushUtil.xorDecode("")).append(dragging).toString());
        // Results that arrive while the touch handler reports a drag, or that have empty text, are
        // dropped and scanning does not return a result.
        if (!dragging) {
            if (TextUtils.isEmpty(result.getText())) {
                return;
            }
            returnResult(payData, result.getText());
        }
    }

    @Override
    public void showPopup(Context context, String apiConnPathKey, Object result) {
        try {
            // First branch: a detail response, which either draws the codes or shows a dialog that
            // uses MobileGiftFinishListener.
            if (apiConnPathKey.equals("")) {
                JSONObject responsePayment = new JSONObject(result.toString());
                String resCode = responsePayment.optString("");
                String resMsg = responsePayment.optString(PrefState.decodeText(""));
                if (resCode.equals("0000")) {
                    JSONObject jsonObject = responsePayment.getJSONObject(PushUtil.xorDecode(""));
                    DevLog.eLog(PrefState.decodeText(""), new StringBuilder().insert(0, PushUtil.xorDecode("")).append(jsonObject.toString()).toString());
                    // 바코드 데이터 입력
                    giftPayInfo = new ProcessResponse(jsonObject);
                    // A non-numeric token throws NumberFormatException into the outer catch;
                    // giftPayInfo is already set by then, but the codes are not drawn.
                    qrViews.startCountDown(Integer.parseInt(giftPayInfo.getToken()));
                    qrViews.showBarcode(giftPayInfo.getSignature());
                    qrViews.showQrCode(giftPayInfo.getNotice());
                    qrViews.setBarcodeNumber(giftPayInfo.getSignature());
                    qrViews.setBalanceTitle(giftPayInfo.getSubStatus());
                    getTitleBar().setTitle(String.format(getString(R.string.mobile_gift_payment_title), giftPayInfo.getSubStatus()));
                    qrViews.tickOnUiThread();
                } else {
                    DialogInterface.OnClickListener onClickListener = new MobileGiftFinishListener(this);
                    ErrorDialogs.showMessageDialog(this, resMsg, onClickListener);
                }
                // Returning here keeps the second branch from also handling the same response.
                return;
            }
            if (apiConnPathKey.equals("")) {
                JSONObject txResponse = new JSONObject(result.toString());
                String resCode = txResponse.optString("");
                String resMsg = txResponse.optString(PrefState.decodeText(""));

                // Second branch: a 0000 result returns tranSeq with no barcode; any other code
                // shows the server message with MobileGiftPayClickListener.
                if (resCode.equals("0000")) {
                    returnResult(tranSeq, null);
                } else {
                    // 전문 수신 실패.
                    DialogInterface.OnClickListener onClickListener = new MobileGiftPayClickListener(this);
                    ErrorDialogs.showMessageDialog(this,resMsg,onClickListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payData parameter shadows the field, so callers choose which value becomes the first
     * extra. With a null payJson nothing is set and the screen stays open.
     */
    private void returnResult(String payData, String barcodeNumber) {
        DevLog.eLog(PrefState.decodeText(""), PushUtil.xorDecode(""));
        try {
            if (payJson == null) {
                return;
            } else {
                JSONObject resultData = new JSONObject();
                resultData.put(PrefState.decodeText(""), PushUtil.xorDecode(""));
                resultData.put(PrefState.decodeText(""), payJson.optString(PushUtil.xorDecode("")));
                resultData.put(PrefState.decodeText(""), payJson.optString(PushUtil.xorDecode("")));
                resultData.put(PrefState.decodeText(""), payJson.optString(PushUtil.xorDecode("")));
                // Only the scan and gallery paths pass a code; the tab and server-success paths
                // pass null and the field is left out.
                if (barcodeNumber != null) {
                    resultData.put(PrefState.decodeText(""), barcodeNumber);
                }
                Intent data = new Intent();
                data.putExtra("", payData);
                data.putExtra("", resultData.toString());
                // The result is set before finish so it is delivered to the caller; a
                // JSONException from put is caught and prevents both.
                setResult(RESULT_OK, data);
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return under 10244 is handled; an unresolvable path or empty decoded
        // text leaves the screen open without a result.
        if (requestCode == 10244 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                try {
                    String imageFilePath = FilePathResolver.getPath(this, data.getData());
                    if (imageFilePath != null) {
                        String qrText = GalleryHelper.readQrCode(this, imageFilePath);
                        if (!TextUtils.isEmpty(Convert.null2void(qrText))) {
                            returnResult(payData, Convert.null2void(qrText));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A RESULT_OK return with no data is only logged.
                DevLog.eLog(PushUtil.xorDecode(""), PrefState.decodeText(""));
            }
        }
    }

    /**
     * Responses delivered with a title are not acted on here.
     */
    @Override
    public void showPopupWithTitle(Context context, String apiConnPathKey, String title, Object result) {
    }
}
