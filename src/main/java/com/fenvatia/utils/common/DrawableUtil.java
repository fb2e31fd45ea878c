/*
 * Resolves a drawable resource through ContextCompat, which works across Android versions and
 * applies the context's theme.
 */
package com.fenvatia.utils.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable lookup.
 */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
