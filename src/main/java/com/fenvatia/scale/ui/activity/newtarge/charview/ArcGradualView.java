/*
 * Paints a background rectangle in rectColor, then fills a shape over it with a linear gradient.
 * The shape is a rectangle from the top down to height minus arcHeight, closed underneath by a
 * quadratic curve that sags to the bottom edge. onSizeChanged rebuilds the path, the curve points
 * and the shader from the current size, the setters change state and repaint, and onDraw paints
 * the result.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview;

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

public class ArcGradualView  extends View {

    private Paint     gradientPaint;
    private Paint     backgroundPaint;

    private int width;
    private int height;

    private float     arcHeight;    //弧的高度
    private int       gradientType; //渐变效果 0、1、2、3 (从上到下,从左到右,从左下到右上,从左上到右下)

    private int       startColor;
    private int       endColor;
    private int       rectColor;    //弧形背景颜色

    /**
     * The two ends of the curve and the control point that pulls it downward; all are set in
     * onSizeChanged.
     */
    private PointF    startPoint;
    private PointF    endPoint;
    private PointF    controlPoint;

    /**
     * Holds the top rectangle and the curve, and is filled as one shape by gradientPaint.
     */
    private Path path = new Path();

    /**
     * Built by setGradient and stays null until a size or colour is set.
     */
    private LinearGradient gradient;

    public ArcGradualView(Context context) {
        this(context,null);
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * Style attributes are read by index from the ArcGradualView styleable. Without attrs, the
     * height, type and colours keep their zero defaults.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if(attrs != null){
            TypedArray arr  = context.obtainStyledAttributes(attrs, R.styleable.ArcGradualView);
            arcHeight       = arr.getDimension(4,50);
            gradientType    = arr.getInt(3,0);
            startColor      = arr.getColor(1, Color.parseColor("#000000"));
            endColor        = arr.getColor(0,Color.parseColor("#FFFFFF"));
            rectColor       = arr.getColor(2,Color.parseColor("#CCCCCC"));
            arr.recycle();  //不要忘记回收哦
        }

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStrokeWidth(10);
        gradientPaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(10);
        backgroundPaint.setStyle(Paint.Style.FILL);

        startPoint      = new PointF(0,0);
        endPoint        = new PointF(0,0);
        controlPoint    = new PointF(0,0);
    }

    /**
     * Only invalidates, because onDraw applies rectColor to backgroundPaint each time.
     */
    public ArcGradualView setRectColor(@ColorInt int rectColor) {
        this.rectColor = rectColor;
        invalidate();
        return this;
    }

    /**
     * Rebuilds the geometry from the current width and height, so the new height shows without a
     * layout pass.
     */
    public ArcGradualView setArcHeight(int height){
        this.arcHeight = height;
        // The path and arc points are built from arcHeight in onSizeChanged.
        onSizeChanged(width, this.height, width, this.height);
        invalidate();
        return this;
    }

    /**
     * Before layout, width and height are zero, so the shader has no extent; onSizeChanged builds
     * it again once the size is known.
     */
    public ArcGradualView setGradientColors(@ColorInt int startColor, @ColorInt int endColor, @IntRange(from=0,to=3) int gradientType){
        this.startColor     = startColor;
        this.endColor       = endColor;
        this.gradientType   = gradientType;
        setGradient(gradientType);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        backgroundPaint.setColor(rectColor);
        gradientPaint.setShader(gradient);
        // Adds the curve from startPoint through controlPoint to endPoint onto the rectangle
        // already in the path.
        path.moveTo(startPoint.x,startPoint.y);
        path.quadTo(controlPoint.x,controlPoint.y,endPoint.x,endPoint.y);
        // The background goes first so the gradient shape covers it; the strip below the curve
        // shows rectColor.
        canvas.drawRect(new Rect(0,0,width,height), backgroundPaint);
        canvas.drawPath(path,gradientPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width   = w;
        height  = h;

        path.reset();
        path.moveTo(0,0);
        // For a 300×200 view with arcHeight 50, this rectangle runs from y = 0 to y = 150.
        path.addRect(0,0,width,height - arcHeight, Path.Direction.CCW);

        startPoint.x    = 0;
        startPoint.y    = height - arcHeight;
        endPoint.x      = width;
        endPoint.y      = height - arcHeight;
        controlPoint.x  = width/2;
        // With the control point at height + arcHeight, the curve midpoint is (h − a)/2 + (h +
        // a)/2 = h; for 200 and 50 it is 75 + 125 = 200, the bottom edge.
        controlPoint.y  = height + arcHeight;

        setGradient(gradientType);

        invalidate();
    }

    public void setGradient(int gradientType) {
        switch (gradientType) {
            case 0:
                // MIRROR repeats the gradient in reverse beyond its endpoints; with these
                // full-view endpoints, none of the view lies outside them.
                gradient = new LinearGradient(width/2, 0, width/2, height, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 1:
                gradient = new LinearGradient(0, height/2, width, height/2, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 2:
                gradient = new LinearGradient(0, height, width, 0, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 3:
                gradient = new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            // Any other type leaves the previous gradient in place.
            default:
                break;
        }
    }
}
