/*
 * Static helpers for reading a QR code from a gallery image with ZXing: request storage
 * permission, open the image picker, decode a chosen file by path, and log the text that was read.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.brilalin.sws.log.DevLog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.FileInputStream;

/**
 * 갤러리 이미지에서 QR 코드를 읽는다.
 */
public class GalleryHelper {
    private static final String TAG = "GalleryHelper";

    /**
     * 갤러리(저장소) 권한이 없으면 요청한다 (4098).
     * @return 권한을 요청했으면 true, 이미 있으면 false
     */
    public static boolean hasGalleryPermission(Activity activity) {
        return PermissionUtil.requestPermissions(activity, PermissionRequestCodes.requestStorage, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 갤러리에서 이미지를 고른다. 결과는 10244 로 받는다.
     */
    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picker answers in onActivityResult with a content URI, while readQrCode needs a file
        // path.
        activity.startActivityForResult(intent, ApiCodes.value10244);
    }

    /**
     * 이미지 파일의 QR 코드를 읽는다.
     * @return QR 코드 문자열, 읽지 못하면 null
     */
    public static String readQrCode(Context context, String path) {
        // try-with-resources closes the stream on every path, including the early null return.
        try (FileInputStream in = new FileInputStream(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // HybridBinarizer turns the bitmap's luminance into black and white for the reader;
            // decode throws when no QR code is found, and the catch below turns that into null.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap))));
            bitmap.recycle();
            return result.getText();
        } catch (Exception e) {
            // Any failure, such as a missing file, no code found or a checksum error, yields null.
            ErrorDialogs.printStackTraceIfDebug(e);
            return null;
        }
    }

    /**
     * 읽은 QR 코드 문자열을 남긴다.
     */
    public static void processQrText(String text) {
        DevLog.iLog(TAG, text);
    }
}
