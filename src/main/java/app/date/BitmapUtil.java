/*
 * Converts data-URL text to a Bitmap, turns a Bitmap into PNG bytes, and resizes a Bitmap to a
 * target size. A null or recycled bitmap gives null instead of an exception.
 */
package app.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    public static Bitmap decodeDataUrl(String dataUrl) {
        try {
            // Uses the text between the first and second comma as the Base64 payload. Input with
            // no comma throws here, and the catch below turns that into null.
            String base64Data = dataUrl.split(",")[1];
            byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return null;
        } else if (bitmap.isRecycled()) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // The compressed bytes are already in baos, so recycling here does not change the returned
        // array.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] pngBytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
        }
        return pngBytes;
    }

    public static Bitmap scale(Bitmap bitmap, double width, double height) {
        if (bitmap == null) {
            return null;
        } else if (bitmap.isRecycled()) {
            return null;
        } else if (width <= 0 || height <= 0) { // 目标尺寸必须为正数，所以这里拦截
            return null;
        }

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each factor is the target size divided by the current size. For example, a 200x100
        // bitmap scaled to 50 by 50 uses 0.25 and 0.5. Passing true to createBitmap turns on
        // filtering while scaling.
        matrix.postScale(((float) width / bitmapWidth),
                ((float) height / bitmapHeight));
        return Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix,
                true);
    }
}
