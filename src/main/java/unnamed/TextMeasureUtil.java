package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Text sizes for custom drawing.
 */
public final class TextMeasureUtil {

    private TextMeasureUtil() {
    }

    /** The text's bounding height; bounds receives the bounds. */
    public static int getTextHeight(Paint paint, String text, Rect bounds) {
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /** The baseline y that centres the paint's text on centerY. */
    public static float getTextBaseline(Paint paint, float centerY) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return centerY - (metrics.ascent + metrics.descent) / 2;
    }

    public static int measureTextHeight(Paint paint, String text, Rect bounds) {
        return getTextHeight(paint, text, bounds);
    }

    public static float measureTextWidth(Paint paint, String text) {
        return getTextWidth(paint, text);
    }

    public static float measureBaseline(Paint paint, float centerY) {
        return getTextBaseline(paint, centerY);
    }
}
