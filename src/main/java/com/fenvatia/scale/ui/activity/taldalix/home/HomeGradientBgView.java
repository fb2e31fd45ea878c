/*
 * Fills its whole measured area with a diagonal linear gradient, running from the top-left to the
 * bottom-right corner between a start and an end color. setGradientColors can replace those colors
 * at run time. When the parent leaves the size open, each side falls back to 110 pixels.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HomeGradientBgView extends View {

    private int flags = 0;

    private int colorBlue = Color.parseColor("#2D99D1");
    private int colorPurple = Color.parseColor("#A975D8");
    private int colorIndigo = Color.parseColor("#495BCA");
    private int colorViolet = Color.parseColor("#892DDA");

    //渐变开始、结束色
    private int startColor = Color.parseColor("#FF7DC7F2");
    private int endColor = Color.parseColor("#FF2D81DF");

    private Paint paint;

    /**
     * Anti-aliasing and dithering are set once here; the shader is replaced on every draw.
     */
    public HomeGradientBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * 决定当前View大小
     *
     * @param defaultSizeDp 默认大小
     * @param measureSpec   测量值
     * @return 目标值
     */
    public int measureDimension(int defaultSizeDp, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        int result = defaultSizeDp;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSizeDp, size);
        }

        return result;
    }

    /**
     * 渐变色
     *
     * @param start 渐变开始
     * @param end   渐变结束
     */
    public void setGradientColors(int start, int end) {
        startColor = start;
        endColor = end;
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient is rebuilt on each draw so new colors and sizes take effect; CLAMP repeats
        // the end colors past the gradient line.
        LinearGradient linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size computed by super, using 110 as each side's default.
        setMeasuredDimension(measureDimension(110, widthMeasureSpec), measureDimension(110, heightMeasureSpec));
    }
}
