/*
 * Drives the mobile gift payment screen. It looks up and wires the activity's views, renders a
 * value as a CODE_128 barcode or a QR code with ZXing into both the main and preview image views,
 * formats the amount, balance title and remaining-time text, and sets up the camera scanner. The
 * rendering methods set the qrReady and barcodeReady flags, which other classes read through
 * static accessors along with the countdown timer and the activity. The constructor must run
 * first, since every view field is assigned there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pay.MobileGiftPayActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.util.ComUtil;

import java.text.DecimalFormat;
import java.util.EnumMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class GiftPayViewHolder {
    public ViewGroup qrCodeFrame;
    public ViewGroup corner_camera;
    public TextView tv_barcode_number;
    public ImageView iv_barcode;
    public ImageView iv_qr_code;
    private DecoratedBarcodeView barcodeScanner;
    public TextView tv_total_amt;
    public TextView tv_valid_time;
    public TextView tv_zppNm;
    public FrameLayout fl_loading_data;
    public ProgressBar progress_loading_data;
    public BarcodeCaptureManager captureManager;

    /**
     * Each flag is cleared when its show method starts and is set only after the bitmap reaches
     * both image views, so a failed render leaves it false.
     */
    private boolean qrReady = false;
    private boolean barcodeReady = false;

    private MobileGiftPayActivity activity;
    public View view_hide_camera;
    public SeekBar corner_camera_seek_bar;
    public TextView tv_toggle_match_parent;
    public ImageView iv_match_parent;

    public View view_session_desc_small;
    public View view_session_desc_big;

    public ViewGroup view_parent_frame;

    /**
     * Holds the latest timer from startCountDown, which cancels any previous one before replacing
     * it.
     */
    private CountDownTimer countDownTimer;

    public View view_preview_code;
    public View view_preview_barcode;
    public ImageView iv_preview_barcode;
    public ImageView iv_preview_qr_code;
    public TextView tv_preview_barcode_number;

    public ConstraintLayout barcodesView;
    public ConstraintLayout sessionTimeoutView;

    public SlidingPanelTouchListener touchHandler;

    // 끝 글자부터 두 키를 번갈아 XOR 한다
    public static String xorAlgDecrypt(Object encrypted) {
        String encryptedStr = (String) encrypted;
        char[] result = new char[encryptedStr.length()];
        // Keys alternate between 0x56 and 0x34 (0x56 ^ 0x62). Because this is XOR, running it
        // twice returns the input.
        for(int i = result.length-1, key = 0x56; i >= 0; --i, key ^= 0x62) {
            result[i] = (char)(encryptedStr.charAt(i) ^ key);
        }
        return new String(result);
    }

    /**
     * Gives the same result as xorAlgDecrypt, as does decodeString below.
     */
    public static String decodeXor(Object encoded) {
        return xorAlgDecrypt(encoded);
    }

    public static String decodeString(Object encoded) {
        return xorAlgDecrypt(encoded);
    }


    /**
     * findViewById only finds views in a layout the activity has already set, so the content view
     * must be in place. A missing frame_qr_code would fail at setOnTouchListener.
     */
    public GiftPayViewHolder(MobileGiftPayActivity activity) {
        this.activity = activity;
        qrCodeFrame = (ViewGroup) activity.findViewById(R.id.frame_qr_code);
        view_parent_frame = (ViewGroup) activity.findViewById(R.id.view_parent_frame);
        corner_camera_seek_bar = (SeekBar) activity.findViewById(R.id.corner_camera_seek_bar);
        iv_match_parent = (ImageView) activity.findViewById(R.id.iv_match_parent);
        tv_toggle_match_parent = (TextView) activity.findViewById(R.id.tv_toggle_match_parent);
        tv_barcode_number = (TextView) activity.findViewById(R.id.tv_barcode_number);
        view_hide_camera = activity.findViewById(R.id.view_hide_camera);
        corner_camera = (ViewGroup) activity.findViewById(R.id.corner_camera);
        view_session_desc_small = activity.findViewById(R.id.view_session_desc_small);
        view_session_desc_big = activity.findViewById(R.id.view_session_desc_big);
        tv_total_amt = (TextView) activity.findViewById(R.id.tv_total_amt);
        tv_valid_time = (TextView) activity.findViewById(R.id.tv_valid_time);
        tv_zppNm = (TextView) activity.findViewById(R.id.tv_zppNm);
        iv_barcode = (ImageView) activity.findViewById(R.id.iv_barcode);
        iv_qr_code = (ImageView) activity.findViewById(R.id.iv_qr_code);
        barcodesView = (ConstraintLayout) activity.findViewById(R.id.view_barcodes);
        sessionTimeoutView = (ConstraintLayout) activity.findViewById(R.id.view_session_timeout);
        fl_loading_data = (FrameLayout) activity.findViewById(R.id.fl_loading_data);
        progress_loading_data = (ProgressBar) activity.findViewById(R.id.progress_loading_data);
        barcodeScanner = (DecoratedBarcodeView) activity.findViewById(R.id.zxing_barcode_scanner);
        view_preview_code = activity.findViewById(R.id.view_preview_code);
        view_preview_barcode = activity.findViewById(R.id.view_preview_barcode);
        iv_preview_barcode = (ImageView) activity.findViewById(R.id.iv_preview_barcode);
        iv_preview_qr_code = (ImageView) activity.findViewById(R.id.iv_preview_qr_code);
        tv_preview_barcode_number = (TextView) activity.findViewById(R.id.tv_preview_barcode_number);

        // One listener is shared: each ViewTouchListener below gets the same qrCodeFrame and
        // touchHandler, plus a click target that is the activity or onToggleMatchParentClick.
        touchHandler = new SlidingPanelTouchListener(activity, this);
        qrCodeFrame.setOnTouchListener(touchHandler);

        // Tab 1 starts selected and gets no click listener; only tabs 2 and 3 report clicks to the
        // activity.
        activity.findViewById(R.id.btn_tab_1).setSelected(true);

        activity.findViewById(R.id.btn_tab_2).setOnClickListener(activity);
        activity.findViewById(R.id.btn_tab_3).setOnClickListener(activity);

        activity.findViewById(R.id.toggle_match_parent).setOnTouchListener(
                new ViewTouchListener(qrCodeFrame, touchHandler, this::onToggleMatchParentClick));

        activity.findViewById(R.id.ll_info).setOnTouchListener(
                new ViewTouchListener(qrCodeFrame, touchHandler, activity));

        activity.findViewById(R.id.iv_reload).setOnTouchListener(
                new ViewTouchListener(qrCodeFrame, touchHandler, activity));

        activity.findViewById(R.id.btn_re_generate_qr).setOnTouchListener(
                new ViewTouchListener(qrCodeFrame, touchHandler, activity));

        activity.findViewById(R.id.iv_barcode).setOnTouchListener(
                new ViewTouchListener(qrCodeFrame, touchHandler, activity));

        activity.findViewById(R.id.iv_qr_code).setOnTouchListener(
                new ViewTouchListener(qrCodeFrame, touchHandler, activity));

        activity.findViewById(R.id.iv_preview_barcode).setOnTouchListener(
                new ViewTouchListener(qrCodeFrame, touchHandler, activity));

        activity.findViewById(R.id.iv_preview_qr_code).setOnTouchListener(
                new ViewTouchListener(qrCodeFrame, touchHandler, activity));
    }

    /**
     * Both branches hide the preview. Only showing resets the valid-time text to its default
     * string.
     */
    public void setLoadingVisible(boolean show) {
        if (show) {
            tv_valid_time.setText(R.string.mobile_gift_default_timer);
            view_preview_code.setVisibility(View.GONE);
            fl_loading_data.setVisibility(View.VISIBLE);
        } else {
            view_preview_code.setVisibility(View.GONE);
            fl_loading_data.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the barcode to iv_barcode's measured size. Before layout that size is 0 and
     * Bitmap.createBitmap throws; the catch prints the error, keeps the old images and leaves
     * barcodeReady false.
     */
    public void showBarcode(String value) {
        barcodeReady = false;
        try {
            DevLog.eLog(StringCodec.decode(""), TextCodec.decode(""));
            Map<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
            // The character-set hint is added once any character is above 0xFF. "A12" gets no
            // hint, while a string with a Hangul syllable gets it; later matches put the same
            // value again.
            for (int i = 0; i < value.length(); i++) {
                char ch = value.charAt(i);
                if (ch > 0xFF) {
                    hintMap.put(EncodeHintType.CHARACTER_SET, StringCodec.decode(""));
                }
            }
            // A margin of 0 keeps ZXing from adding a quiet zone around the code.
            hintMap.put(EncodeHintType.MARGIN, 0);
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            int width = iv_barcode.getMeasuredWidth();
            int height = iv_barcode.getMeasuredHeight();
            BitMatrix bitMatrix = multiFormatWriter.encode(value, BarcodeFormat.CODE_128, width, height, hintMap);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Copies the matrix one pixel at a time, set bits as black and clear bits as white,
            // for width × height setPixel calls.
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            DevLog.eLog(TextCodec.decode(""), StringCodec.decode(""));
            // The same Bitmap object goes to both the main and the preview view.
            iv_barcode.setImageBitmap(bitmap);
            iv_preview_barcode.setImageBitmap(bitmap);
            barcodeReady = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as showBarcode, but uses QR_CODE format, sizes to iv_qr_code and
     * guards qrReady.
     */
    public void showQrCode(String value) {
        qrReady = false;
        try {
            DevLog.eLog(StringCodec.decode(""), TextCodec.decode(""));
            Map<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
            for (int i = 0; i < value.length(); i++) {
                char ch = value.charAt(i);
                if (ch > 0xFF) {
                    hintMap.put(EncodeHintType.CHARACTER_SET, StringCodec.decode(""));
                }
            }
            hintMap.put(EncodeHintType.MARGIN, 0);
            int width = iv_qr_code.getMeasuredWidth();
            int height = iv_qr_code.getMeasuredHeight();
            BitMatrix bitMatrix = new MultiFormatWriter().encode(value, BarcodeFormat.QR_CODE, width, height, hintMap);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            DevLog.eLog(TextCodec.decode(""), StringCodec.decode(""));
            iv_qr_code.setImageBitmap(bitmap);
            iv_preview_qr_code.setImageBitmap(bitmap);
            qrReady = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores the view argument and only asks touchHandler to settle qrCodeFrame.
     */
    private void onToggleMatchParentClick(View v) {
        touchHandler.postSettle(qrCodeFrame);
    }

    public void setBarcodeNumber(String barcodeNumber) {
        try {
            tv_barcode_number.setText(barcodeNumber);
            tv_preview_barcode_number.setText(barcodeNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the amount as a double and truncates it to long before formatting, so "12345.9"
     * formats as 12345. Null or empty input shows decoded fallback text. Non-numeric input throws
     * NumberFormatException, which is caught, leaving the previous text.
     */
    public void setTotalAmount(String total_amt) {
        try {
            DecimalFormat df = new DecimalFormat(StringCodec.decode(""));
            String totalAmt;
            if (!TextUtils.isEmpty(total_amt)) {
                totalAmt = df.format((long) Double.parseDouble(total_amt));
            } else {
                totalAmt = TextCodec.decode("");
            }
            tv_total_amt.setText(totalAmt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the container at once and the preview children 50 ms later. new Handler() uses the
     * calling thread's Looper, so this needs a thread that has one, such as the UI thread.
     */
    private void hideQrPreview() {
        view_preview_code.setVisibility(View.GONE);
        new Handler().postDelayed(this::hidePreviewImages, 50L);
    }

    private void hidePreviewImages() {
        view_preview_barcode.setVisibility(View.GONE);
        iv_preview_qr_code.setVisibility(View.GONE);
    }

    /**
     * Children are switched only while the container is not visible, so an open preview keeps its
     * content. For example, with the barcode preview showing, (false, true, true) leaves the
     * barcode shown until a hide and its 50 ms delay have passed.
     */
    public void setPreviewVisibility(boolean barcodeVisible, boolean qrVisible, boolean show) {
        if (view_preview_code.getVisibility() != View.VISIBLE) {
            view_preview_barcode.setVisibility(barcodeVisible ? View.VISIBLE : View.GONE);
            iv_preview_qr_code.setVisibility(qrVisible ? View.VISIBLE : View.GONE);
        }
        if (show) {
            view_preview_code.setVisibility(View.VISIBLE);
        } else {
            hideQrPreview();
        }
    }

    /**
     * The string resource is a format pattern into which zppNm is placed; a formatting failure is
     * printed and leaves the title unchanged.
     */
    public void setBalanceTitle(String zppNm) {
        try {
            tv_zppNm.setText(String.format(activity.getString(R.string.mobile_gift_payment_balance_title), zppNm));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the scanner's framing rectangle to the full display size, hides the viewfinder and its
     * laser, then hands the view and callback to a BarcodeCaptureManager. That manager is
     * initialized from the activity's intent and saved state, with its missing-camera-permission
     * dialog turned off.
     */
    public void initBarcodeScanner(Bundle savedInstanceState, BarcodeResultListener callback) {
        DevLog.eLog(TextCodec.decode(""), StringCodec.decode(""));
        barcodeScanner.setTorchListener(new TorchStateListener(this));
        ((BarcodeView) barcodeScanner.findViewById(R.id.zxing_barcode_surface)).setFramingRectSize(new Size(ComUtil.getDisplayWidth(activity), ComUtil.getDisplayHeight(activity)));
        ViewfinderView viewfinderView = (ViewfinderView) barcodeScanner.findViewById(R.id.zxing_viewfinder_view);
        viewfinderView.setLaserVisibility(false);
        viewfinderView.setVisibility(View.GONE);
        captureManager = new BarcodeCaptureManager(activity, barcodeScanner, callback);
        captureManager.initializeFromIntent(activity.getIntent(), savedInstanceState);
        captureManager.setShowMissingCameraPermissionDialog(false);
        DevLog.eLog(TextCodec.decode(""), StringCodec.decode(""));
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, prefixes each with decoded text
     * when it is below 10, and joins them with a decoded separator. For example, 125000 ms gives 2
     * minutes and 125 − 120 = 5 seconds.
     */
    private void updateValidTimeText(long time) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time));
        String minutesStr = minutes < 10 ? TextCodec.decode("") + minutes : "" + minutes;
        String secondsStr = seconds < 10 ? StringCodec.decode("") + seconds : "" + seconds;
        String time_str = minutesStr + TextCodec.decode("") + secondsStr;
        tv_valid_time.setText(time_str);
    }

    public void startCountDown(int duration_sec) {
        try {
            if (countDownTimer != null) {
                DevLog.eLog(TextCodec.decode(""), StringCodec.decode(""));
                countDownTimer.cancel();
            }
            // Integer division drops partial minutes: 150 s gives 2 × 60000 = 120000 ms, and
            // anything under 60 s gives 0. The timer then runs one extra second, 121000 ms here,
            // ticking every 1000 ms.
            long timerTime = (duration_sec / 60) * 60000;
            updateValidTimeText(timerTime);
            countDownTimer = new MobileGiftTimer(this, timerTime + 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates its own java.util.Timer and passes it to its PollTask. The task first
     * fires after 1 s and then every 1 s at a fixed rate, on the timer's background thread.
     */
    private void startTimerTicker() {
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new PollTask(this, timer), 1000L, 1000L);
    }

    /**
     * Only the scheduling happens on the UI thread; the PollTask runs themselves stay on the Timer
     * thread.
     */
    public void tickOnUiThread() {
        activity.runOnUiThread(this::startTimerTicker);
    }

    // 타이머와 폴링 작업에서 사용하는 접근자

    public static boolean isQrReady(GiftPayViewHolder holder) {
        return holder.qrReady;
    }

    public static boolean isBarcodeReady(GiftPayViewHolder holder) {
        return holder.barcodeReady;
    }

    public static CountDownTimer getCountDownTimer(GiftPayViewHolder holder) {
        return holder.countDownTimer;
    }

    public static MobileGiftPayActivity getActivity(GiftPayViewHolder holder) {
        return holder.activity;
    }

    /**
     * Routes outside updates through the same formatting that startCountDown uses.
     */
    public static void setValidTime(GiftPayViewHolder holder, long time) {
        holder.updateValidTimeText(time);
    }
}
