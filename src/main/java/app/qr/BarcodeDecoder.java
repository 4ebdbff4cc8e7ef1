/*
 * Decodes a barcode or QR code from an Android bitmap with ZXing. decode halves the image in each
 * dimension and recycles the input. It restricts the reader to a fixed list of linear and 2D
 * formats through POSSIBLE_FORMATS, binarizes the scaled copy with HybridBinarizer and returns the
 * ZXing Result. Null input, or any exception while decoding, yields null.
 */
package app.qr;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import image.BitmapLuminanceSource;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * <pre>
 *     desc  : 二维码解析类
 *
 * </pre>
 */

public final class BarcodeDecoder {
    public static final BarcodeDecoder instance = new BarcodeDecoder();

    public static final Result decode(Bitmap imagePath){
        if (imagePath != null) {
            // Halving reduces the pixel work, e.g. 1080x1920 becomes 540x960, and the true filter
            // flag smooths the downscale.
            Bitmap src = Bitmap.createScaledBitmap(imagePath, imagePath.getWidth() / 2, imagePath.getHeight() / 2, true);
            // The caller's bitmap is recycled here, so it must not be drawn or read after decode
            // returns.
            imagePath.recycle();
            MultiFormatReader reader = new MultiFormatReader();
            Map hints = new Hashtable(2);
            Vector decodeFormats = new Vector();
            if (decodeFormats.isEmpty()) {
                decodeFormats = new Vector();
                
                // 这里设置可扫描的类型，我这里选择了都支持
                Vector vector1 = new Vector(5);
                vector1.add(BarcodeFormat.UPC_A);
                vector1.add(BarcodeFormat.UPC_E);
                vector1.add(BarcodeFormat.EAN_13);
                vector1.add(BarcodeFormat.EAN_8);
                
                Vector vector2 = new Vector(vector1.size() + 4);
                vector2.addAll(vector1);
                vector2.add(BarcodeFormat.CODE_39);
                vector2.add(BarcodeFormat.CODE_93);
                vector2.add(BarcodeFormat.CODE_128);
                vector2.add(BarcodeFormat.ITF);
                
                Vector vector3 = new Vector(1);
                vector3.add(BarcodeFormat.QR_CODE);
                Vector vector4 = new Vector(1);
                vector4.add(BarcodeFormat.DATA_MATRIX);
    
                decodeFormats.addAll(vector2);
                decodeFormats.addAll(vector3);
                decodeFormats.addAll(vector4);
            }
            // The reader tries only the ten formats gathered above.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            reader.setHints(hints);

            Result raw = null;
            try {

                // decodeWithState reuses the hints given to setHints. When no code is found, ZXing
                // throws, the catch below handles it, and raw stays null.
                raw = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(src))));
            }catch (Exception e){
                e.printStackTrace();
            }
            return raw;
        }
        return null;
    }
}
