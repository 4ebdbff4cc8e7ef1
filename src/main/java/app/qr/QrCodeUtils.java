package app.qr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code for a text with zxing: {@code QrCodeUtils.create(text).logo(d).margin(1).into(view)}.
 * A logo covers the middle fifth; the high error correction level keeps the code readable under it.
 */
public final class QrCodeUtils {
    private static final int DEFAULT_SIZE = 600;

    private final String content;
    private Drawable logo;
    private int margin = 4;

    private QrCodeUtils(String content) {
        this.content = content;
    }

    public static QrCodeUtils create(String content) {
        return new QrCodeUtils(content);
    }

    public QrCodeUtils logo(Drawable logo) {
        this.logo = logo;
        return this;
    }

    /** The quiet zone around the code, in modules. */
    public QrCodeUtils margin(int margin) {
        this.margin = margin;
        return this;
    }

    /** The code as a square bitmap of the given side, black on white. */
    public Bitmap build(int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            int side = width / 5;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            Bitmap logoBitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            logo.setBounds(0, 0, side, side);
            logo.draw(new Canvas(logoBitmap));
            new Canvas(bitmap).drawBitmap(logoBitmap, left, top, null);
        }
        return bitmap;
    }

    /** Draws the code at the view's width (or a default side before layout) and shows it. */
    public void into(ImageView view) {
        int size = view.getWidth() > 0 ? view.getWidth() : DEFAULT_SIZE;
        view.setImageBitmap(build(size));
    }
}
