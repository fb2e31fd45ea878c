/*
 * Draws a view filled with a flat background color and paints a gradient shape over it: a
 * rectangle from the top down to viewHeight minus arcHeight, whose lower edge bulges downward in a
 * quadratic curve across the full width. onSizeChanged rebuilds the path, the three curve points
 * and the gradient shader from the current size. onDraw then appends the curve to that path and
 * paints the background before the shape. Setters store a value, refresh what depends on it and
 * return this so calls can be chained.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.charview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

public class ArcGradualView extends View {
    public Paint arcPaint;
    public Paint fillPaint;
    public Path arcPath=new Path();
    public PointF startPoint;
    public PointF endPoint;
    public PointF controlPoint;
    public int viewWidth;
    public int viewHeight;
    /**
     * Depth of the curve in pixels: both how far the straight edge sits above the bottom and how
     * far the control point sits below it.
     */
    public float arcHeight ;
    public int startColor;
    public int endColor;
    public int fillColor;
    public LinearGradient gradient;
    /**
     * Selects one of the four GRADIENT_TYPE constants below; setGradient ignores any other value.
     */
    public int gradientType;
    // from top to bottom
    private static final int GRADIENT_TYPE_VERTICAL = 0;
    // from left to right
    private static final int GRADIENT_TYPE_LEFT_TO_RIGHT = 1;
    // from bottom left to top right
    private static final int GRADIENT_TYPE_BOTTOM_LEFT_TO_TOP_RIGHT = 2;
    // from top left to bottom right
    private static final int GRADIENT_TYPE_TOP_LEFT_TO_BOTTOM_RIGHT = 3;

    public ArcGradualView(Context context) {
        this(context, null);
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }
    /**
     * Rebuilds the path and curve points for the new height through onSizeChanged.
     */
    public ArcGradualView setArcHeight(int height) {
        this.arcHeight = height;
        // Rerunning onSizeChanged with the stored size rebuilds the path and points for the new
        // height; before the first layout both sizes are still 0, so the real onSizeChanged later
        // builds the usable shape.
        onSizeChanged(viewWidth, viewHeight, viewWidth, viewHeight);

        invalidate();

        return this;
    }

    public ArcGradualView setFillColor(@ColorInt int color) {
        this.fillColor = color;

        invalidate();

        return this;
    }
    public final void init(Context context, AttributeSet attrs) {
        // Without attributes, as with the one-argument constructor, arcHeight stays 0,
        // gradientType stays 0 and all three colors stay 0 (fully transparent) until the setters
        // are called.
        if(attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcGradualView);
            // Attributes are read by raw position in the ArcGradualView styleable array, so these
            // numbers must follow that array's order; arcHeight defaults to 50 pixels.
            arcHeight = ta.getDimension(4, 50);
            gradientType = ta.getInt(3, 0);
            startColor = ta.getColor(1, Color.parseColor("#000000"));
            endColor = ta.getColor(0, Color.parseColor("#FFFFFF"));
            fillColor = ta.getColor(2, Color.parseColor("#CCCCCC"));
            ta.recycle();


        }
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(10);
        arcPaint.setStyle(Paint.Style.FILL);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL);

        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);

    }
    public ArcGradualView setGradientColors(@ColorInt int startColor,
                                       @ColorInt int endColor,
                                       @IntRange(from = 0, to = 3) int gradientType) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradientType = gradientType;
        // The gradient is built from the current viewWidth and viewHeight; a type outside 0 to 3
        // matches no case, so the previous shader stays in use.
        setGradient(gradientType);
        invalidate();

        return this;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置背景颜色
        fillPaint.setColor(fillColor);
        // The shader is applied on every draw, so the latest gradient object from setGradient or
        // onSizeChanged is used.
        arcPaint.setShader(gradient);
        arcPath.moveTo(startPoint.x,startPoint.y);
        arcPath.quadTo(controlPoint.x,controlPoint.y,endPoint.x,endPoint.y);
        Rect bgRect = new Rect(0, 0, viewWidth, viewHeight);
        // Background goes first so the gradient shape is painted over it.
        canvas.drawRect(bgRect, fillPaint);
        canvas.drawPath(arcPath,arcPaint);
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth=w;
        viewHeight=h;
        arcPath.reset();
        arcPath.moveTo(0,0);
        // Straight part of the shape, from the top to the line where the curve starts and ends.
        arcPath.addRect(0, 0, viewWidth, viewHeight - arcHeight, Path.Direction.CCW);
        startPoint.x=0;
        startPoint.y=viewHeight-arcHeight;
        endPoint.x=viewWidth;
        endPoint.y=viewHeight-arcHeight;
        // Integer division, so an odd width such as 301 puts the control point at x 150.
        controlPoint.x=viewWidth/2;
        // Placing the control point arcHeight below the bottom makes the curve's midpoint land
        // exactly on the bottom edge: with viewHeight 200 and arcHeight 50 the ends are at y 150
        // and the control point at 250, so the midpoint is 0.25*150 + 0.5*250 + 0.25*150 = 200.
        controlPoint.y=viewHeight+arcHeight;
        setGradient(gradientType);
        invalidate();
    }

    public void setGradient(int gradientType) {
        switch (gradientType) {
            case GRADIENT_TYPE_VERTICAL:
                // The vertical gradient runs from the top centre (startColor) to the bottom centre
                // (endColor); the other cases differ only in their two end points, and MIRROR
                // tiling reflects the colors past those points.
                gradient = new LinearGradient(viewWidth / 2, 0,
                        viewWidth / 2, viewHeight, startColor, endColor, Shader.TileMode.MIRROR);
                break;

            case GRADIENT_TYPE_LEFT_TO_RIGHT:
                gradient = new LinearGradient(0, viewHeight / 2,
                        viewWidth, viewHeight / 2, startColor, endColor, Shader.TileMode.MIRROR);
                break;

            case GRADIENT_TYPE_BOTTOM_LEFT_TO_TOP_RIGHT:
                gradient = new LinearGradient(0, viewHeight, viewWidth,
                        0, startColor, endColor, Shader.TileMode.MIRROR);
                break;

            case GRADIENT_TYPE_TOP_LEFT_TO_BOTTOM_RIGHT:
                gradient = new LinearGradient(0, 0, viewWidth,
                        viewHeight, startColor, endColor, Shader.TileMode.MIRROR);
                break;
        }

    }
}
