package com.fenvatia.haoqing.ui.view.rope;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.fenvatia.haoqing.base.view.R;

import app.date.NumberUtils;
import app.date.DensityUtils;

public class RopeV2HistogramView extends View {

    public final String className = getClass().getSimpleName();

    /** 横条的最大值 */
    public int maxValue;
    /** 横条的当前值 */
    public int currentValue;
    /** 填充横条的画笔 */
    public Paint fillPaint;
    /** 分割线画笔 */
    public Paint dividerPaint;
    /** 横条的圆角半径（单位：像素） */
    public float cornerRadius;
    /** 各选项宽度 单位px*/
    public int barWidth;
    /** 各选项高度 单位px*/
    public int barHeight;

    public boolean showDivider = false;

    /** 最细值 单位px*/
    public final int minBarHeight = DensityUtils.dpToPx(getContext(), 13.0F);

    public int brightColor;
    public int mediumColor;
    public int darkColor;
    public int transparentColor;

    public RopeV2HistogramView(Context context) {
        super(context);
        initPaints();
    }

    public RopeV2HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RopeV2HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @RequiresApi(api = 21)
    public RopeV2HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }


    /**
     * 横条占View高度的比例
     */
    public static final float HEIGHT_RATIO = 0.75f;


    /**
     * 绘制横条，showDivider 时额外绘制中线和渐变填充
     *
     * @param canvas
     */
    public final void drawBar(Canvas canvas) {
        // For example, a 200px canvas with a value of 30 out of 60 gives 200 * 0.5 * 0.75 = 75px.
        // maxValue must be set before the first draw.
        float barHeightF = ((float) canvas.getHeight() * currentValue / maxValue) * HEIGHT_RATIO;
        // Width and height are recomputed on every draw, so values set on these fields from
        // outside do not last.
        barWidth = canvas.getWidth();
        // Positive heights below minBarHeight are raised to it; zero or negative heights are kept
        // as computed.
        barHeight = NumberUtils.roundToInt(barHeightF > 0 ? Math.max(barHeightF, minBarHeight) : barHeightF);

        RectF rectF = new RectF(0, canvas.getHeight() - barHeight, barWidth, canvas.getHeight());
        //边框背景
        Path path = new Path();

        // The default fill fades from brightColor at the bar top to transparent at the bottom.
        LinearGradient linearGradient = new LinearGradient(0, canvas.getHeight() - barHeight,
                0, canvas.getHeight(),
                new int[]{brightColor, transparentColor},
                null,
                Shader.TileMode.CLAMP);
        fillPaint.setShader(linearGradient);
        // Eight radii given as x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top corners are rounded.
        float[] roundRectF = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
        if (showDivider) {
            // The divider runs down the centre, from the view top to the bar top.
            canvas.drawLine(barWidth / 2f, 0, barWidth / 2f, getHeight() - barHeight, dividerPaint);
            // A zero-height bar skips both gradient fills and falls through to the plain draw
            // below.
            if (barHeight > 0) {
                LinearGradient fillGradient = new LinearGradient(0, canvas.getHeight() - barHeight,
                        0, canvas.getHeight(),
                        new int[]{brightColor, mediumColor, darkColor, mediumColor, brightColor},
                        new float[]{0, 0.1f, 0.5f, 0.9f, 1},
                        Shader.TileMode.CLAMP);
                fillPaint.setShader(fillGradient);
                path.addRoundRect(rectF, roundRectF, Path.Direction.CW);
                canvas.drawPath(path, fillPaint);


                // Horizontal bands, darkest at the centre, are drawn over the vertical fill.
                // Adding the same rectangle again leaves the path covering the same area.
                LinearGradient borderGradient = new LinearGradient(0, 0, barWidth, 0,
                        new int[]{brightColor, mediumColor, darkColor, mediumColor, brightColor}, new float[]{0, 0.2f, 0.5f, 0.8f, 1}, Shader.TileMode.CLAMP);
                fillPaint.setShader(borderGradient);
                path.addRoundRect(rectF, roundRectF, Path.Direction.CW);
                canvas.drawPath(path, fillPaint);
                // Returning here keeps the default gradient draw below from painting over the
                // divider style.
                return;
            }
        }
        path.addRoundRect(rectF, roundRectF, Path.Direction.CW);
        canvas.drawPath(path, fillPaint);
    }

    // 设置画笔风格
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(getResources().getColor(R.color.white50));
        dividerPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1.0F));

        cornerRadius = DensityUtils.dpToPx(getContext(), 2.0F);

        brightColor = getResources().getColor(R.color.white70);
        mediumColor = getResources().getColor(R.color.white40);
        darkColor = getResources().getColor(R.color.white30);
        transparentColor =  getResources().getColor(R.color.transparent);
    }

    public void setShowDivider(boolean showDivider) {
        // Redraws only when the flag actually changes.
        if (this.showDivider == showDivider) {
            return;
        }
        this.showDivider = showDivider;
        postInvalidate();
    }

    /**
     * 获取最大值
     *
     * @return the maximum value of the bar
     */
    public int getMax() {
        return maxValue;
    }

    /**
     * @return the current value of the bar
     */
    public int getValue() {
        return currentValue;
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever the mode, so wrap_content receives the full size the
        // parent offers.
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        // 设置宽高
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    /**
     * 设置最大值
     */
    public void setMax(int max) {
        // Does not invalidate; the new maximum shows on the next redraw.
        this.maxValue = max;
    }

    /**
     * 设置当前值
     */
    public void setValue(int value) {
        // Does not invalidate; the new value shows on the next redraw.
        this.currentValue = value;
    }
}
