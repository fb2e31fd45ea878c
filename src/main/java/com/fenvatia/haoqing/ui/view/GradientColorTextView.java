/*
 * Draws the view's text itself with a vertical two-colour gradient and a slight skew, centring the
 * string by its measured text bounds. The colours come from styled attributes at construction,
 * with fallback defaults, and can be replaced through the two setters. onDraw rebuilds the
 * gradient from the current colours and the view height on every pass.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatia.scale.R;

public class GradientColorTextView extends AppCompatTextView {


    public Paint paint;

    public LinearGradient gradient;
    public int startColor;
    public int endColor;

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads both colours from the GradientColorTextView styleable; when an attribute is
        // absent, the ARGB default given in that getColor call is used.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GradientColorTextView);
        startColor = ta.getColor(
                R.styleable.GradientColorTextView_textStartColor,
                0xFFFFEABA);

        endColor = ta.getColor(
                R.styleable.GradientColorTextView_textEndColor,
                0xFFBE8B49);

        // The TypedArray is recycled once both colours are read and must not be touched
        // afterwards.
        ta.recycle();
    }

    public int measuredWidth = 0, measuredHeight = 0;

    public Rect textBounds = new Rect();

    @Override
    public void onDraw(Canvas canvas) {
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        //获取paint对象
        paint = getPaint();
        String message = getText().toString();
        paint.getTextBounds(message, 0, message.length(), textBounds);
        //LinearGradient的参数：x0 坐标x，y0坐标y, x1 坐标x，y1坐标y，x0，y0，x1，y1的值可动态设置。
        // [] 放入一组渐变色的颜色值，null可设置为0~1范围内颜色索引值的数组。
        //TileMode 平铺模式
        gradient = new LinearGradient(0, 0, 0, measuredHeight,
                new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        // The gradient runs from y 0 to the measured height, so the top gets startColor and the
        // bottom endColor, and CLAMP holds the end colours beyond that span.
        paint.setShader(gradient);
        // A negative skew slants the glyphs to the right, like an italic.
        paint.setTextSkewX(-0.133f);
        // super.onDraw is not called, so this is the only drawing of the text. With integer
        // halves, a 200x60 view and 80x20 text bounds give x = 100 - 40 = 60 and baseline y = 30 +
        // 10 = 40.
        canvas.drawText(message, measuredWidth / 2 - textBounds.width() / 2, measuredHeight / 2 + textBounds.height() / 2, paint);
    }

    /**
     * The new colour is used from the next onDraw, which rebuilds the gradient.
     */
    public void setmTextEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setmTextStartColor(int startColor) {
        this.startColor = startColor;
    }
}
