// Stand-in for the ly fastdevelop utility library (com.ly.fastdevelop).
package com.ly.fastdevelop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class BitmapUtil {
    private BitmapUtil() {
    }

    /** Decodes a drawable resource, scaled down by powers of two until neither side exceeds maxSize. */
    public static Bitmap decodeResource(int resId, Context context, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sample = 1;
        while (maxSize > 0 && (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /** A copy of the bitmap framed by a border of the given colour and width. */
    public static Bitmap addBorder(Bitmap bitmap, int color, int borderWidth) {
        if (bitmap == null) {
            return null;
        }
        Bitmap framed = Bitmap.createBitmap(bitmap.getWidth() + 2 * borderWidth, bitmap.getHeight() + 2 * borderWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, borderWidth, borderWidth, null);
        return framed;
    }
}
