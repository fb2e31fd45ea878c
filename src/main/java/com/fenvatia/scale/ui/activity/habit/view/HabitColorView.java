/*
 * Fills the whole view with a rounded rectangle painted by a left-to-right linear gradient between
 * two colours set through setColors, with corner radii read from layout attributes at
 * construction. Both colours start as 0, fully transparent, until setColors runs; it invalidates
 * so the next onDraw rebuilds the gradient.
 */
package com.fenvatia.scale.ui.activity.habit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AbstractView;

public class HabitColorView extends AbstractView {

    private float secondRadiusX;
    private float secondRadiusY;

    private Paint paint;
    private int startColor;
    private int endColor;
    private float radiusX;
    private float radiusY;

    LinearGradient gradient;

    public HabitColorView(Context context) {
        this(context, null);
    }

    private void initPaint() {
        paint = getBasePaint();
    }

    public void setColors(int start, int end) {
        startColor = start;
        endColor = end;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt on every draw so it spans the current width and uses the latest colours; with
        // null positions the two colours sit at the left and right edges.
        gradient = new LinearGradient(0, 0, getWidth(), 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radiusX, radiusY, paint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each side falls back to 110 px when the parent does not fix it; see measureSize.
        setMeasuredDimension(measureSize(110, widthMeasureSpec),
                measureSize(110, heightMeasureSpec));
    }

    public HabitColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * EXACTLY uses the parent's size, AT_MOST caps the default by it, and UNSPECIFIED keeps the
     * default: AT_MOST 80 gives 80, AT_MOST 200 gives 110.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    public HabitColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.HabitColorView);
        // Radii are read by index from the HabitColorView styleable array; a missing attribute
        // gives 0, which means square corners.
        radiusX = array.getDimension(1, 0);
        radiusY = array.getDimension(0, 0);
        secondRadiusX = array.getDimension(3, 0);
        secondRadiusY = array.getDimension(2, 0);
        array.recycle();
        initPaint();

    }

}
