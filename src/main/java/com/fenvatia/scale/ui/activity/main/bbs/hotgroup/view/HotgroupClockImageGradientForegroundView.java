/*
 * Fills the padded area with a vertical black gradient. It runs from 60 % black at the top, fades
 * to clear by 30 % of the height, stays clear until 80 %, then rises to about 25 % black by 95 %
 * and holds that to the bottom. The paint comes from getBasePaint in the initPaints hook and the
 * reusable rect from initViews; onDraw builds the shader once and then fills the rect.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.fenvatia.scale.ui.view.AbstractBaseCustomView;

public class HotgroupClockImageGradientForegroundView extends AbstractBaseCustomView {

    private Paint paint;
    private Rect bounds;

    /**
     * Every constructor chains to the three-argument one.
     */
    public HotgroupClockImageGradientForegroundView(Context context) {
        this(context, null);
    }

    @Override
    public void initViews() {
        bounds = new Rect();
    }

    @Override
    public void initPaints() {
        paint = getBasePaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This is the size inside the padding, and the gradient line runs down the horizontal
        // centre of this area.
        int viewWidth = getWidth() - getPaddingLeft()- getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = viewWidth / 2f;

        bounds.setEmpty();
        bounds.left = getPaddingLeft();
        bounds.top = getPaddingTop();
        bounds.right = getPaddingLeft() + viewWidth;
        bounds.bottom = getPaddingTop() + viewHeight;

        // The shader is built once, on the first draw, from the bounds at that time and is then
        // reused on later draws.
        if (paint.getShader() == null) {
            int[] colors = new int[5];
            colors[0] = 0x99000000;
            colors[1] = 0x00000000;
            colors[2] = 0x00000000;
            colors[3] = 0x3f000000;
            colors[4] = 0x3f000000;
            // The positions pair one-to-one with the five colours; CLAMP repeats the end colours
            // past the line's ends, although the line already spans the whole rect.
            paint.setShader(new LinearGradient(
                    centerX, bounds.top,
                    centerX, bounds.bottom,
                    colors,
                    new float[]{0, 0.3f, 0.8f, 0.95f, 1f},
                    Shader.TileMode.CLAMP));

        }

        canvas.drawRect(bounds, paint);
    }

    public HotgroupClockImageGradientForegroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotgroupClockImageGradientForegroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
