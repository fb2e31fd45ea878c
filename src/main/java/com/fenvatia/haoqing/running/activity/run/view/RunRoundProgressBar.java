/*
 * A circular progress view that draws a full ring in one colour and, over it, a progress arc or
 * filled wedge in another, all sized from the view's width. Colours, stroke widths, max and style
 * come from the RoundProgressBar styleable, with defaults, when the view is constructed.
 * setProgress clamps to max and calls postInvalidate, so it can be called from any thread. The
 * getters and setters for max and progress are synchronized on the view.
 */
package com.fenvatia.haoqing.running.activity.run.view;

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

public class RunRoundProgressBar extends View {

    public int cricleColor;//圆环的颜色
    public int cricleProgressColor;//圆环进度的颜色
    /**
     * Fixed after construction, it sets both the progress stroke and the radius, while roundWidth
     * sets only the background ring's stroke.
     */
    public final float roundProgressWidth;
    public float roundWidth;//圆环的宽度
    public  int max;//最大进度
    public  int progress;//当前进度
    public Paint paint;
    public static final int STYLE_STROKE=0;//空心
    public static final int STYLE_FILL=1;//实心
    public int style = STYLE_STROKE;//默认空心
    public PaintFlagsDrawFilter drawFilter;

    public boolean animating;

    public RunRoundProgressBar(Context context) {
        this(context, null);
    }

    public RunRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // Adds anti-aliasing and bitmap filtering to everything drawn on the canvas, and clears no
        // flags.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        //获取自定义属性和默认值
        cricleColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED);
        cricleProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        roundProgressWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundProgressWidth, 5);
        max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        style=mTypedArray.getInt(R.styleable.RoundProgressBar_style, 0);
        // Recycled once read; the array must not be used after this.
        mTypedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        /**
         * 画最外层的大圆环
         */
        float centre = getWidth() / 2.0f; //获取圆心的x坐标
        // Width gives both centre coordinates, so the ring fits a square view, and the radius
        // keeps half the progress stroke inside the edge. Example: width 200 and stroke 10 give
        // centre 100 and radius 95.
        float radius = centre - roundProgressWidth / 2; //圆环的半径

        paint.setColor(cricleColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出最外层的大圆环

        /**
         * 画圆弧 ，画圆环的进度
         */
        paint.setStrokeWidth(roundProgressWidth);
        paint.setColor(cricleProgressColor); //设置进度圆环的颜色
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius); //用于定义的圆弧的形状和大小的界限

        switch (style) {
            case STYLE_STROKE:{
                paint.setStyle(Paint.Style.STROKE);
                // The arc starts at the top (270°) and sweeps clockwise. The sweep uses integer
                // maths, e.g. progress 33 of 100 gives 11880 / 100 = 118°, and a max of 0 would
                // divide by zero.
                canvas.drawArc(oval, 270, (360 * progress/ max), false, paint); //根据进度画圆弧
                break;
            }

            case STYLE_FILL:{
                paint.setStyle(Paint.Style.FILL);
                // The wedge starts at the 3 o'clock position and is joined to the centre; nothing
                // is drawn at zero progress.
                if(progress != 0)
                    canvas.drawArc(oval, 0, (360 * progress/ max), true, paint); //根据进度画圆弧
                break;
            }
            default:
                break;
        }
    }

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

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        // Zero is accepted. The current progress is not clamped to the new max, and nothing is
        // redrawn.
        if(max < 0){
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
     *  设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        if(progress < 0){
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values over max are clamped, e.g. 150 with max 100 stores 100. The check below therefore
        // always passes, and every accepted value is stored and redrawn.
        if(progress > max){
            progress = max;
        }
        if(progress <= max){
            this.progress = progress;
            postInvalidate();
        }
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    /**
     * The width and colour setters only store the value; the change shows on the next redraw.
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
