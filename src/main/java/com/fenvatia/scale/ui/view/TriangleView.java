/*
 * Draws a filled, anti-aliased triangle that fills the view's measured box and points up or down.
 * The constructor reads the colour and direction, onMeasure rebuilds the path from the size, and
 * onDraw fills that path.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;

public class TriangleView extends View {

    private int width;
    private int height;
    private Path path;
    private int color;
    // true: apex at the top centre; false: apex at the bottom centre
    private boolean pointUp = true;
    private Paint paint;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes are read by index, 0 for colour and 1 for direction, so they follow the entry
        // order of R.styleable.TriangleView.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.TriangleView);
        color = ta.getColor(0, getResources().getColor(R.color.dralerex_new_bg));
        pointUp = ta.getBoolean(1, true);
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        path = new Path();
        if(pointUp){
            // Example: a 40 by 20 view pointing up gets corners (20,0), (0,20) and (40,20); with
            // integer division, a width of 41 keeps the apex at 20.
            path.moveTo(width / 2, 0);
            path.lineTo(0, height);
            path.lineTo(width, height);
            path.close();
        }else{
            path.moveTo(0, 0);
            path.lineTo(width / 2, height);
            path.lineTo(width, 0);
            path.close();
        }
    }

    /**
     * The paint is what gets drawn, so it is updated too, and invalidate redraws.
     */
    public void setColor(int color){
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

}
