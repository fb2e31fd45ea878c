/*
 * Draws a filled, anti-aliased triangle that fills the view, pointing up or down according to the
 * triangle_up attribute. The path is rebuilt from the measured size in onMeasure and only painted
 * in onDraw, so a draw relies on a prior measure. setColor recolours the shared paint and requests
 * a redraw.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;

/**
 * Description：绘制一个三角形
 */
public class TriangleView extends View {

    public Path trianglePath;
    public Paint paint;
    public int triangleColor;
    public boolean pointingUp = true; // true表示指向上
    public int viewWidth;
    public int viewHeight;

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TriangleView);

        // Defaults to the white_F8F9FB colour resource and an upward triangle when the attributes
        // are absent.
        triangleColor = a.getColor(R.styleable.TriangleView_triangle_color, getResources().getColor(R.color.white_F8F9FB));
        pointingUp = a.getBoolean(R.styleable.TriangleView_triangle_up, true);

        paint = new Paint();
        paint.setColor(triangleColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        a.recycle();
    }

    public TriangleView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(trianglePath, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        viewHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        trianglePath = new Path();
        // Pointing up puts the apex at top centre with the base along the bottom edge; pointing
        // down puts the base along the top edge with the apex at bottom centre. Example: a 40 x 20
        // view pointing up gives (20,0), (0,20), (40,20).
        if (pointingUp) {
            trianglePath.moveTo(viewWidth / 2, 0);// 此点为多边形的起点
            trianglePath.lineTo(0, viewHeight);
            trianglePath.lineTo(viewWidth, viewHeight);
            trianglePath.close(); // 使这些点构成封闭的多边形
        } else {
            trianglePath.moveTo(0, 0);// 此点为多边形的起点
            trianglePath.lineTo(viewWidth / 2, viewHeight);
            trianglePath.lineTo(viewWidth, 0);
            trianglePath.close(); // 使这些点构成封闭的多边形
        }
    }

    public void setColor(int color){
        triangleColor = color;
        paint.setColor(triangleColor);
        invalidate(); //非UI线程使用postInvalidate()
    }
}
