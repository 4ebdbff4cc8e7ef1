/*
 * Turns every pixel into one grey byte in the constructor and stores the bytes row by row, width *
 * height of them. getRow copies one row out, and getMatrix hands over the whole array.
 */
package image;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * A bitmap's pixels as the grey levels ZXing decodes from.
 */
public final class BitmapLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The stride equals the width, so rows are packed with no gaps; getRow's y * width offset
        // relies on this.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Green counts twice, as the eye weighs it: (r + 2g + b) / 4.
            luminances[i] = (byte) ((((p >> 16) & 0xff) + 2 * ((p >> 8) & 0xff) + (p & 0xff)) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // Returns the array itself, so writes by the caller change this source's data.
        return luminances;
    }
}
