/*
 * Draws one anti-aliased circle outline centered in the view. The stroke width and color are set
 * up in initPaint and can be replaced through updateStrokeAndColor, which triggers a redraw.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

public class CircleView extends View {

    private Paint paint;
    private float strokeWidth;
    private int color;

    public CircleView(Context context) {
        super(context);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        strokeWidth = DensityUtil.dip2px(getContext(), 0.5f);
        // resolve the color resource to an actual color value
        color = getResources().getColor(R.color.imageview_driver_color);
    }

    public void updateStrokeAndColor(float strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        // The radius is half the width minus one stroke width, so the outline fits the view's
        // width; the center uses integer division. Example: width 100, height 80 and stroke 2 give
        // center (50, 40) and radius 48. The height does not limit the radius.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() - strokeWidth * 2) / 2, paint);
    }
}
