package com.fenvatia.utils.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Images from Base64 text.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Decodes Base64 image data, with or without a data: prefix; null when it is not an image. */
    public static Bitmap decodeImage(String data) {
        if (data == null) {
            return null;
        }
        int comma = data.indexOf("base64,");
        String body = comma >= 0 ? data.substring(comma + 7) : data;
        try {
            byte[] bytes = Base64.decode(body, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
