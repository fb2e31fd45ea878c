package app.util7;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Text sizes in pixels for custom drawing, measured with the given paint.
 */
public final class TextMeasureUtils {

    private TextMeasureUtils() {
    }

    /** Advance width of the text. */
    public static float measureWidth(String text, Paint paint) {
        return text == null ? 0f : paint.measureText(text);
    }

    public static float measureText(String text, Paint paint) {
        return measureWidth(text, paint);
    }

    public static float measureTextWidth(String text, Paint paint) {
        return measureWidth(text, paint);
    }

    public static float getTextWidth(String text, Paint paint) {
        return measureWidth(text, paint);
    }

    public static float getTextWidth(Paint paint, String text) {
        return measureWidth(text, paint);
    }

    /** Line height of the paint's font (descent minus ascent). */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static float measureTextHeight(Paint paint) {
        return getTextHeight(paint);
    }

    /** Height of the text's ink bounds, written into bounds. */
    public static float getTextHeight(Paint paint, String text, Rect bounds) {
        bounds.setEmpty();
        if (text != null) {
            paint.getTextBounds(text, 0, text.length(), bounds);
        }
        return bounds.height();
    }
}
