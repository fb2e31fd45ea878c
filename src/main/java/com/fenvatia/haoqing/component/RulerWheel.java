/*
 * Draws a horizontally scrollable ruler whose ticks slide under a fixed center marker, and turns
 * horizontal drags into whole value steps. Touch events go to a Scroller, and its callback passes
 * deltas to scrollBy. scrollBy collects them in scrollOffset, moves currentValue one step for
 * every lineDivider units and reports each change to the ScrollingListener. In the onSettle and
 * onFinished callbacks, snapToNearest first pulls an out-of-range value back; otherwise the
 * leftover offset is scrolled to the nearest tick or cleared. onDraw draws ticks outward from the
 * center value with the top-aligned or bottom-aligned routine and then the marker, with labels
 * taken from the integer value or, in list mode, from dataList.
 */
package com.fenvatia.haoqing.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtil;

public class RulerWheel extends View {
    public static final String TAG = "RulerWheel";
    /**
     * Extra vertical offset added to the baseline of every tick label in both drawing routines.
     */
    public float addHeight;
    /**
     * Extra length added to the marker rectangle in drawMarkLine; set through
     * setmAddMarkLineLength.
     */
    public float addMarkLineLength;
    public int alignMode;
    /**
     * True from onDragStart until onFinished reports the end of scrolling, so onScrollingFinished
     * fires once per started scroll.
     */
    public boolean animating;
    /**
     * Value under the center marker. During drags it may go up to about three steps past minValue
     * or maxValue before the scroller is stopped.
     */
    public int currentValue;
    public int dataMode;
    public CharSequence[] dataSource;
    public List<String> dataList;
    /**
     * Position of the last ACTION_DOWN, used on ACTION_MOVE to compare horizontal and vertical
     * travel.
     */
    public float downX;
    public float downY;
    /**
     * Set once a move is more horizontal than vertical, and cleared on up or cancel.
     */
    public boolean dragging;
    public int lineColor;
    public int lineDivider;
    public LinearGradient gradient;
    public int markLineColor;
    public int markLineEndColor;
    public int markLineStartColor;
    public int midLineColor;
    public int maxLineColor;
    public int minLineColor;

    public int maxBarSize;
    public int midBarSize;
    public int minBarSize;

    public int markLineWidth;
    public int maxLineHeight;
    public int maxValue;
    public int midLineHeight;
    public int minLineHeight;
    public int minValue;
    public Paint paint;
    public Paint subPaint;
    public Scroller scroller;
    public Scroller.Callback scrollerCallback;
    /**
     * Leftover scroll distance inside one tick spacing. After scrollBy it always has an absolute
     * value below lineDivider, and it shifts every tick by this many pixels when drawing.
     */
    public int scrollOffset;
    /**
     * Default stroke width for all three tick sizes when their own attributes are absent.
     */
    public int scaleWidth;
    public ScrollingListener scrollingListener;
    /**
     * Tick period: 1 means every value is a long labeled tick, and 5 means long ticks at multiples
     * of 10, mid ticks at other multiples of 5 and short ticks elsewhere.
     */
    public int tickStep;
    /**
     * Width of the glyph "0" in the text paint, used as a spacing unit when placing labels.
     */
    public float zeroTextWidth;
    public TextPaint textPaint;
    /**
     * Field initializers run after the View super constructor, so getResources() is usable here;
     * the constructor may then replace this color from XML.
     */
    public int textColor = getResources().getColor(R.color.gray_text);
    public int textSize;
    public boolean shadeMarkLine;
    public boolean showScaleValue;  //是否填充标尺文本
    public boolean showRuler;     //是否展示刻度尺

    public boolean showGradient;    //是否开启刻度的渐变色

    public static final int MODE_LINEAR = 1; // 线性，即没有小数点
    public static final int MODE_HALF = 2; // 半数，即只有整数0.5
    public static final int MODE_DECIMAL = 5; // 每10个刻度一条长刻度

    public static final int ALIGN_TOP = 0; // 标尺和标记线贴顶端齐
    public static final int ALIGN_CENTER = 1; // 标尺和标记线贴底端对齐

    public static final int DATA_MODE_NUMBER = 0; //数值模式
    public static final int DATA_MODE_LIST = 1; //列表模式

    /**
     * Listener for value changes and scroll start and end. This class always passes Integer values
     * to onChanged.
     */
    public static interface ScrollingListener<T> {
        public void onChanged(RulerWheel rulerWheel, T oldValue, T newValue);

        public void onScrollingFinished(RulerWheel rulerWheel);

        public void onScrollingStarted(RulerWheel rulerWheel);
    }

    public RulerWheel(Context context) {
        this(context, null);
    }

    public RulerWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Start every marker color from the same resource color. Styled attributes below override
        // each one only if it is set.
        this.markLineColor = getResources().getColor(R.color.ruler_color);
        this.markLineStartColor = getResources().getColor(R.color.ruler_color);
        this.markLineEndColor = getResources().getColor(R.color.ruler_color);
        this.shadeMarkLine = false;
        gradient = null;

        this.showGradient=false;

        // Registered with the scroller. Each method is the wheel's reaction when the scroller
        // invokes it, and it reaches the wheel's state through the static helpers at the end of
        // the class.
        this.scrollerCallback = new Scroller.Callback() {
            // Marks the wheel as animating and tells the listener that scrolling started.
            @Override
            public void onDragStart() {
                animating = true;
                callScrollingStarted(RulerWheel.this);
            }

            // If the value is in range, aims the leftover offset at the nearest tick. With
            // lineDivider 20, an offset of -12 (past -10) scrolls by 8 to the next tick, 12
            // scrolls by -8, and 4 scrolls by 4 back to the current tick. Offsets of -1, 0 or 1
            // start no scroll.
            @Override
            public void onSettle() {
                if (!snapIfNeeded(RulerWheel.this)) {
                    if (Math.abs(getScrollOffset(RulerWheel.this)) > 1) {
                        if (getScrollOffset(RulerWheel.this) < (-getLineDivider(RulerWheel.this) / 2)) {
                            RulerWheel.getScroller(RulerWheel.this).startScroll(getScrollOffset(RulerWheel.this) + getLineDivider(RulerWheel.this), 0);
                        } else if (getScrollOffset(RulerWheel.this) > getLineDivider(RulerWheel.this) / 2) {
                            RulerWheel.getScroller(RulerWheel.this).startScroll(getScrollOffset(RulerWheel.this) - getLineDivider(RulerWheel.this), 0);
                        } else {
                            RulerWheel.getScroller(RulerWheel.this).startScroll(getScrollOffset(RulerWheel.this), 0);
                        }
                    }
                }
            }

            // Passes each scroll delta to scrollBy, which turns it into value steps.
            @Override
            public void onScrollBy(int delta) {
                scrollBy(delta);
            }

            // Unless a snap back into range was just started, reports the end of scrolling once,
            // clears the leftover offset so the current tick sits exactly under the marker, and
            // redraws.
            @Override
            public void onFinished() {
                if (!snapIfNeeded(RulerWheel.this)) {
                    if (isAnimating(RulerWheel.this)) {
                        callScrollingFinished(RulerWheel.this);
                        animating = false;
                    }
                    setScrollOffset(RulerWheel.this, 0);
                    invalidate();
                }
            }
        };
        this.scroller = new Scroller(context, this.scrollerCallback);
        // The flag 1 is Paint.ANTI_ALIAS_FLAG, so all three paints draw anti-aliased.
        this.paint = new Paint(1);
        this.subPaint = new Paint(1);
        this.textPaint = new TextPaint(1);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerWheel);
        // -16777216 is 0xFF000000, opaque black. The three tick colors fall back to this line
        // color.
        this.lineColor = typedArray.getColor(R.styleable.RulerWheel_lineColor, -16777216);
        // A height of 0 here means "not set"; onSizeChanged then derives it from the view height.
        this.maxLineHeight = typedArray.getDimensionPixelSize(R.styleable.RulerWheel_LineHeighMax, 0);
        this.maxLineColor = typedArray.getColor(R.styleable.RulerWheel_lineColorMax, lineColor);

        this.midLineHeight = typedArray.getDimensionPixelSize(R.styleable.RulerWheel_LineHeighMid, 0);
        this.midLineColor = typedArray.getColor(R.styleable.RulerWheel_lineColorMid, lineColor);

        this.minLineHeight = typedArray.getDimensionPixelSize(R.styleable.RulerWheel_LineHeighMin, 0);
        this.minLineColor = typedArray.getColor(R.styleable.RulerWheel_lineColorMin, lineColor);

        this.markLineColor = typedArray.getColor(R.styleable.RulerWheel_marklineColor, this.markLineColor);
        this.markLineStartColor = typedArray.getColor(R.styleable.RulerWheel_marklineStartColor, this.markLineStartColor);
        this.markLineEndColor = typedArray.getColor(R.styleable.RulerWheel_marklineEndColor, this.markLineEndColor);


        this.shadeMarkLine = typedArray.getBoolean(R.styleable.RulerWheel_marklineColorShade, false);
        this.markLineWidth = typedArray.getDimensionPixelSize(R.styleable.RulerWheel_marklineWidth, DensityUtil.dipToPx(2.0f));
        this.scaleWidth = typedArray.getDimensionPixelSize(R.styleable.RulerWheel_scaleWidth, DensityUtil.dipToPx(2.0f));
        this.maxBarSize = typedArray.getDimensionPixelSize(R.styleable.RulerWheel_MaxBarSize, scaleWidth);
        this.midBarSize = typedArray.getDimensionPixelSize(R.styleable.RulerWheel_MidBarSize, scaleWidth);
        this.minBarSize = typedArray.getDimensionPixelSize(R.styleable.RulerWheel_MinBarSize, scaleWidth);

        // The text size is read as a plain integer in pixels, not as a dimension, so XML units are
        // not converted.
        this.textSize = typedArray.getInteger(R.styleable.RulerWheel_text_Size, DensityUtil.dipToPx(14.0f));
        this.textColor = typedArray.getColor(R.styleable.RulerWheel_text_color, this.textColor);
        this.maxValue = typedArray.getInteger(R.styleable.RulerWheel_max_value, 100);
        this.minValue = typedArray.getInteger(R.styleable.RulerWheel_min_value, 0);
        this.currentValue = typedArray.getInteger(R.styleable.RulerWheel_def_value, this.minValue);
        // tickStep must be resolved before the line divider, because resolveLineDivider reads it
        // to choose its default spacing.
        this.tickStep = resolveWheelMode(typedArray.getInteger(R.styleable.RulerWheel_wheel_mode, 0));
        this.alignMode = typedArray.getInteger(R.styleable.RulerWheel_alignMode, ALIGN_CENTER);
        this.lineDivider = resolveLineDivider(typedArray.getDimensionPixelSize(R.styleable.RulerWheel_line_divider, 0));

        this.showScaleValue = typedArray.getBoolean(R.styleable.RulerWheel_showScaleValue, false);

        this.showRuler = typedArray.getBoolean(R.styleable.RulerWheel_showRuler, true);
        this.showGradient = typedArray.getBoolean(R.styleable.RulerWheel_showGradient, false);


        this.dataMode = typedArray.getInteger(R.styleable.RulerWheel_dataMode, 0);
        // In list mode the range becomes the indexes of the entries. Without a dataSource
        // attribute, 20 placeholder labels "0", "2" … "38" fill indexes 0 to 19.
        if (dataMode == DATA_MODE_LIST) {
            dataSource = typedArray.getTextArray(R.styleable.RulerWheel_dataSource);
            dataList = new ArrayList<String>();
            if (dataSource != null) {
                for (int i = 0; i < dataSource.length; i++) {
                    dataList.add(String.valueOf(dataSource[i]));
                }
                minValue = 0;
                maxValue = dataSource.length - 1;
            } else {
                for (int i = 0; i < 20; i++) {
                    dataList.add("" + i * 2);
                }
                minValue = 0;
                maxValue = 19;
            }
        }
        // The text paint is set up before measuring "0", because zeroTextWidth depends on its
        // size.
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.zeroTextWidth = Layout.getDesiredWidth("0", this.textPaint);

        // The TypedArray has to be recycled after the last attribute read.
        typedArray.recycle();
    }

    public void setRange(int default_value, int max_value, int min_value) {
        // Switches back to number mode, so labels show the raw integer values again.
        this.dataMode = DATA_MODE_NUMBER;
        // Negative inputs are replaced: a negative max becomes 100 and a negative min or default
        // becomes 0. For example, setRange(-5, -1, -3) gives current 0, max 100 and min 0. The
        // order of min and max is not checked.
        if (max_value < 0)
            max_value = 100;
        if (min_value < 0)
            min_value = 0;
        if (default_value < 0)
            default_value = 0;
        this.currentValue = default_value;
        this.maxValue = max_value;
        this.minValue = min_value;
        invalidate();
    }

    /**
     * set current value
     */
    public void setDefault(int value) {
        // Sets the value directly, with no range check, scroll or listener call, and only asks for
        // a redraw.
        this.currentValue = value;
        invalidate();
    }

    /**
     * scroll back into [minValue, maxValue] when the value has left the range
     *
     * @return true if a scroll back was started
     */
    public final boolean snapToNearest() {
        // With currentValue -2, minValue 0 and lineDivider 20, offset is -40, and the scroller is
        // asked to scroll by 40 with the argument 100. A value above maxValue gives a positive
        // offset and a negative scroll. The leftover offset is cleared first so the snap starts
        // exactly on a tick.
        int offset = 0;
        if (this.currentValue < this.minValue) {
            offset = (this.currentValue - this.minValue) * this.lineDivider;
        } else if (this.currentValue > this.maxValue) {
            offset = (this.currentValue - this.maxValue) * this.lineDivider;
        }
        if (offset != 0) {
            this.scrollOffset = 0;
            this.scroller.startScroll(-offset, 100);
            return true;
        }
        return false;
    }

    public int getValue() {
        // Clamps to 0 and maxValue, not to minValue. For example, with maxValue 100, 105 returns
        // 100 and -2 returns 0, while with minValue 10 a value of 7 is returned as 7.
        return Math.min(Math.max(0, this.currentValue), this.maxValue);
    }

    public void setLineDivder(int line_divder) {
        // Must not be 0, because scrollBy divides by it. It does not redraw by itself.
        this.lineDivider = line_divder;
    }

    public void setmAddHeight(float mAddHeight) {
        this.addHeight = mAddHeight;
    }

    public void setmAddMarkLineLength(float mAddMarkLineLength) {
        this.addMarkLineLength = mAddMarkLineLength;
    }

    public final int resolveLineDivider(int line_divider) {
        // 0 means "not set from XML": the spacing defaults to 80 for MODE_LINEAR and 20 otherwise.
        // The field is also written here, and the constructor assigns the returned value to it
        // again.
        if (line_divider == 0) {
            if (this.tickStep == MODE_LINEAR) {
                this.lineDivider = 80;
            } else {
                this.lineDivider = 20;
            }
            return this.lineDivider;
        }
        return line_divider;
    }

    public final int resolveWheelMode(int mode) {
        // Only 1 maps to MODE_LINEAR; every other value, MODE_HALF's 2 included, maps to
        // MODE_DECIMAL, so a step of 2 can only come from setModType.
        return mode == 1 ? MODE_LINEAR : MODE_DECIMAL;
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.scrollingListener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.textPaint.setColor(textColor);
    }

    public void clearScrollingListener() {
        this.scrollingListener = null;
    }

    public void notifyChanged(int oldValue, int newValue) {
        // Boxes both values as Integer, matching what scrollBy passes to onChanged.
        this.scrollingListener.onChanged(this, Integer.valueOf(oldValue), Integer.valueOf(newValue));
    }

    public final void notifyScrollingFinished() {
        if (this.scrollingListener != null) {
            this.scrollingListener.onScrollingFinished(this);
        }
    }

    public final void notifyScrollingStarted() {
        if (this.scrollingListener != null) {
            this.scrollingListener.onScrollingStarted(this);
        }
    }

    public void setModType(int type) {
        // Stores the tick period as given, without mapping it through resolveWheelMode; drawing
        // supports 1, 5 and, in top alignment only, 2.
        this.tickStep = type;
    }

    public void setMarkLineStartColor(int markLineStartColor) {
        this.markLineStartColor = markLineStartColor;
    }

    public void setMarkLineEndColor(int markLineEndColor) {
        this.markLineEndColor = markLineEndColor;
    }

    public void setmarkLineColor(int marklineColor) {
        this.markLineColor = marklineColor;
    }

    public final void scrollBy(int offset) {
        int realValue;
        // Whole tick spacings move the value and the rest stays in scrollOffset. With lineDivider
        // 20, an offset of 5 plus a delta of 37 gives 42, so count is 2, currentValue drops by 2
        // and 2 remains. Integer division truncates toward zero, so -45 gives count -2, the value
        // rises by 2 and -5 remains. Positive deltas lower the value because the ticks move right.
        this.scrollOffset += offset;
        int count = this.scrollOffset / this.lineDivider;
        if (count != 0) {
            // The old value is clamped to 0..maxValue, while the value sent to the listener below
            // is clamped to minValue..maxValue.
            int oldValue = Math.min(Math.max(0, this.currentValue), this.maxValue);
            this.currentValue -= count;
            this.scrollOffset -= count * this.lineDivider;
            // Overscroll is allowed for three steps past either end, after which the scroller is
            // stopped. snapToNearest later scrolls the value back into range.
            if (this.currentValue < this.minValue - 3) {
                this.scroller.stop();
            }
            if (this.currentValue > this.maxValue + 3) {
                this.scroller.stop();
            }
            if (this.scrollingListener != null) {
                realValue = Math.min(Math.max(this.minValue, this.currentValue), this.maxValue);
                this.scrollingListener.onChanged(this, Integer.valueOf(oldValue), Integer.valueOf(realValue));
            }
        }
        invalidate();
    }

    /**
     * Fades ticks toward the edges when showGradient is set. With lineCount 10, i = 0 and 1 give
     * 255, i = 2 gives 9*255/10 = 229, i = 3 gives 178 and i = 5 gives 127. Because i stays below
     * lineCount, alpha stays above 0. Each call also logs the result.
     */
    public final int getTickAlpha(int lineCount, int i) {
        int alpha1;
        int alpha2;
        int alpha = 255;
        if (showGradient) {
            if (i < 3) {
                alpha1 = lineCount - ((i * 2) / 3);
                alpha = (alpha1 * 255) / lineCount;
                Log.i(TAG, "getAlpha1: " + alpha);
            } else {
                alpha2 = lineCount - i;
                alpha = (alpha2 * 255) / lineCount;
                Log.i(TAG, "getAlpha2: " + alpha);
            }
        }
        return alpha;
    }

    public final void applyTickPaint(int nColor, int nStrokeSize, int lineAlpha) {
        // Sets the color, stroke width and alpha in this order, because setColor also replaces the
        // alpha with the color's own. Hiding the ruler keeps label text visible, since only the
        // line paint gets alpha 0.
        paint.setColor(nColor);
        paint.setStrokeWidth(nStrokeSize);
        int alpha = lineAlpha;
        if (!showRuler) {
            alpha = 0;
        }
        paint.setAlpha(alpha);
    }

    public final void drawScaleLinear(Canvas canvas, int lineCount, int offset, int currentValue, int width, int height) {
        int i;
        int value;
        float x;
        int alpha;
        // Bottom-aligned routine: ticks rise from the bottom of the content area. Each pass of the
        // loop draws value currentValue + i to the right of center and currentValue - i to the
        // left, and at i = 0 both passes land on the center tick.
        float halfWidth = width / 2.0f;

        // The base of every tick is the content height plus the top padding, which is the bottom
        // edge of the content area.
        int currentY = height + getPaddingTop();
        for (i = 0; i < lineCount; i++) {
            alpha = getTickAlpha(lineCount, i);
            this.textPaint.setAlpha(alpha);
            // Text keeps the fade alpha even when the ruler is hidden; only the line paint is made
            // transparent.
            if (!showRuler) alpha = 0;

            paint.setAlpha(alpha);

            // A tick is drawn only if it is within the width and its value is inside
            // minValue..maxValue. In list mode that value is also the dataList index, so the range
            // must match the list.
            x = ((float) (this.lineDivider * i)) + halfWidth + offset;
            value = currentValue + i;
            if (x <= width && value >= this.minValue && value <= this.maxValue) {
                // With tickStep 5, value 20 gives a long labeled tick, 25 a mid tick and 23 a
                // short tick. With tickStep 1, every value is a multiple, so every tick is long
                // and labeled.
                if (value % this.tickStep == 0) {
                    if (this.tickStep == 1) {
                        applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);
                        canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.maxLineHeight), this.paint);
                        if (this.showScaleValue) {
                            // The label's y position is half the long-tick height (integer
                            // division), plus the width of "0" as a gap, plus addHeight.
                            canvas.drawText(dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value)), x, ((float) (this.maxLineHeight / 2)) + this.zeroTextWidth + this.addHeight, this.textPaint);
                        }
                    } else if (this.tickStep == 5) {
                        if (value % 10 == 0) {
                            applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);
                            canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.maxLineHeight), this.paint);
                            if (this.showScaleValue) {
                                canvas.drawText(dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value)), x, ((float) (this.maxLineHeight / 2)) + this.zeroTextWidth + this.addHeight, this.textPaint);
                            }
                        } else {
                            applyTickPaint(this.midLineColor, this.midBarSize, alpha);
                            canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.midLineHeight), this.paint);
                        }
                    }
                } else if (this.tickStep == 1) {
                    applyTickPaint(this.midLineColor, this.midBarSize, alpha);
                    canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.midLineHeight), this.paint);
                } else {
                    applyTickPaint(this.minLineColor, this.minBarSize, alpha);
                    canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.minLineHeight), this.paint);
                }
            }
            // Mirror of the right-hand pass. Ticks must lie strictly right of the left padding,
            // while the right pass allows x up to width.
            x = (halfWidth - (this.lineDivider * i)) + offset;
            value = currentValue - i;
            if (x > ((float) getPaddingLeft()) && value >= this.minValue && value <= this.maxValue) {
                if (value % this.tickStep == 0) {
                    if (this.tickStep == 1) {
                        applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);
                        canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.maxLineHeight), this.paint);
                        if (this.showScaleValue) {
                            canvas.drawText(dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value)), x, ((float) (this.maxLineHeight / 2)) + this.zeroTextWidth + this.addHeight, this.textPaint);
                        }
                    } else if (this.tickStep == 5) {
                        if (value % 10 == 0) {
                            applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);
                            canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.maxLineHeight), this.paint);
                            if (this.showScaleValue) {
                                canvas.drawText(dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value)), x, ((float) (this.maxLineHeight / 2)) + this.zeroTextWidth + this.addHeight, this.textPaint);
                            }
                        } else {
                            applyTickPaint(this.midLineColor, this.midBarSize, alpha);
                            canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.midLineHeight), this.paint);
                        }
                    }
                } else if (this.tickStep == 1) {
                    applyTickPaint(this.midLineColor, this.midBarSize, alpha);
                    canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.midLineHeight), this.paint);
                } else {
                    applyTickPaint(this.minLineColor, this.minBarSize, alpha);
                    canvas.drawLine(x, (float) currentY, x, (float) (currentY - this.minLineHeight), this.paint);
                }
            }
        }
    }

    public final void drawScaleTopAligned(Canvas canvas, int lineCount, int offset, int currentValue, int width, int height) {
        int i;
        int value;
        float x;
        int alpha;
        float halfWidth = width / 2.0f;
        // Top-aligned routine: ticks hang down from 5 dp below the top, and labels sit near the
        // bottom at height minus the width of "0" plus addHeight.
        int topY = DensityUtil.dipToPx(5.0f);

        for (i = 0; i < lineCount; i++) {
            alpha = getTickAlpha(lineCount,i);
            this.textPaint.setAlpha(alpha);

            x = ((float) (this.lineDivider * i)) + halfWidth + offset;
            value = currentValue + i;
            // The right-hand pass for value currentValue + i; the same range and dataList index
            // rules as the bottom-aligned routine apply.
            if (x <= width && value >= this.minValue && value <= this.maxValue) {
                if (value % this.tickStep == 0) {
                    if (this.tickStep == 1) {
                        applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);
                        canvas.drawLine(x, (float) topY, x, (float) (this.maxLineHeight + topY), this.paint);
                        if (this.showScaleValue) {
                            canvas.drawText(dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value)), x, ((float) height) - this.zeroTextWidth + this.addHeight, this.textPaint);
                        }
                    } else if (this.tickStep == 5) {
                        if (value % 10 == 0) {
                            applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);
                            canvas.drawLine(x, (float) topY, x, (float) (this.maxLineHeight + topY), this.paint);
                            if (this.showScaleValue) {
                                canvas.drawText(dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value)), x, ((float) height) - this.zeroTextWidth + this.addHeight, this.textPaint);
                            }
                        } else {
                            applyTickPaint(this.midLineColor, this.midBarSize, alpha);
                            canvas.drawLine(x, (float) topY, x, (float) (this.midLineHeight + topY), this.paint);
                        }
                    } else if (this.tickStep == 2) {
                        applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);

                        if (showScaleValue) {
                            String showData = dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value));
                            float current = Float.parseFloat(showData);
                            // Entries that are not x.5 get a long tick and a label, and x.5
                            // entries get a mid tick without a label. A list entry "3.0" is shown
                            // as "3", because two characters are cut when a '.' is present. In
                            // number mode String.valueOf(int) has no '.', and an integer minus 0.5
                            // never divides evenly by 1, so every even value gets a long labeled
                            // tick.
                            if ((current - 0.5) % 1 != 0) {
                                canvas.drawText(showData.indexOf('.') < 0 ? showData : showData.substring(0, showData.length() - 2), x, ((float) height) - this.zeroTextWidth + this.addHeight, this.textPaint);
                                canvas.drawLine(x, (float) topY, x, (float) (topY + this.maxLineHeight), this.paint);
                            } else {
                                canvas.drawLine(x, (float) topY, x, (float) (this.midLineHeight + topY), this.paint);
                            }

                        }
                    }

                } else if (this.tickStep == 1) {
                    applyTickPaint(this.midLineColor, this.midBarSize, alpha);
                    canvas.drawLine(x, (float) topY, x, (float) (this.midLineHeight + topY), this.paint);
                } else {
                    applyTickPaint(this.minLineColor, this.minBarSize, alpha);
                    canvas.drawLine(x, (float) topY, x, (float) (this.minLineHeight + topY), this.paint);
                }

            }
            // The left-hand pass for value currentValue - i, kept strictly right of the left
            // padding.
            x = (halfWidth - (this.lineDivider * i)) + offset;
            value = currentValue - i;
            if (x > ((float) getPaddingLeft()) && value >= this.minValue && value <= this.maxValue) {
                if (value % this.tickStep == 0) {
                    if (this.tickStep == 1) {
                        applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);
                        canvas.drawLine(x, (float) topY, x, (float) (this.maxLineHeight + topY), this.paint);
                        if (this.showScaleValue) {
                            canvas.drawText(this.dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value)), x, ((float) height) - this.zeroTextWidth + this.addHeight, this.textPaint);
                        }
                    } else if (this.tickStep == 5) {
                        if (value % 10 == 0) {
                            applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);
                            canvas.drawLine(x, (float) topY, x, (float) (this.maxLineHeight + topY), this.paint);
                            if (this.showScaleValue) {
                                canvas.drawText(this.dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value)), x, ((float) height) - this.zeroTextWidth + this.addHeight, this.textPaint);
                            }
                        } else {
                            applyTickPaint(this.midLineColor, this.midBarSize, alpha);
                            canvas.drawLine(x, (float) topY, x, (float) (this.midLineHeight + topY), this.paint);
                        }
                    } else if (this.tickStep == 2) {
                        applyTickPaint(this.maxLineColor, this.maxBarSize, alpha);

                        if (showScaleValue) {
                            String showData = dataMode == DATA_MODE_NUMBER ? String.valueOf(value) : String.valueOf(dataList.get(value));
                            float current = Float.parseFloat(showData);
                            if ((current - 0.5) % 1 != 0) {
                                canvas.drawText(showData.indexOf('.') < 0 ? showData : showData.substring(0, showData.length() - 2), x, ((float) height) - this.zeroTextWidth + this.addHeight, this.textPaint);
                                canvas.drawLine(x, (float) topY, x, (float) (topY + this.maxLineHeight), this.paint);
                            } else {
                                canvas.drawLine(x, (float) topY, x, (float) (this.midLineHeight + topY), this.paint);
                            }

                        }


                    }
                } else if (this.tickStep == 1) {
                    // Only the color and width are set here, so the alpha left on paint by the
                    // previous applyTickPaint call stays in effect.
                    this.paint.setColor(this.midLineColor);
                    this.paint.setStrokeWidth((float) this.midBarSize);
                    canvas.drawLine(x, (float) topY, x, (float) (this.midLineHeight + topY), this.paint);
                } else {
                    applyTickPaint(this.minLineColor, this.minBarSize, alpha);
                    canvas.drawLine(x, (float) topY, x, (float) (this.minLineHeight + topY), this.paint);
                }
            }
        }
    }

    /**
     * Builds a new vertical gradient on each draw when shading is on, spanning the long-tick
     * height at the top or bottom of the content. For top alignment it also fills a pointer shape:
     * for markLineWidth 4 its top runs from 5.2 to 5.2 px either side of center, it widens to 7.2
     * px at y 1.8, and its tip is at y 10. The bar below it reaches maxLineHeight plus 6 dp plus
     * addMarkLineLength. Otherwise the bar spans the bottom maxLineHeight, and addMarkLineLength
     * is added to its right edge. Both bars use rounded corners of 5 px.
     */
    @SuppressLint({"NewApi"})
    public final void drawMarkLine(Canvas canvas, int width, int height) {
        RectF rectF;
        this.subPaint.setStrokeWidth((float) this.markLineWidth);
        if (this.shadeMarkLine) {
            float gradientTop = this.alignMode == ALIGN_TOP ? 0 : height - this.maxLineHeight;
            gradient = new LinearGradient(0, gradientTop, 0, gradientTop + this.maxLineHeight, new int[]{markLineStartColor, markLineEndColor}, null, Shader.TileMode.CLAMP);
            this.subPaint.setShader(gradient);
        } else {
            this.subPaint.setColor(this.markLineColor);
        }

        if (this.alignMode == ALIGN_TOP) {
            float centerX = width / 2.0f;
            Path mPath = new Path();
            mPath.moveTo(centerX - (((float) this.markLineWidth) * 1.8f), 1.8f);
            mPath.lineTo(centerX - (((float) this.markLineWidth) * 1.3f), 0.0f);
            mPath.lineTo(centerX + (((float) this.markLineWidth) * 1.3f), 0.0f);
            mPath.lineTo(centerX + (((float) this.markLineWidth) * 1.8f), 1.8f);
            mPath.lineTo(centerX, ((float) this.markLineWidth) * 2.5f);
            mPath.close();
            this.subPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(mPath, this.subPaint);
            // Integer division centers the bar. For width 301 and markLineWidth 3 it spans x 149
            // to 151.
            rectF = new RectF((float) ((width / 2) - (this.markLineWidth / 2)), 0.0f, (float) ((width / 2) + (this.markLineWidth / 2)), ((float) this.maxLineHeight) + DensityUtil.dipToPx(6.0f) + addMarkLineLength);
        } else {
            rectF = new RectF((float) ((width / 2) - (this.markLineWidth / 2)), (float) (height - this.maxLineHeight), (float) ((width / 2) + (this.markLineWidth / 2)) + addMarkLineLength, (float) height);
        }

        canvas.drawRoundRect(rectF, 5.0f, 5.0f, this.subPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while minLineHeight is 0. That happens until onSizeChanged fills in
        // default heights or they are set from XML or setBarHeights.
        if (this.minLineHeight != 0) {
            // Drawing uses the content size inside the padding; both routines and the marker take
            // these sizes.
            int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
            int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
            drawScale(canvas, width, height);
            drawMarkLine(canvas, width, height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the platform's default sizing: the size the parent specifies, or the suggested
        // minimum when the spec is unspecified.
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only tick heights still at 0 are filled in. With a content height of 120, they become
        // 60, 40 and 30. Heights set from XML or setBarHeights before layout are kept.
        if (w != 0 && h != 0) {
            int lineHeight = (h - getPaddingTop()) - getPaddingBottom();
            this.maxLineHeight = this.maxLineHeight == 0 ? lineHeight / 2 : this.maxLineHeight;
            this.midLineHeight = this.midLineHeight == 0 ? lineHeight / 3 : this.midLineHeight;
            this.minLineHeight = this.minLineHeight == 0 ? lineHeight / 4 : this.minLineHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel consumes touches without scrolling.
        if (!isEnabled()) {
            return true;
        }
        boolean result;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();

                result = this.scroller.handleTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move that is more horizontal than vertical starts a drag and stops the
                // parent from intercepting, so an enclosing scroll container does not take the
                // gesture. Vertical moves are still passed to the scroller.
                if (!(this.dragging || Math.abs(event.getY() - this.downY) >= Math.abs(event.getX() - this.downX))) {
                    this.dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                result = this.scroller.handleTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives interception back to the parent when the gesture ends, so the next gesture
                // starts fresh.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                this.dragging = false;
                result = this.scroller.handleTouchEvent(event);
                break;
            default:
                result = this.scroller.handleTouchEvent(event);
                break;
        }
        return result;
    }

    public final void drawScale(Canvas canvas, int width, int height) {
        int centerValue = this.currentValue;
        int offset = this.scrollOffset;
        // Number of ticks drawn on each side of center: half the width in tick spacings, rounded
        // up, plus 2 so partly visible edge ticks are included. With width 400 and lineDivider 20
        // this is ceil(10) + 2 = 12.
        int lineCount = ((int) Math.ceil(width / 2.0f / this.lineDivider)) + 2;
        if (this.alignMode == ALIGN_TOP) {
            drawScaleTopAligned(canvas, lineCount, offset, centerValue, width, height);
        } else {
            drawScaleLinear(canvas, lineCount, offset, centerValue, width, height);
        }
    }

    /**
     * Static helpers take the wheel explicitly. The constructor's anonymous scroller callback uses
     * them to read and change the wheel's fields.
     */
    public static boolean snapIfNeeded(RulerWheel rulerWheel) {
        return rulerWheel.snapToNearest();
    }

    public static boolean isAnimating(RulerWheel rulerWheel) {
        return rulerWheel.animating;
    }

    public static void callScrollingFinished(RulerWheel rulerWheel) {
        rulerWheel.notifyScrollingFinished();
    }

    public static void setAnimating(RulerWheel rulerWheel, boolean animating) {
        rulerWheel.animating = animating;
    }

    public static void setScrollOffset(RulerWheel rulerWheel, int scrollOffset) {
        rulerWheel.scrollOffset = scrollOffset;
    }

    public static void callScrollingStarted(RulerWheel rulerWheel) {
        rulerWheel.notifyScrollingStarted();
    }

    public static Scroller getScroller(RulerWheel rulerWheel) {
        return rulerWheel.scroller;
    }

    public static int getLineDivider(RulerWheel rulerWheel) {
        return rulerWheel.lineDivider;
    }

    /**
     * Same as calling scrollBy on the wheel.
     */
    public static void applyScrollDelta(RulerWheel rulerWheel, int delta) {
        rulerWheel.scrollBy(delta);
    }

    public static int getScrollOffset(RulerWheel rulerWheel) {
        return rulerWheel.scrollOffset;
    }

    /**
     * @param defaultVal index of the selected item, the range starts at 0
     * @param dataList   data source
     */
    public void setDataList(int defaultVal, List<String> dataList) {
        // The selected index becomes the value and the range becomes 0 to size minus 1, so an
        // empty list gives maxValue -1. The list is stored, not copied, so later changes to it
        // show on the next draw.
        this.dataMode = DATA_MODE_LIST;
        this.currentValue = defaultVal;
        this.minValue = 0;
        this.maxValue = dataList.size() - 1;
        this.dataList = dataList;
        invalidate();
    }

    /**
     * @param currentVal 当前值
     * @param dataList   数据源
     * @param minValue   最小值
     */
    public void setDataListWithMin(int currentVal, List<String> dataList, int minValue) {
        // Like setDataList, but indexes below minValue are neither drawn nor reported. Because
        // dataList.get uses the value directly, minValue must stay at 0 or above.
        this.dataMode = DATA_MODE_LIST;
        this.currentValue = currentVal;
        this.minValue = minValue;
        this.maxValue = dataList.size() - 1;
        this.dataList = dataList;
        invalidate();
    }

    /**
     * set the height of the ruler line in the scale
     * @param maxBarHeight max height of the long-line
     * @param midBarHeight mid height of the short-line
     * @param minBarHeight min height of the short-line
     */
    public void setBarHeights(int maxBarHeight, int midBarHeight, int minBarHeight) {
        // Replaces all three tick heights, and no redraw is requested. Setting minBarHeight to 0
        // makes onDraw skip drawing until onSizeChanged fills it in again.
        this.maxLineHeight = maxBarHeight;
        this.midLineHeight = midBarHeight;
        this.minLineHeight = minBarHeight;
    }
}
