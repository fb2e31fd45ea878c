// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode), decoding with ZXing core
// (Maven com.google.zxing:core).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The scan view that decodes with ZXing. */
public class ZXingView extends QRCodeView {

    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(BarcodeType.HIGH_FREQUENCY, null);
    }

    /** Chooses the formats to look for; CUSTOM takes the given hints. */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
        barcodeType = type;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (type == BarcodeType.CUSTOM && hintMap != null) {
            hints.putAll(hintMap);
        } else {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formatsOf(type));
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
    }

    private static List<BarcodeFormat> formatsOf(BarcodeType type) {
        List<BarcodeFormat> formats = new ArrayList<>();
        switch (type) {
            case ONLY_QR_CODE:
                formats.add(BarcodeFormat.QR_CODE);
                break;
            case ONLY_CODE_128:
                formats.add(BarcodeFormat.CODE_128);
                break;
            case ONLY_EAN_13:
                formats.add(BarcodeFormat.EAN_13);
                break;
            case TWO_DIMENSION:
                formats.add(BarcodeFormat.QR_CODE);
                formats.add(BarcodeFormat.DATA_MATRIX);
                formats.add(BarcodeFormat.PDF_417);
                formats.add(BarcodeFormat.AZTEC);
                break;
            case ONE_DIMENSION:
                formats.add(BarcodeFormat.CODABAR);
                formats.add(BarcodeFormat.CODE_39);
                formats.add(BarcodeFormat.CODE_93);
                formats.add(BarcodeFormat.CODE_128);
                formats.add(BarcodeFormat.EAN_8);
                formats.add(BarcodeFormat.EAN_13);
                formats.add(BarcodeFormat.ITF);
                formats.add(BarcodeFormat.UPC_A);
                formats.add(BarcodeFormat.UPC_E);
                break;
            case HIGH_FREQUENCY:
                formats.add(BarcodeFormat.QR_CODE);
                formats.add(BarcodeFormat.UPC_A);
                formats.add(BarcodeFormat.EAN_13);
                formats.add(BarcodeFormat.CODE_128);
                break;
            default:
                for (BarcodeFormat format : BarcodeFormat.values()) {
                    formats.add(format);
                }
        }
        return formats;
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        // Decodes the frame unrotated, as the camera gives it, whereas the library turns portrait
        // frames before decoding.
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private String decode(LuminanceSource source) {
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
