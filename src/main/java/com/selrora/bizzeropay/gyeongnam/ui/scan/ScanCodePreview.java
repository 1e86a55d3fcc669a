/*
 * A camera preview that feeds frames from a CameraSource into a BarcodeDetector limited to QR
 * codes. setBarcodeProcessor must be called before startCamera, because startCamera builds the
 * CameraSource around whatever detector is set at that moment. An optional PrefState picks the
 * lens and the autofocus setting. Without it, the back camera with autofocus is used.
 * releaseCamera frees the source and clears the field, while stopCamera only stops the frames and
 * keeps the source object.
 */
package com.selrora.bizzeropay.gyeongnam.ui.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.selrora.bizzeropay.gyeongnam.camera.ui.CameraPreview;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.brilalin.sws.log.DevLog;

import java.io.IOException;

import unnamed.ErrorDialogs;
import unnamed.LogPrefixProvider;
import unnamed.PrefState;
import unnamed.SessionTimer;

public class ScanCodePreview extends CameraPreview {
	/**
	 * getClass gives the runtime class, so a subclass logs under its own name.
	 */
	private final String logTag = getClass().getSimpleName();

	private CameraSource cameraSource;
	private BarcodeDetector barcodeDetector;
    /**
     * This stays null until setCameraConfig is called, and null makes startCamera use the default
     * settings.
     */
    private PrefState cameraConfig;

	public ScanCodePreview(Context context) {
		super(context);
	}

	public ScanCodePreview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScanCodePreview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public void startCamera(SurfaceHolder holder) {
		DevLog.iLog(logTag, SessionTimer.decode(""));

		try {
            StringBuilder logMsgBuilder = new StringBuilder();
            // Logs the view's size at start time. Both values are zero if the view has not been
            // laid out yet.
            logMsgBuilder.append(LogPrefixProvider.decode("")).append(getWidth()).append(SessionTimer.decode("")).append(getHeight());

			DevLog.devLog(logTag, logMsgBuilder.toString());

            if(cameraConfig == null) {  // 카메라 설정이 없으면 기본 값으로 실행한다
                // The requested preview size is width by width, a square. CameraSource picks the
                // closest size the camera supports.
                cameraSource =
                        new CameraSource.Builder(context, barcodeDetector)
                                .setFacing(CameraSource.CAMERA_FACING_BACK)
                                .setRequestedFps(30.0f)
                                .setRequestedPreviewSize(getWidth(), getWidth())
                                .setAutoFocusEnabled(true)
                                .build();
            } else {                    // 카메라 설정 값을 기준으로 실행한다
                // If isRetryCountZero is true the back camera is used, otherwise the front camera.
                // isEnabled decides autofocus.
                cameraSource =
                        new CameraSource.Builder(context, barcodeDetector)
                                .setFacing(cameraConfig.isRetryCountZero() ? CameraSource.CAMERA_FACING_BACK : CameraSource.CAMERA_FACING_FRONT)
                                .setRequestedFps(30.0f)
                                .setRequestedPreviewSize(getWidth(), getWidth())
                                .setAutoFocusEnabled(cameraConfig.isEnabled())
                                .build();
            }

			// start throws IOException if the surface cannot be used, and SecurityException
			// without camera permission. The latter only goes to printStackTraceIfDebug, with no
			// dialog, so the preview stays blank.
			cameraSource.start(holder);
		} catch (IOException e) {
			ErrorDialogs.showErrorDialog(context, e, this.getClass(), null);
		} catch(SecurityException e) {
			ErrorDialogs.printStackTraceIfDebug(e);
		}
	}

	public void releaseCamera() {
        StringBuilder devLogBuilder = new StringBuilder();
        devLogBuilder.append(LogPrefixProvider.decode("")).append(cameraSource == null);
		DevLog.eLog(logTag, devLogBuilder.toString());

		if(cameraSource != null) {
			cameraSource.release();
			// Clearing the field makes a second release call, or a later stopCamera, a no-op.
			cameraSource = null;
		}
	}

	public void stopCamera() {
        StringBuilder devLogBuilder = new StringBuilder();
		devLogBuilder.append(SessionTimer.decode("")).append(cameraSource == null);
		DevLog.eLog(logTag, devLogBuilder.toString());

		if(cameraSource != null) {
			// stop keeps the source object, so releaseCamera can still free it later.
			cameraSource.stop();
		}
	}

	/**
	 * Barcode Detector와 Processor를 설정한다.
	 * @param barcodeProcessor
	 */
	public void setBarcodeProcessor(Detector.Processor<Barcode> barcodeProcessor) {
		// QR 코드를 검출하기 위해 바코드 검출기를 포맷과 함께 생성한다
		barcodeDetector =
				new BarcodeDetector.Builder(context)
						.setBarcodeFormats(Barcode.QR_CODE)
						.build();

		// The processor receives the QR codes the detector finds in each frame.
		barcodeDetector.setProcessor(barcodeProcessor);
	}

    public void setCameraConfig(PrefState config) {
        // The new config takes effect only on the next startCamera call.
        this.cameraConfig = config;
    }
}
