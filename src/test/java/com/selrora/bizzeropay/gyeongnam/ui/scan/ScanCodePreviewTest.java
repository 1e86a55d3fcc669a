/*
 * Checks the camera QR preview view outside its usual screen. The test adds a back camera to
 * ShadowCamera, places the preview in a plain Activity at 480 by 640, gives it a barcode processor
 * and then calls the surface callbacks by hand. surfaceCreated must open the camera and preview
 * into the view's holder, and surfaceDestroyed must release it.
 */
package com.selrora.bizzeropay.gyeongnam.ui.scan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;

/** 카메라 QR 미리보기: 화면이 만들어지면 뒤 카메라를 열어 미리보기를 시작하고, 화면이 없어지면 멈춘다. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodePreviewTest {

    @Test
    public void surfaceCallbacksStartAndStopTheCamera() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera at id 0, so there is a camera to open.
        ShadowCamera.addCameraInfo(0, back);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCodePreview preview = new ScanCodePreview(activity);
        activity.setContentView(preview, new ViewGroup.LayoutParams(480, 640));
        // 0x40000000 is MeasureSpec.EXACTLY, so the view is measured at exactly 480 by 640 before
        // layout.
        preview.measure(480 | 0x40000000, 640 | 0x40000000);
        preview.layout(0, 0, 480, 640);
        // An empty processor, because the test checks only the camera and not detections.
        preview.setBarcodeProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
            }
        });

        // The fake holder keeps the callbacks the preview registered, and calling them directly
        // drives the camera start and stop.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = openedCamera(preview);
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(holder, shadowOf(camera).getPreviewDisplay());

        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(shadowOf(camera).isReleased());
        // Called after the camera has already been released, and expected to raise no error.
        preview.releaseCamera();
    }

    /** CameraSource 가 연 카메라 */
    private static Camera openedCamera(ScanCodePreview preview) throws Exception {
        // Reads the preview's private cameraSource, then the first Camera-typed field of
        // CameraSource. It returns null when there is none, so the assertNotNull in the test fails
        // clearly.
        Field sourceField = ScanCodePreview.class.getDeclaredField("cameraSource");
        sourceField.setAccessible(true);
        CameraSource source = (CameraSource) sourceField.get(preview);
        for (Field field : CameraSource.class.getDeclaredFields()) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                return (Camera) field.get(source);
            }
        }
        return null;
    }
}
