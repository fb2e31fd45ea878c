/*
 * Circular progress view. It draws a full ring in one colour and, over it, a progress arc in
 * another whose sweep is progress / max of 360 degrees, either as a stroked arc from the top or as
 * a filled wedge. Colours, widths, max and style come from the RoundProgressBar styleable
 * attributes, and most have setters. The progress setter is synchronized and redraws through
 * postInvalidate, so it may be called from a thread other than the UI thread.
 */
package com.fenvatia.runningmodule.activity.run.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;

public class RunRoundProgressBar extends View { /**
     * 画笔对象
     */
    private Paint paint = new Paint();

    /**
     * Clears no flags and sets anti-aliasing and bitmap filtering; it is applied to the canvas at
     * the start of each onDraw.
     */
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * 圆环的颜色
     */
    private int cricleColor;

    /**
     * 圆环进度的颜色
     */
    private int cricleProgressColor;

    /**
     * 圆环的宽度
     */
    private float roundWidth;

    /**
     * 圆环进度的宽度
     */
    private final float roundProgressWidth;

    /**
     * 最大进度
     */
    private int max;

    /**
     * 当前进度
     */
    private int progress;

    /**
     * 进度的风格，实心或者空心
     */
    private int style = 0;

    /**
     * Values for style; any other value draws only the background ring, since onDraw's switch has
     * no branch for it.
     */
    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;

    public int getCricleColor() {
        return cricleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度.需要同步
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()
     * 能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        // Negative values throw; values above max are clamped, so with max 100 a call with 130
        // stores 100 and still triggers a redraw.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public RunRoundProgressBar(Context context) {
        this(context, null);
    }

    public RunRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunRoundProgressBar(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);

        // 获取自定义属性和默认值
        TypedArray lVTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);

        // 此图圆环的颜色
        cricleColor = lVTypedArray.getColor(
                R.styleable.RoundProgressBar_roundColor, Color.RED);
        // 圆环进度的颜色
        cricleProgressColor = lVTypedArray.getColor(
                R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
        // 圆环的宽度
        roundWidth = lVTypedArray.getDimension(
                R.styleable.RoundProgressBar_roundWidth, 5);
        // 圆环进度的宽度
        roundProgressWidth = lVTypedArray.getDimension(
                R.styleable.RoundProgressBar_roundProgressWidth, 5);
        // 最大进度
        max = lVTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        // 进度的风格，实心／空心
        style = lVTypedArray.getInt(R.styleable.RoundProgressBar_style, 0);

        // Recycling must come after the last attribute read. When attributes are unset, the
        // defaults are a red ring, green progress, 5 px widths, max 100 and stroke style.
        lVTypedArray.recycle();
    }

    private boolean started;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        /**
         * 画最外层的大圆环
         */
        float centre = getWidth() / 2.0F; // 获取圆心的x坐标
        // Insetting by half the progress stroke keeps that stroke inside the view: with width 200
        // and a 10 px progress width, centre is 100 and radius 95, so the stroke spans 90 to 100
        // from the centre. The same value serves as the y coordinate, so only the width sets the
        // geometry.
        float radius = centre - roundProgressWidth / 2.0F; // 圆环的半径
        paint.setColor(cricleColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        // The background ring uses roundWidth but shares the radius computed from
        // roundProgressWidth.
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        /**
         * 画圆弧 ，画圆环的进度
         */
        /* 设置进度是空心还是实心 */
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
        paint.setStrokeWidth(roundProgressWidth);
        paint.setColor(cricleProgressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);

        switch (style) {
        // 圆环
            case STYLE_STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // Angles run clockwise from 3 o'clock, so 270 starts at 12 o'clock. The sweep uses
                // integer division, so progress 25 of 100 gives 90 degrees and 1 of 7 gives 51.
                canvas.drawArc(oval, 270, 360 * progress / max, false, paint); // 根据进度画圆弧
                break;
            }
            // 实心圆弧
            case STYLE_FILL: {
                paint.setStyle(Paint.Style.FILL);
                // The wedge starts at 3 o'clock and joins the arc to the centre; it is skipped at
                // zero progress.
                if (progress != 0)
                    canvas.drawArc(oval, 0, 360 * progress / max, true, paint); // 根据进度画圆弧
                break;
            }

            default:
                break;
        }
    }

}
