/*
 * Runs scan-to-pay on one screen with two flows sharing one VolleyRequestHandler. Its responses
 * all come back to showPopup for success or showPopupWithTitle for errors, told apart by request
 * code. Picking a payment method requests its payment code, shows it as barcode and QR code at
 * full brightness, and starts a 3-second Timer that polls the payment status until a result
 * arrives. Scanning a merchant QR code with a method selected looks up the merchant and opens
 * PayAmtInputActivity. Polling stops on pause, on a new selection and on errors, and restarts in
 * onResume while a code key exists and is not confirmed.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.data.pay.PayMethodData;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.BarcodeCaptureManager;
import unnamed.BarcodeMessage;
import unnamed.BarcodeResultListener;
import unnamed.BrightnessHelper;
import unnamed.DefaultTxMessage;
import unnamed.ErrorDialogs;
import unnamed.PayFinishOnClickListener;
import unnamed.IntentExtras;
import unnamed.OrgListMessage;
import unnamed.ParcelablePayData;
import unnamed.PayFinishDialogListener;
import unnamed.PayFinishListener;
import unnamed.PayMethodAdapter;
import unnamed.PayStatusClickListener;
import unnamed.PayStatusTimerTask;
import unnamed.PopupLauncher;
import unnamed.RequestMessage;
import unnamed.AffiliateInfoMessage;
import unnamed.ResultMessage;
import unnamed.PayMethodListRequest;
import unnamed.TorchToggleListener;
import unnamed.VolleyRequestHandler;
import unnamed.ZeroCodeRequest;
import unnamed.ZeroRequest;

/**
 * 스캔 결제.
 * 결제 수단(ZERO_000001)을 고르면 그 수단의 결제 코드(ZERO_000002)를 보여 주고 결제 여부를 주기적으로 확인한다(ZERO_000009).
 * 가맹점 QR 코드를 스캔하면 가맹점 정보(ZERO_000003)를 받아 금액 입력 화면으로 넘긴다.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, PopupLauncher, BarcodeResultListener, AdapterView.OnItemClickListener {

    /**
     * 결제 상태 확인 단계
     */
    public enum PAY_CHK_STATUS {
        /** 확인 전 */
        STATUS_NONE,
        /** 확인 요청을 보냄 */
        STATUS_CHECKED,
        /** 결제 결과를 사용자가 확인함: 더 확인하지 않는다 */
        CONFIRMED
    }

    private DecoratedBarcodeView barcodeScanner;
    private BarcodeCaptureManager captureManager;
    private boolean torchOn = false;
    private PayMethodAdapter payMethodAdapter;
    /**
     * The adapter is built over this same list, so showPopup refills it in place and calls
     * notifyDataSetChanged instead of replacing it.
     */
    private final ArrayList<PayMethodData> payMethods = new ArrayList<>();
    private VolleyRequestHandler apiRequester;
    private BrightnessHelper brightnessHelper;
    /** 결제 상태 확인 타이머 */
    private Timer payStatusTimer;
    /** 결제 상태를 확인할 결제 코드 */
    private String payStatusKey;
    /**
     * Volatile because it is read here on the main thread and written through setCheckStatus by
     * classes outside this activity, which may run on the Timer's thread; each new payment code
     * sets it back to STATUS_NONE, and CONFIRMED stops further polling.
     */
    private volatile PAY_CHK_STATUS checkStatus = PAY_CHK_STATUS.STATUS_NONE;
    /** 스캔한 가맹점 코드를 조회하는 중 */
    private boolean scanRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        initTitleBar(R.id.comm_title_bar);

        brightnessHelper = new BrightnessHelper(this);

        barcodeScanner = findViewById(R.id.zxing_barcode_scanner);
        barcodeScanner.setTorchListener(new TorchToggleListener(this));
        findViewById(R.id.btn_torch).setOnClickListener(this);

        payMethodAdapter = new PayMethodAdapter(this, payMethods);
        ListView payMethodList = findViewById(R.id.lv_pay_method);
        payMethodList.setAdapter(payMethodAdapter);
        payMethodList.setOnItemClickListener(this);

        // The capture manager is forwarded every lifecycle, state and permission call below;
        // decode starts delivering scans to onBarcodeResult.
        captureManager = new BarcodeCaptureManager(this, barcodeScanner, this);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        // This activity is both context and PopupLauncher, so every response of the four request
        // types ends in showPopup or showPopupWithTitle.
        apiRequester = new VolleyRequestHandler(this, this);
        requestPayMethods();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_torch) {
            if (torchOn) {
                barcodeScanner.setTorchOff();
            } else {
                barcodeScanner.setTorchOn();
            }
            // torchOn is this screen's own record, flipped after each request, so it follows
            // button presses rather than reading the device.
            torchOn = !torchOn;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        payMethodAdapter.toggleSelection(position);
        // Polling and the shown code are dropped first so the previous method's code is not left
        // on screen or polled; if the toggle leaves no selection, nothing new is requested.
        stopPayStatusCheck();
        showPayCode(null, null);

        PayMethodData method = payMethodAdapter.getSelectedItem();
        if (method != null) {
            requestPayCode(method);
        }
    }

    @Override
    public void onBarcodeResult(BarcodeResult result) {
        // The scanner keeps delivering results, so this flag drops further scans while one
        // merchant lookup is pending; the response, an error response and an exception all clear
        // it.
        if (scanRequested || TextUtils.isEmpty(result.getText())) {
            return;
        }
        PayMethodData method = payMethodAdapter.getSelectedItem();
        if (method == null) {
            Toast.makeText(this, R.string.msg_select_pay_method, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // 가맹점 QR 코드와 고른 결제 수단으로 가맹점 정보를 조회한다
            DefaultTxMessage message = new DefaultTxMessage();
            // The scanned text goes into the message's phone field and the selected method's name
            // into its name field.
            message.setPhoneField(result.getText());
            message.setNameField(method.getMethodName());
            // Set just before sending so scans arriving meanwhile are dropped; the catch clears it
            // again when sending fails.
            scanRequested = true;
            apiRequester.sendMessageRequest(DefaultTxMessage.TX_CODE, message, true);
        } catch (Exception e) {
            scanRequested = false;
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_request), null);
        }
    }

    /**
     * 결제 수단 목록을 요청한다.
     */
    private void requestPayMethods() {
        try {
            apiRequester.sendMessageRequest(PayMethodListRequest.serviceCode, new PayMethodListRequest(), true);
        } catch (Exception e) {
            // Without a method list the screen cannot be used, so this failure is shown with
            // PayFinishListener rather than leaving the screen open.
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_request), new PayFinishListener(this));
        }
    }

    /**
     * 고른 결제 수단의 결제 코드를 요청한다.
     */
    private void requestPayCode(PayMethodData method) {
        try {
            ZeroRequest request = new ZeroRequest();
            request.setCardNo(method.getMethodName());
            apiRequester.sendMessageRequest(ZeroRequest.REQUEST_CODE, request, true);
        } catch (Exception e) {
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_request), null);
        }
    }

    @Override
    public void showPopup(Context context, String apiConnPathKey, Object result) {
        try {
            if (PayMethodListRequest.serviceCode.equals(apiConnPathKey)) {
                // 결제 수단 목록
                ResultMessage records = new OrgListMessage(result).getRecords();
                payMethods.clear();
                // Records are walked from the first until isRecvEOR, one PayMethodData per record;
                // an empty result leaves the list empty and shows the no-data dialog.
                for (records.moveFirst(); !records.isRecvEOR(); records.moveNext()) {
                    payMethods.add(new PayMethodData(records));
                }
                payMethodAdapter.notifyDataSetChanged();
                if (payMethods.isEmpty()) {
                    ErrorDialogs.showMessageDialog(this, getString(R.string.err_msg_not_pay_data), new PayFinishOnClickListener(this));
                }
            } else if (ZeroRequest.REQUEST_CODE.equals(apiConnPathKey)) {
                // 결제 코드: 보여 주고 결제 여부 확인을 시작한다
                BarcodeMessage payCode = new BarcodeMessage(result);
                showPayCode(payCode.getBarCode(), payCode.getQrCode());
                // The QR code value doubles as the key the status poll reads through
                // getPayStatusKey; checkStatus goes back to STATUS_NONE so the new code is polled
                // even after an earlier confirmation.
                payStatusKey = payCode.getQrCode();
                checkStatus = PAY_CHK_STATUS.STATUS_NONE;
                startPayStatusCheck();
            } else if (DefaultTxMessage.TX_CODE.equals(apiConnPathKey)) {
                // 가맹점 정보: 금액 입력 화면으로
                ParcelablePayData payData = new ParcelablePayData(new AffiliateInfoMessage(result), payMethodAdapter.getSelectedItem().getMethodName());
                Intent intent = new Intent(this, PayAmtInputActivity.class);
                intent.putExtra(IntentExtras.PAY_DATA, payData);
                startActivity(intent);
                // Cleared after the amount screen starts, so a new scan is accepted on return.
                scanRequested = false;
            } else if (ZeroCodeRequest.REQUEST_CODE.equals(apiConnPathKey)) {
                // Poll responses that arrive after the user confirmed a result are ignored.
                if (checkStatus == PAY_CHK_STATUS.CONFIRMED) {
                    return;
                }
                RequestMessage payStatus = new RequestMessage(result);
                if (TextUtils.isEmpty(payStatus.getResponseValue())) {
                    // 아직 결제 전
                    return;
                }
                // Any non-empty response value ends polling; isValueEmpty then tells completion
                // (PayFinishDialogListener) from failure (PayStatusClickListener).
                stopPayStatusCheck();
                if (payStatus.isValueEmpty()) {
                    ErrorDialogs.showMessageDialog(this, getString(R.string.msg_pay_cmpl), new PayFinishDialogListener(this));
                } else {
                    ErrorDialogs.showMessageDialog(this, getString(R.string.msg_pay_fail), new PayStatusClickListener(this));
                }
            }
        } catch (Exception e) {
            // A response that cannot be read also frees the scanner and offers to close the screen
            // through PayFinishOnClickListener.
            scanRequested = false;
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_response), new PayFinishOnClickListener(this));
        }
    }

    @Override
    public void showPopupWithTitle(Context context, String apiConnPathKey, String title, Object result) {
        String message = VolleyRequestHandler.getErrorMessage(this, apiConnPathKey, title, result);
        // Only a failed merchant lookup keeps the screen usable for another scan.
        if (DefaultTxMessage.TX_CODE.equals(apiConnPathKey)) {
            // 다시 스캔할 수 있다
            scanRequested = false;
            ErrorDialogs.showDetailDialog(this, message, title, null);
        } else {
            // Errors for the method list, payment code or status poll stop polling and close
            // through PayFinishListener.
            stopPayStatusCheck();
            ErrorDialogs.showDetailDialog(this, message, title, new PayFinishListener(this));
        }
    }

    /**
     * 결제 코드를 보여 준다. 코드가 없으면 숨긴다.
     */
    private void showPayCode(String barcode, String qrCode) {
        View payCodeView = findViewById(R.id.ll_pay_code);
        // Both values are needed; onItemClick hides the previous code by calling showPayCode(null,
        // null), and hiding restores brightness.
        if (TextUtils.isEmpty(barcode) || TextUtils.isEmpty(qrCode)) {
            payCodeView.setVisibility(View.GONE);
            brightnessHelper.restoreBrightness();
            return;
        }
        try {
            // The barcode is drawn as CODE_128 at 560 by 140 pixels and the QR code at 320 by 320,
            // with the barcode number as text; an encoding failure shows the data error and leaves
            // visibility as it was.
            BarcodeEncoder encoder = new BarcodeEncoder();
            ((ImageView) findViewById(R.id.iv_pay_barcode)).setImageBitmap(encoder.encodeBitmap(barcode, BarcodeFormat.CODE_128, 560, 140));
            ((ImageView) findViewById(R.id.iv_pay_qr_code)).setImageBitmap(encoder.encodeBitmap(qrCode, BarcodeFormat.QR_CODE, 320, 320));
            ((TextView) findViewById(R.id.tv_pay_barcode_number)).setText(barcode);
            payCodeView.setVisibility(View.VISIBLE);
            // Brightness is raised only once the code is visible; restoreBrightness on hiding and
            // in onDestroy undoes it.
            brightnessHelper.setMaxBrightness();
        } catch (Exception e) {
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_data), null);
        }
    }

    /**
     * 3초마다 결제 여부를 확인한다.
     */
    private void startPayStatusCheck() {
        // Stopping first keeps at most one timer running; a cancelled Timer cannot be scheduled
        // again, so a new one is created each time.
        stopPayStatusCheck();
        payStatusTimer = new Timer();
        // The first check runs 3000 ms after start, then every 3000 ms on the Timer's own thread,
        // until stopPayStatusCheck cancels it.
        payStatusTimer.scheduleAtFixedRate(new PayStatusTimerTask(this, apiRequester), 3000, 3000);
    }

    private void stopPayStatusCheck() {
        if (payStatusTimer != null) {
            payStatusTimer.cancel();
            payStatusTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
        // Polling resumes on return only if a payment code was received and its result not yet
        // confirmed.
        if (payStatusKey != null && checkStatus != PAY_CHK_STATUS.CONFIRMED) {
            startPayStatusCheck();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
        // Stopped on pause so no status requests are sent while the screen is hidden.
        stopPayStatusCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
        // Restored here as well, since the screen can be destroyed while a code is still shown at
        // full brightness.
        brightnessHelper.restoreBrightness();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 결제 상태 확인 작업과 다이얼로그 리스너에서 사용하는 접근자

    public static String getPayStatusKey(PayActivity activity) {
        // Read by the status task to know which code to ask about.
        return activity.payStatusKey;
    }

    public static void setCheckStatus(PayActivity activity, PAY_CHK_STATUS status) {
        // The only way code outside this class moves checkStatus, e.g. to CONFIRMED once the user
        // has seen the result.
        activity.checkStatus = status;
    }
}
