/*
 * Draws a row of vertical bars with random heights, redrawn every 100 ms like a level meter.
 * Attaching to a window starts the loop after 700 ms, and detaching removes it; run both
 * invalidates and re-posts itself. Bar count, color and thickness come from XML attributes read
 * once at construction. The size comes from onMeasure and onSizeChanged.
 */
package com.fenvatia.haoqing.course.view;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

import java.util.Random;

public class MusicLoadingView extends View implements Runnable {

    public static final int DEFAULT_SIZE = 65;
    public static final int DEFAULT_RAIL_COUNT = 4;

    public int railCount;
    public int railColor;
    public float lineWidth;
    public Paint paint;

    public int viewWidth;
    public int viewHeight;
    public FloatEvaluator evaluator;


    public MusicLoadingView(Context context) {
        this(context, null);
    }

    public MusicLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs, defStyleAttr);
    }


    /**
     * 计算宽和高
     *
     * @param widthMeasureSpec widthMeasureSpec
     */
    public final int measureSize(int widthMeasureSpec) {
        // The default of 65 is in raw pixels, not dp. Examples: AT_MOST 40 gives 40, AT_MOST 200
        // gives 65, UNSPECIFIED gives 65, and EXACTLY uses the given size.
        int defaultSize = DEFAULT_SIZE;
        int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specSize = View.MeasureSpec.getSize(widthMeasureSpec);
        //specMode有三类取值：EXACTLY、AT_MOST、UNSPECIFIED
        if (specMode == View.MeasureSpec.EXACTLY) {
            //当布局参数设置为MATCH_PARENT或者为精确数值的时候，一般返回parentSize。但也有特殊情况
            defaultSize = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            //当布局参数设置为WARP_CONTENT的时候，控件大小一般随着控件的子空间或内容进行变化，因此，空间就需要去改变自己的大小以满足子控件的显示
            defaultSize = Math.min(defaultSize, specSize);
        }
        return defaultSize;
    }

    /**
     * 读取xml属性并初始化画笔
     *
     * @param context      上下文
     * @param attributeSet 属性
     */
    public final void initPaint(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        readAttributes(context, attributeSet, defStyle);
        paint = new Paint();
        paint.setColor(railColor);
        // Bars are drawn with drawLine, so the stroke width sets their thickness and the round cap
        // rounds both ends.
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        evaluator = new FloatEvaluator();
    }

    /**
     * 读取属性值
     *
     * @param context      上下文
     * @param attributeSet 属性
     * @param defStyle     默认的style
     */
    public final void readAttributes(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        // Defaults are 4 rails, white and 1 dp; the array is recycled after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MusicLoadingView, defStyle, 0);
        railCount = typedArray.getInt(R.styleable.MusicLoadingView_rail_count, DEFAULT_RAIL_COUNT);
        railColor = typedArray.getColor(R.styleable.MusicLoadingView_rail_color, Color.WHITE);
        lineWidth = typedArray.getDimension(R.styleable.MusicLoadingView_line_width, dipToPx(context, 1));
        typedArray.recycle();
    }

    /**
     * dip转换px
     *
     * @param context 上下文
     * @param dip     dip值
     * @return px值
     */
    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        float px = dip * density;
        // Adding 0.5 rounds to the nearest pixel: 1 dp at density 2.75 gives 3.25, so 3 px.
        return (int) (px + 0.5f);
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // Calling this more than once posts the runnable again; stopAnimation removes every
        // pending post.
        postDelayed(this, 700);
    }

    /**
     * 结束动画
     */
    public final void stopAnimation() {
        removeCallbacks(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * 每根线的绘制思路：
     * 首先是绘制第一根线，绘制声音按钮的初始位置，然后通过画布的translate方法进行绘制其他的线
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // UI的上侧可能存在padding，导致线绘制不全，所以从底部（bottom）向上绘制的时候需要减去
        float height = viewHeight - getPaddingBottom() - getPaddingTop();  //线条的高度
        // Bars are spaced by an equal share of the width less one line width. Example: width 65, 4
        // rails and line width 3 give 16.25 - 3 = 13.25, so the bars land at x = 13.25, 26.5,
        // 39.75 and 53.
        float lineSpace = (float) viewWidth * 1 / railCount - lineWidth;
        float startHeight = getPaddingBottom();  // 线条距离底部最近的高度
        // 根据需要进行翻转，默认从下往上
        canvas.rotate(180, viewWidth / 2.0f, viewHeight / 2.0f);
        canvas.save();
        // 核心部分：首先绘制第一根线，绘制声音按钮的初始位置，然后通过画布的translate方法进行绘制其他的线
        for (int i = 1; i <= railCount; i++) {
            float number = randomScale(1f);
            // A random fraction in [0, 1) is mapped linearly onto 0.3 to 0.9, so each bar ends
            // between 30% and 90% of the padded height.
            float endHeight = evaluator.evaluate(number, 0.3f, 0.9f) * height;
            if (i == 1) {
                canvas.drawLine(lineSpace, startHeight, lineSpace, endHeight, paint);
            } else {
                // The translations add up, so bar i sits at i times lineSpace.
                canvas.translate(lineSpace, 0);
                canvas.drawLine(lineSpace, startHeight, lineSpace, endHeight, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width and height follow the same rule, so a wrap_content view is at most 65 by 65.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw sizes and spaces the bars from these stored values.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public void run() {
        invalidate();
        // Re-posting keeps the 100 ms redraw loop alive until stopAnimation removes it.
        postDelayed(this, 100);
    }


    /**
     * One generator is shared by every instance.
     */
    public static Random random = new Random();

    public static float randomScale(float maxNum) {
        return random.nextFloat() * maxNum;
    }

}
