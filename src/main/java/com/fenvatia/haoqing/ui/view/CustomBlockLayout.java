/*
 * Lays out children as a RelativeLayout while painting its own rounded-rectangle block behind
 * them. The block is a fill in the background colour, then an outline in the stroke colour when a
 * stroke width is set, dashed when both dash sizes are positive. initAttributes reads these values
 * from XML and creates the paint and bounds that drawBlock reuses on every draw, so it must run
 * before the first draw. A press alpha other than 1 dims the view while touched and restores full
 * opacity on release or cancel.
 */
package com.fenvatia.haoqing.ui.view;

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


    /**
     * Dash length and gap in pixels. Dashing applies only when both are greater than zero.
     */
    protected float dashWidth;
    protected float dashGap;
    protected float strokeWidth;
    protected float radius = 0;

    protected int backgroundColor;
    protected int strokeColor;

    /**
     * Alpha applied on touch-down. A value of 1.0 means no press listener is installed.
     */
    private float pressAlpha;

    protected Paint paint;
    /**
     * Reused rectangle that drawBlock recomputes on every call, so no object is allocated while
     * drawing.
     */
    protected RectF bounds;


    public CustomBlockLayout(Context context) {
        super(context);
        // With no attributes only a plain paint and bounds are made and drawing is turned on; no
        // press listener is set.
        initAttributes(null);
    }

    public CustomBlockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CustomBlockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    private void initAttributes(AttributeSet attrs){
        if(attrs != null){
            // Each attribute falls back to its default when absent: radius, stroke width and dash
            // sizes default to 0, both colours to white, and press alpha to 1.0.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomBlockLaout);
            radius = a.getDimension(R.styleable.CustomBlockLaout_block_radius,0);
            backgroundColor = a.getColor(R.styleable.CustomBlockLaout_block_bg, Color.WHITE);
            strokeWidth = a.getDimension(R.styleable.CustomBlockLaout_block_stroke_width, 0);
            dashWidth = a.getDimension(R.styleable.CustomBlockLaout_block_dash_width, 0);
            dashGap = a.getDimension(R.styleable.CustomBlockLaout_block_dash_gap, 0);
            strokeColor = a.getColor(R.styleable.CustomBlockLaout_block_stroke_color, Color.WHITE);
            pressAlpha = a.getFloat(R.styleable.CustomBlockLaout_block_press_alpha,1.0f);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            paint.setStrokeWidth(strokeWidth);
            if (dashWidth > 0 && dashGap > 0) {
                // The intervals alternate drawn and skipped lengths starting at phase 0. For
                // example, a dash of 6 and a gap of 3 draw 6 pixels, skip 3, and repeat.
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashWidth,dashGap},0);
                paint.setPathEffect(dashPathEffect);
            }
            bounds = new RectF();

            // The TypedArray is released back to the system here, after every value has been read,
            // and must not be used afterwards.
            a.recycle();

            // ViewGroups skip onDraw by default. Without this call the block would never be
            // painted.
            setWillNotDraw(false);

            if (pressAlpha != 1.0f){
                setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int actionMasked = event.getAction();
                        switch (actionMasked) {
                            case MotionEvent.ACTION_DOWN:
                                v.setAlpha(pressAlpha);
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                v.setAlpha(1.0f);
                                break;
                        }
                        // Returning false leaves the event to the view's normal handling, so
                        // clicks still fire. Only DOWN, UP and CANCEL change alpha.
                        return false;
                    }
                });
            }
        } else {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            bounds = new RectF();
            setWillNotDraw(false);
        }
    }

    protected void drawBlock(Canvas canvas) {
        bounds.setEmpty();
        // Every edge is inset by the full stroke width. For example, a 200 by 80 view with a
        // stroke of 2 draws the rectangle from (2,2) to (198,78).
        bounds.top = bounds.left = strokeWidth;
        bounds.right = getWidth() - strokeWidth;
        bounds.bottom = getHeight() - strokeWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.backgroundColor);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        // A stroke width of 0 would make Android draw a one-pixel hairline, so the outline is
        // skipped altogether.
        if (this.strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.strokeColor);
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw runs first and children are drawn after onDraw, so the block lies above any
        // background drawable and beneath the children.
        super.onDraw(canvas);
        drawBlock(canvas);
    }

    /**
     * Replaces any current touch listener. The listener captures the argument, which shadows the
     * field, so the pressAlpha field keeps its old value.
     */
    public void setPressAlpha(float pressAlpha) {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int actionMasked = event.getAction();
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(pressAlpha);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1.0f);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * invalidate schedules onDraw so the new fill colour shows. The stroke colour is left
     * unchanged.
     */
    public void setmBackgroundColor(int c){
        this.backgroundColor = c;
        invalidate();
    }
}
