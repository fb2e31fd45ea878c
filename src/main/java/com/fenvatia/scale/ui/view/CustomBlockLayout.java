/*
 * Draws a rounded-rectangle background behind the children of a RelativeLayout, optionally
 * outlined with a solid or dashed stroke, using colors, radius and stroke read from XML
 * attributes. One Paint serves both the fill and the outline and is switched between styles on
 * each draw. A press alpha other than 1 installs a touch listener that dims the view while it is
 * pressed.
 */
package com.fenvatia.scale.ui.view;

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

public class CustomBlockLayout extends RelativeLayout {
    protected float radius = 0;
    protected int strokeColor;
    protected int bgColor;
    protected float strokeWidth;
    protected float dashWidth;
    protected float dashGap;
    protected Paint strokePaint;
    protected RectF contentRect;
    private float pressAlpha;

    public CustomBlockLayout(Context context) {
        super(context);
        initAttrs(null);
    }

    public CustomBlockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CustomBlockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // Created from code without attributes, only a plain paint and rect are made and drawing is
        // turned on.
        if (attrs == null) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setDither(true);
            contentRect = new RectF();
            setWillNotDraw(false);
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomBlockLaout);
        radius = a.getDimension(R.styleable.CustomBlockLaout_block_radius, 0);
        bgColor = a.getColor(R.styleable.CustomBlockLaout_block_bg, Color.WHITE);
        strokeWidth = a.getDimension(R.styleable.CustomBlockLaout_block_stroke_width, 0);
        dashWidth = a.getDimension(R.styleable.CustomBlockLaout_block_dash_width, 0);
        dashGap = a.getDimension(R.styleable.CustomBlockLaout_block_dash_gap, 0);
        strokeColor = a.getColor(R.styleable.CustomBlockLaout_block_stroke_color, Color.WHITE);
        pressAlpha = a.getFloat(R.styleable.CustomBlockLaout_block_press_alpha, 1f);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setStrokeWidth(strokeWidth);
        // A dash pattern is applied only when both dash width and gap are positive; otherwise the
        // outline is solid.
        if (dashWidth > 0 && dashGap > 0) {
            strokePaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        }

        contentRect = new RectF();

        a.recycle();
        // A ViewGroup skips onDraw unless willNotDraw is cleared, so without this the block would
        // not be painted.
        setWillNotDraw(false);
        // The listener returns false, so touches still reach normal click handling; alpha goes
        // back to 1 on ACTION_UP or ACTION_CANCEL.
        if (pressAlpha != 1f) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            view.setAlpha(pressAlpha);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            view.setAlpha(1f);
                            break;
                    }
                    return false;
                }
            });
        }
    }

    protected void drawBlock(Canvas canvas) {
        contentRect.setEmpty();
        // The rect is inset by the full stroke width on every side, and the stroke is centered on
        // the rect's edge, so the outline stays inside the view. A 200 by 100 view with stroke 2
        // gives the rect (2, 2, 198, 98).
        contentRect.top = contentRect.left = strokeWidth;
        contentRect.right = getWidth() - strokeWidth;
        contentRect.bottom = getHeight() - strokeWidth;

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(bgColor);
        canvas.drawRoundRect(contentRect, radius, radius, strokePaint);

        // The fill is drawn first so the outline lies on top of it; a zero width skips the
        // outline.
        if (strokeWidth != 0) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            canvas.drawRoundRect(contentRect, radius, radius, strokePaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBlock(canvas);
    }

    /**
     * Replaces any touch listener set earlier, including the one from initAttrs.
     */
    public void setPressAlpha(final float alpha) {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(alpha);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.setAlpha(1f);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * invalidate leads to onDraw, which reads bgColor again.
     */
    public void setmBackgroundColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }
}
