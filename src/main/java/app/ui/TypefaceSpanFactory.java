package app.ui;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanFactory {
    /**
     * The TypefaceSpan(Typeface) constructor exists only from Android API 28.
     */
    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
