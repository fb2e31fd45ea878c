/*
 * Paints a solid background over the whole view and, on top of it, one gradient-filled shape. The
 * shape is a rectangle from the top down to arcHeight above the bottom, closed underneath by a
 * quadratic curve whose middle reaches the bottom edge. onSizeChanged resets the shared path to
 * that rectangle, places the curve's three points and rebuilds the gradient. onDraw appends the
 * curve and fills the path, and setArcHeight reruns the size logic with the stored size.
 */
package com.fenvatia.scale.ui.activity.newtrage.charview;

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

    /**
     * Pixels between the bottom edge and the rectangle's lower side; the curve's control point
     * sits the same distance below the bottom edge.
     */
    private float arcHeight;

    // 曲线参数
    private PointF startPoint, endPoint, controlPoint;// 坐标点

    // 渐变色参数
    private int startColor;
    private int endColor;
    private int gradientType = 0;

    // 画笔
    private Paint arcPaint;
    private Paint backgroundPaint;

    private Path path = new Path();

    private int viewWidth;
    private int viewHeight;


    // backgroundColor
    private int backgroundColor;
    private LinearGradient gradient;


    public ArcGradualView(Context context) {
        this(context, null);
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    /**
     * Attributes are read by raw index; without attrs, arcHeight and all three colors keep Java's
     * default 0 and gradientType stays 0.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcGradualView);
            arcHeight = typedArray.getDimension(4, 50);
            gradientType = typedArray.getInt(3, 0);
            startColor = typedArray.getColor(1, Color.parseColor("#000000"));
            endColor = typedArray.getColor(0, Color.parseColor("#FFFFFF"));
            backgroundColor = typedArray.getColor(2, Color.parseColor("#CCCCCC"));
            typedArray.recycle();
        }

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(10f);
        arcPaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(10f);
        backgroundPaint.setStyle(Paint.Style.FILL);


        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);
    }

    public ArcGradualView setArcHeight(int arcHeight) {
        // The arc points are computed from arcHeight in onSizeChanged.
        this.arcHeight = arcHeight;
        // Before the first layout the stored size is 0 by 0, so the shape collapses to zero width
        // until the real size arrives.
        onSizeChanged(viewWidth, viewHeight, viewWidth, viewHeight);
        invalidate();
        return this;
    }

    public ArcGradualView setGradientColors(@ColorInt int start, @ColorInt int end, @IntRange(from = 0L, to = 3L) int gradientType) {
        this.startColor = start;
        this.endColor = end;
        this.gradientType = gradientType;
        setGradient(gradientType);
        invalidate();
        return this;
    }


    /**
     * Only stored here; onDraw applies it to backgroundPaint.
     */
    public ArcGradualView setFillColor(@ColorInt int fillColor) {
        this.backgroundColor = fillColor;
        invalidate();
        return this;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        backgroundPaint.setColor(backgroundColor);

        arcPaint.setShader(gradient);

        path.moveTo(startPoint.x, startPoint.y);
        // Start and end sit at h - arcHeight and the control at h + arcHeight, so the curve's
        // midpoint is at h: for h = 200 and arcHeight = 50, 0.25*150 + 0.5*250 + 0.25*150 = 200.
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
        // Drawn first so the gradient shape covers it.
        canvas.drawRect(new Rect(0, 0, viewWidth, viewHeight), backgroundPaint);
        canvas.drawPath(path, arcPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        path.reset();
        path.moveTo(0, 0);
        path.addRect(0, 0, viewWidth, viewHeight - arcHeight, Path.Direction.CCW);
        startPoint.x = 0;
        startPoint.y = viewHeight - arcHeight;

        endPoint.x = viewWidth;
        endPoint.y = viewHeight - arcHeight;

        // Integer division: an odd width puts the control point half a pixel left of center.
        controlPoint.x = viewWidth / 2;
        controlPoint.y = viewHeight + arcHeight;

        // The gradient's endpoints come from the size, so it must be rebuilt here.
        setGradient(gradientType);

        invalidate();
    }


    /**
     * Type 0 runs top to bottom, 1 left to right, 2 bottom-left to top-right and 3 top-left to
     * bottom-right, all mirrored past their ends. Any other value keeps the previous gradient,
     * which is null until a valid type is set.
     */
    public void setGradient(int gradientType) {
        switch (gradientType) {
            case 0:
                gradient = new LinearGradient(viewWidth / 2, 0, viewWidth / 2, viewHeight, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 1:
                gradient = new LinearGradient(0, viewHeight / 2, viewWidth, viewHeight / 2, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 2:
                gradient = new LinearGradient(0, viewHeight, viewWidth, 0, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 3:
                gradient = new LinearGradient(0, 0, viewWidth, viewHeight, startColor, endColor, Shader.TileMode.MIRROR);
                break;
        }
    }

}
