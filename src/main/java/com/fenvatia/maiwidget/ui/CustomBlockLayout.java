/*
 * A RelativeLayout that paints its own rounded block behind its children: a filled background and,
 * when a stroke width is set, an outline that may be dashed. parseAttributes reads the radius,
 * colors, stroke, dash pattern and pressed alpha from attributes, builds the one shared paint and
 * rectangle, and enables onDraw. drawBlock then reuses that single paint for both passes,
 * switching its style and color between fill and outline. The optional touch listener only dims
 * the view while pressed.
 */
package com.fenvatia.maiwidget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;

public class CustomBlockLayout extends RelativeLayout{

    /**
     * Drawing bounds, recomputed from the current size on every draw.
     */
    public RectF blockRect;

    public int bgColor;

    public float strokeWidth;

    public float dashWidth;

    public float dashGap;

    public int strokeColor;

    /**
     * Corner radius in pixels, used for both the fill and the outline.
     */
    public float radius = 0;

    public Paint paint;

    /**
     * Alpha applied while the view is pressed; at 1, no dimming listener is installed from
     * attributes.
     */
    public float pressAlpha;

    /**
     * parseAttributes with null makes only a plain paint and blockRect, which drawBlock relies on,
     * and turns drawing on.
     */
    public CustomBlockLayout(Context context) {
        super(context);
        parseAttributes(null);
    }

    public CustomBlockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public CustomBlockLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(attrs);
    }

    public void drawBlock(Canvas canvas) {
        // Insetting by the stroke width on every side keeps the outline from being clipped at the
        // view edges; a 100x40 view with a stroke of 2 draws from (2,2) to (98,38).
        blockRect.setEmpty();
        blockRect.left = strokeWidth;
        blockRect.right = getWidth() - strokeWidth;
        blockRect.top = strokeWidth;
        blockRect.bottom = getHeight() - strokeWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawRoundRect(blockRect, radius, radius, paint);
        // With a stroke width of 0, the outline pass is skipped and only the fill is drawn.
        if (strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(blockRect, radius, radius, paint);
        }
    }

    public final void parseAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomBlockLaout);
            // getDimension returns pixels already converted from the unit written in XML, such as
            // dp.
            radius = typedArray.getDimension(R.styleable.CustomBlockLaout_block_radius, 0);
            bgColor = typedArray.getColor(R.styleable.CustomBlockLaout_block_bg, Color.WHITE);
            strokeWidth = typedArray.getDimension(R.styleable.CustomBlockLaout_block_stroke_width, 0);
            dashWidth = typedArray.getDimension(R.styleable.CustomBlockLaout_block_dash_width, 0);
            dashGap = typedArray.getDimension(R.styleable.CustomBlockLaout_block_dash_gap, 0);
            strokeColor = typedArray.getColor(R.styleable.CustomBlockLaout_block_stroke_color, Color.WHITE);
            pressAlpha = typedArray.getFloat(R.styleable.CustomBlockLaout_block_press_alpha, 1F);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            paint.setStrokeWidth(strokeWidth);

            // A dash pattern is set only when both the dash length and the gap are positive;
            // otherwise the stroke is solid.
            if (dashWidth > 0 && dashGap > 0) {
                paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
            }

            blockRect = new RectF();
            typedArray.recycle();

            // Layouts skip onDraw by default, and clearing this flag makes onDraw, and so
            // drawBlock, run.
            setWillNotDraw(false);

            if (pressAlpha != 1.0F) {
                setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // DOWN dims the view, and UP or CANCEL restores full opacity, so a press
                        // that slides off the view is restored too; MOVE leaves the alpha
                        // unchanged.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                v.setAlpha(pressAlpha);
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                v.setAlpha(1.0F);
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the view's own touch
                        // handling, such as click detection, still runs.
                        return false;
                    }
                });
            }
        } else {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            blockRect = new RectF();
            setWillNotDraw(false);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBlock(canvas);
    }

    /**
     * Replaces any touch listener set earlier, including the one from attributes, with the same
     * press dimming at the given alpha; the pressAlpha field itself is left unchanged.
     */
    public void setPressAlpha(final float pressAlpha) {
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(pressAlpha);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1.0F);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Changes only the fill color; invalidate makes onDraw repaint the block with it.
     */
    public void setmBackgroundColor(int color) {
        this.bgColor = color;
        invalidate();
    }
}
