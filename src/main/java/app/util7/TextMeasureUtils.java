package app.util7;

import android.graphics.Paint;

/**
 * Text measurements for custom views: the advance width of a string and the line height of a
 * paint's font.
 */
public final class TextMeasureUtils {

    private TextMeasureUtils() {
    }

    /** The advance width of text drawn with paint; 0 for null text. */
    public static float measureText(String text, Paint paint) {
        return text == null ? 0f : paint.measureText(text);
    }

    public static float measureWidth(String text, Paint paint) {
        return measureText(text, paint);
    }

    public static float measureTextWidth(String text, Paint paint) {
        return measureText(text, paint);
    }

    public static float getTextWidth(String text, Paint paint) {
        return measureText(text, paint);
    }

    /** The height of one line of the paint's font, from ascent to descent. */
    public static float measureTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    public static float getTextHeight(Paint paint) {
        return measureTextHeight(paint);
    }
}
