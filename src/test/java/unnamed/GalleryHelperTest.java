/*
 * Round-trips a QR code through an image file. ZXing's BarcodeEncoder draws the code, save writes
 * the bitmap as a PNG into a JUnit temporary folder, and GalleryHelper.readQrCode reads it back
 * from the file path. NATIVE graphics mode runs Android's real bitmap code under Robolectric, so
 * the saved file holds the drawn pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** 갤러리 QR: 이미지 파일의 QR 코드를 읽고, 코드가 없는 이미지는 null 이다. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryHelperTest {
    /**
     * The rule creates a fresh folder for each test and deletes it, with its files, afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String save(Bitmap bitmap, String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void readsTheQrCodeOfAnImageFile() throws Exception {
        // A 300 by 300 pixel code; the decoded text must equal the encoded string exactly.
        String path = save(new BarcodeEncoder().encodeBitmap("GIFT-QR-0042", BarcodeFormat.QR_CODE, 300, 300), "qr.png");
        assertEquals("GIFT-QR-0042", GalleryHelper.readQrCode(RuntimeEnvironment.getApplication(), path));

        // A plain white 200 by 200 image with no code must give null, not an empty string or an
        // exception.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        assertNull(GalleryHelper.readQrCode(RuntimeEnvironment.getApplication(), save(blank, "blank.png")));
    }
}
