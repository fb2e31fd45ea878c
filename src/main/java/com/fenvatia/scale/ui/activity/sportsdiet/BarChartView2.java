/*
 * Draws a row of vertical bars, each a rounded rectangle whose bottom edge is at chartHeight and
 * whose top comes from getBarTop. The caller must call setConfig first and then setItems. setItems
 * computes the bar width and gap from the screen width and item count, then redraws; setConfig on
 * its own recomputes nothing. Mode 1 draws wide blue bars with 30dp corners and a gap on each
 * side, while other modes draw narrow orange bars with 2dp corners and one gap per bar. Bars whose
 * value exceeds maxValue reach the top and get a gradient fill.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.date.DensityUtils;

public class BarChartView2 extends View {
    public static final int COLOR_BAR_ORANGE = 0xFFFA2B76;
    public static final int COLOR_BAR_BLUE = 0xFF4A90E2;

    private static final int GRADIENT_START_BLUE = 0xFF4AE2E0;
    private static final int GRADIENT_END_BLUE = COLOR_BAR_BLUE;

    private static final int GRADIENT_START_ORANGE = 0xFFFCE235;
    private static final int GRADIENT_END_ORANGE = COLOR_BAR_ORANGE;

    private static final String TAG = "BarChartView2";

    private BarItem[] items;

    private Paint paint;
    private Paint gradientPaintSmall;
    private Paint gradientPaintLarge;

    private Rect bounds;
    /**
     * Set by setConfig. A value above it draws at full height with the gradient.
     */
    private float maxValue;
    /**
     * Set by computeBarLayout: 50 in mode 1 and 20 otherwise.
     */
    private int minValue;
    private int chartHeight;
    private int barWidth;
    private float barWidthDp;
    private float barGap;
    private int horizontalPadding;
    private int verticalPadding;
    private int screenWidth;
    private int screenHeight;
    private int barLeft;
    private int barRight;
    private int minBarOffset;

    // 1 draws wide rounded blue bars, any other value narrow orange bars
    private int mode;

    public BarChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // These sizes are fixed in pixels at construction. Layout uses the screen width, not the
        // view's measured width.
        Point screenSize = DensityUtils.getScreenSize();
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
        horizontalPadding = DensityUtils.dpToPx(14);
        verticalPadding = DensityUtils.dpToPx(20);
        chartHeight = DensityUtils.dpToPx(120);
        minBarOffset = DensityUtils.dpToPx(5);

        paint = new Paint();
        paint.setStrokeWidth(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setItems has stored a non-empty array.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            if (mode == 1) {
                float top = getBarTop(items[i].value);
                // Mode 1 puts a gap on both sides of each bar: left = i*barWidth +
                // (2i+1)*(barGap+1). For barWidth 30, barGap 10 and i = 2, that is 60 + 5*11 =
                // 115.
                barLeft = (int) (i * barWidth + (i * 2 + 1) * (barGap + 1));
                barRight = barLeft + barWidth;

                RectF rect = new RectF(barLeft, ((int) top), barRight, chartHeight);

                if (items[i].value > maxValue) {
                    canvas.save();
                    // The gradient runs from the bar's top-left corner to its bottom-right corner,
                    // so each over-max bar shades across its own rectangle.
                    LinearGradient shader = new LinearGradient(
                            barLeft, (int) top,
                            barRight, chartHeight,
                            GRADIENT_START_BLUE,
                            GRADIENT_END_BLUE,
                            Shader.TileMode.CLAMP);
                    gradientPaintLarge = new Paint();
                    gradientPaintLarge.setShader(shader);
                    gradientPaintLarge.setColor(GRADIENT_START_BLUE);

                    canvas.drawRoundRect(rect, DensityUtils.dpToPx(30), DensityUtils.dpToPx(30), gradientPaintLarge);
                    canvas.restore();
                } else {
                    paint.setColor(COLOR_BAR_BLUE);
                    canvas.drawRoundRect(rect, DensityUtils.dpToPx(30), DensityUtils.dpToPx(30), paint);
                }
            } else {
                float top = getBarTop(items[i].value);
                // Other modes put one gap before each bar after the first: left = i*barWidth +
                // (barGap+0.5)*i. For barWidth 8, barGap 20 and i = 3, that is 24 + 61.5 = 85.5,
                // which truncates to 85.
                barLeft = (int) (i * barWidth + (barGap + 0.5) * i);
                barRight = barLeft + barWidth;

                RectF rect = new RectF(barLeft, ((int) top), barRight, chartHeight);

                if (items[i].value > maxValue) {
                    canvas.save();
                    LinearGradient shader = new LinearGradient(
                            barLeft, (int) top,
                            barRight, chartHeight,
                            GRADIENT_START_ORANGE,
                            GRADIENT_END_ORANGE,
                            Shader.TileMode.CLAMP);
                    gradientPaintSmall = new Paint();
                    gradientPaintSmall.setShader(shader);
                    gradientPaintSmall.setColor(GRADIENT_START_ORANGE);

                    canvas.drawRoundRect(rect, DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), gradientPaintSmall);
                    canvas.restore();
                } else {
                    paint.setColor(COLOR_BAR_ORANGE);
                    canvas.drawRoundRect(rect, DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), paint);
                }
            }


        }
    }

    /**
     * Maps a value to the y coordinate of the bar's top edge.
     */
    public float getBarTop(float value) {

        // Y grows downward and every bar ends at chartHeight. A value of 0 gives no bar, a value
        // below minValue a stub of minBarOffset, and a value above maxValue the full height. In
        // between the map is linear: with chartHeight 120, minBarOffset 5, range 50 to 250 and
        // value 150, top = 115*0.5 = 57.5.
        if (value == 0) {
            return chartHeight;
        } else {
            if (value < minValue) {
                return (chartHeight - minBarOffset);
            } else if (value > maxValue) {
                return 0f;
            } else {
                return (chartHeight - minBarOffset) * (1 - (value - minValue) / (maxValue - minValue));
            }
        }
    }

    /**
     * Must be called before setItems, because computeBarLayout reads mode and barWidthDp. A later
     * change takes effect only on the next setItems.
     */
    public void setConfig(int mode, int maxValue, float barWidthDp) {
        this.mode = mode;
        this.maxValue = maxValue;
        this.barWidthDp = barWidthDp;
    }

    public BarItem[] getItems() {
        return items;
    }

    /**
     * Null throws. An empty array is ignored, and the previously stored items stay.
     */
    public void setItems(BarItem[] items) {
        if (items == null) {
            throw new RuntimeException("BarChartView2.setItems(): the param items cannot be null.");
        }
        if (items.length == 0) {
            return;
        }
        this.items = items;

        computeBarLayout(screenWidth, this.items.length);
        invalidate();
    }

    // Derives bar width, gap and minimum value from the mode and item count
    private void computeBarLayout(int screenWidth, int itemCount) {
        barWidth = DensityUtils.dpToPx(barWidthDp);
        if (mode == 1) {
            minValue = 50;
            // All the operands are int, so the division truncates before the result is stored as a
            // float. For example, screen 1080, padding 42, bar 90 and 5 items give
            // (1080-84-450)/10 = 54.
            barGap = (screenWidth - horizontalPadding * 2 - barWidth * itemCount) / ((itemCount) * 2);
        } else {

            minValue = 20;
            // Replaces the padding with 12dp and splits the leftover width once per item. For
            // example, screen 1080, padding 36, bar 24 and 10 items give (1080-72-240)/10 = 76.
            horizontalPadding = DensityUtils.dpToPx(12);
            barGap = (screenWidth - horizontalPadding * 2 - barWidth * itemCount) / ((itemCount));

        }

    }
    /**
     * value sets the bar height through getBarTop. label is stored, but onDraw does not draw it.
     */
    public static class BarItem {
        public float value;
        public String label;

        public BarItem(String label, float value) {
            this.label = label;
            this.value = value;
        }

        public BarItem(float value) {
            this.value = value;
        }
    }


}
