/*
 * Adapts an Android Bitmap to the ZXing LuminanceSource. The constructor reads every pixel once
 * and keeps one gray byte per pixel in row-major order.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {
    private byte[] luminance;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
        this.luminance = new byte[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Gray = (R + 2G + B) / 4, ignoring alpha; e.g. R=128, G=64, B=192 gives
            // (128+128+192)/4 = 112. Results above 127 read as negative Java bytes.
            this.luminance[i] = (byte) (((pixel >> 16 & 0xff) + 2 * (pixel >> 8 & 0xff) + (pixel & 0xff)) / 4);
        }
    }

    /**
     * Row y starts at offset y*width; row must be non-null and at least width long.
     */
    public byte[] getRow(int y, byte[] row) {
        System.arraycopy(this.luminance, y * getWidth(), row, 0, getWidth());
        return row;
    }

    /**
     * Returns the internal array itself, so caller writes change later getRow results.
     */
    public byte[] getMatrix() {
        return this.luminance;
    }
}
