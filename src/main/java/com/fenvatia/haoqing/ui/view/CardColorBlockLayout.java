/*
 * Paints a rounded-rectangle background for a RelativeLayout: first a fill in the background
 * color, then an outline in the stroke color when the stroke width is nonzero, with the outline
 * dashed when dash sizes are given. All three constructors call initAttributes, which reads the
 * styled attributes and builds the Paint and RectF that every onDraw reuses. A touch listener can
 * dim the whole view to a press alpha on ACTION_DOWN and restore full opacity on up or cancel.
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

/**
 * CardColorBlockLayout
 *
 * RelativeLayout for drawing block with background color, stroke.
 */
public class CardColorBlockLayout extends RelativeLayout {

    /**
     * Used as both the x and y corner radius in drawRoundRect, so 0 gives square corners.
     */
    public float     radius      = 0.0f;
    public int       backgroundColor;
    public float     strokeWidth;
    public float     dashWidth;
    public float     dashGap;
    public int       strokeColor;
    public Paint     paint;
    public RectF     rect;
    /**
     * From XML, the value 1 means no press listener is installed.
     */
    public float     pressAlpha;


    public CardColorBlockLayout(Context context) {
        super(context);
        initAttributes(null);
    }

    public CardColorBlockLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public CardColorBlockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }


    public final void initAttributes(AttributeSet attrs) {
        // With null attrs only a plain paint and rect are made and drawing is turned on; every
        // other field keeps its Java default.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CustomBlockLaout);
            radius = a.getDimension(R.styleable.CustomBlockLaout_block_radius, 0);
            backgroundColor = a.getColor(R.styleable.CustomBlockLaout_block_bg, Color.WHITE);
            strokeWidth = a.getDimension(R.styleable.CustomBlockLaout_block_stroke_width, 0);
            dashWidth = a.getDimension(R.styleable.CustomBlockLaout_block_dash_width, 0);
            dashGap = a.getDimension(R.styleable.CustomBlockLaout_block_dash_gap, 0);
            strokeColor = a.getColor(R.styleable.CustomBlockLaout_block_stroke_color, Color.WHITE);
            pressAlpha = a.getFloat(R.styleable.CustomBlockLaout_block_press_alpha, 1.0f);


            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);                    // set the dither to true
            paint.setStrokeWidth(strokeWidth);        // set the paint stroke width, unit: px
            // The dash is set only when both sizes are positive; for example, width 6 and gap 3
            // repeat a 6px dash followed by a 3px gap, starting at phase 0.
            if (dashWidth > 0 && dashGap > 0) {
                paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
            }
            rect = new RectF();
            a.recycle();

            // A ViewGroup skips onDraw by default, so this flag must be cleared or the block is
            // never painted.
            setWillNotDraw(false);

            // This is an exact float comparison, so any value other than 1.0 installs the
            // listener.
            if (pressAlpha != 1) {
                setOnTouchListener(new OnTouchListener(){
                    
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                v.setAlpha(pressAlpha);
                                break;

                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                v.setAlpha(1.0f);
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the view's own click and
                        // touch handling still runs.
                        return false;
                    }
                });
            }
        } else {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            rect = new RectF();
            setWillNotDraw(false);
        }
    }


    /**
     * draw background with backgroundColor and strokeWidth.
     * the params of RectF arg decides the rectangle space for drawing.
     *
     * @param canvas canvas
     */
    public void drawBlock(Canvas canvas) {
        rect.setEmpty();
        // Insets the rect by strokeWidth on every side; for example, a 100x50 view with stroke 2
        // gives (2,2,98,48), which keeps the centered stroke inside the view bounds.
        rect.top = rect.left = strokeWidth;
        rect.right = getWidth() - strokeWidth;
        rect.bottom = getHeight() - strokeWidth;
        // Style and color are reset on every call because the stroke pass leaves the shared paint
        // in STROKE style with the stroke color.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so the block appears behind them.
        super.onDraw(canvas);
        drawBlock(canvas);
    }

    public void setPressAlpha(final float alpha){
        // This replaces any earlier touch listener, including the one installed from XML.
        setOnTouchListener(new OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(alpha);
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

    public void setmBackgroundColor(int bgcolor) {
        this.backgroundColor = bgcolor;
        // invalidate schedules a redraw so the new color appears on the next frame.
        invalidate();
    }
}
