/*
 * Draws the view's text itself with a two-colour gradient that runs top to bottom, slanted by a
 * fixed skew and centred using the text's pixel bounds. The colours come from styled attributes in
 * the constructor, with built-in defaults, and the two setters can replace them; onDraw reads the
 * current values each time it runs.
 */
package com.fenvatia.scale.ui.view;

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

public class GradientColorTextView extends androidx.appcompat.widget.AppCompatTextView {
    private int startColor;
    private int endColor;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private Paint paint;
    private LinearGradient gradient;
    private Rect textBounds = new Rect();

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientColorTextView);
        // Indices 0 and 1 are positions within the GradientColorTextView styleable array; if an
        // attribute is absent, the hard-coded default is used.
        startColor = typedArray.getColor(1, 0xffffeaba);
        endColor = typedArray.getColor(0, 0xffbe8b49);
        // All reads have to happen before recycle, because the TypedArray may be reused
        // afterwards.
        typedArray.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        paint = getPaint();
        String str = getText().toString();
        paint.getTextBounds(str, 0, str.length(), textBounds);
        // The gradient is rebuilt on every draw, so a new size or colour is picked up; CLAMP keeps
        // the end colours outside the 0..height range.
        gradient = new LinearGradient(0, 0, 0, measuredHeight, new int[]{startColor, endColor},
                null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        final float italic = 0.133f;  // 倾斜度
        paint.setTextSkewX(-italic); // 直接倾斜文字了
        // super.onDraw is never called, so this is the only text drawn. Example: width 200 and
        // text width 80 give x = 100 - 40 = 60, using integer division. The baseline sits half the
        // text height below the middle.
        canvas.drawText(str, measuredWidth / 2 - textBounds.width() / 2, measuredHeight / 2 + textBounds.height() / 2, paint);

    }

    public void setmTextEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setmTextStartColor(int startColor) {
        this.startColor = startColor;
    }
}
