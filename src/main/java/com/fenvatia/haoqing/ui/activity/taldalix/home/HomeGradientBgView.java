/*
 * Fills the view's whole measured area with a diagonal linear gradient from startColor at the
 * top-left corner to endColor at the bottom-right. The gradient is rebuilt on every draw from the
 * current measured size, so a resize needs no extra step. setGradientColors replaces both colors
 * and asks for a redraw. When the parent does not give an exact size, measuring falls back to 110
 * px per side, capped by any AT_MOST limit.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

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


    public Paint paint;

    public int gradientMode = 0;
    public int colorBlue = Color.parseColor("#2D99D1");;
    public int colorPurple = Color.parseColor("#A975D8");
    public int colorIndigo = Color.parseColor("#495BCA");
    public int colorViolet = Color.parseColor("#892DDA");

    public int startColor = Color.parseColor("#FF7DC7F2");
    public int endColor = Color.parseColor("#FF2D81DF");

    public HomeGradientBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * Resolves one side from a MeasureSpec. UNSPECIFIED keeps defSize, AT_MOST takes the smaller
     * of the two, and EXACTLY takes the parent's size. For example, defSize 110 with AT_MOST 80
     * gives 80, and with AT_MOST 300 gives 110.
     */
    public int measureDimension(int defSize, int measureSpec) {
        int result = defSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // postInvalidate may be called off the UI thread. The new colors are only read in the next
        // onDraw.
        postInvalidate();
    }

    /**
     * 开始绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        LinearGradient linearGradient;

        // The gradient line runs corner to corner. CLAMP paints any pixel past either end of that
        // line with the nearest end color.
        linearGradient = new LinearGradient(0f, 0f, getMeasuredWidth(), getMeasuredHeight(),
                startColor, endColor, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever super.onMeasure sets is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 默认的宽高尺寸
        int defaultWidthSize = 110;
        int defaultHeightSize = 110;

        int widthSize = measureDimension(defaultWidthSize, widthMeasureSpec);

        int heightSize = measureDimension(defaultHeightSize, heightMeasureSpec);

        // 设置测量的宽高
        setMeasuredDimension(widthSize, heightSize);
    }
}
