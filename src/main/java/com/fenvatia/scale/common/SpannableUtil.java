package com.fenvatia.scale.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Older-version helper, written from its caller (the older weight report's curve page): the last
 * {@code suffixLength} characters of a value (its unit, " kg" or " %") are drawn smaller and in
 * another colour than the number before them.
 */
public final class SpannableUtil {

    private SpannableUtil() {
    }

    public static SpannableString createSpan(String text, int suffixLength, float relativeSize, int color) {
        SpannableString span = new SpannableString(text);
        int start = Math.max(0, text.length() - suffixLength);
        if (start < text.length()) {
            span.setSpan(new RelativeSizeSpan(relativeSize), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
