/*
 * Custom on/off switch drawn as a rounded track, a white inner pill and a round knob. onDraw
 * rebuilds the radius and every rectangle from the view size and the shared fields switched,
 * progress, knobLeft, knobRight and knobWidth. Touches flip the state and start stretch, progress
 * and move ValueAnimators, each with listener objects built on this view. setSwitched skips
 * animation and applies the state on the next draw.
 */
package com.fenvatia.scale.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.fenvatia.scale.R;
import app.date.DensityUtils;

public class IosLikeSwitchButton extends View {
    private Paint innerPaint;
    private Paint strokePaint;
    private Paint knobPaint;
    private int strokeWidth;
    private int padding;

    private RectF outerRect;
    private RectF innerRect;
    private RectF knobRect;

	int unswitchedColor = getResources().getColor(R.color.ios_like_switch_button_unswitch_stroke_color);
    int switchedColor = getResources().getColor(R.color.ios_like_switch_button_switched_bg);
    Paint trackPaint;
    private float trackRadius;
    private float knobRadius;

    private RectF trackRect;
    private float initialKnobLeft;
    float knobLeft;
    float knobWidth;
    float knobRight;

    private float touchDownX;
    private float touchDownY;

    boolean switched;
    private boolean knobTouched = false;
    private boolean dragging = false;
    private float dragThreshold;

    /**
     * Scale of the white inner pill. At 1 it fills the whole track, the off look; at 0 it
     * collapses to a point, so the track color shows.
     */
    float progress;
    private Context context;
    
    private ValueAnimator moveAnimator;
    private ValueAnimator progressAnimator;
    private ValueAnimator stretchAnimator;
    private boolean touchStarted;
    private boolean stateChanged;

    public IosLikeSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.padding = DensityUtils.dip2px(context, 2.0F);
        this.strokeWidth = DensityUtils.dip2px(context, 1.0F);
        initialKnobLeft = padding;
        knobLeft = initialKnobLeft;
        switched = false;
        progress = 1f;
        touchStarted = false;
        stateChanged = false;

        initViews();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateRadius();
        updateRects();

        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackPaint);
        //内层
        canvas.drawRoundRect(innerRect, trackRadius, trackRadius, innerPaint);
        //旋钮外层
        canvas.drawRoundRect(outerRect, knobRadius, knobRadius, strokePaint);
        //旋钮内层
        canvas.drawRoundRect(knobRect, knobRadius, knobRadius, knobPaint);
    }


    private void initViews() {
        initPaints();
        trackRect = new RectF();
        innerRect = new RectF();
        knobRect = new RectF();
        outerRect = new RectF();
    }

    private void initPaints() {
    	trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setColor(unswitchedColor);
        trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // With FILL_AND_STROKE and a stroke as wide as padding, the track paints half a padding
        // beyond trackRect on every side, which still fits inside the padding margin.
        trackPaint.setStrokeWidth(padding);
        
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setDither(true);
        innerPaint.setColor(Color.WHITE);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setStrokeWidth(0);

        knobPaint = new Paint();
        knobPaint.setAntiAlias(true);
        knobPaint.setDither(true);
        knobPaint.setColor(Color.WHITE);
        knobPaint.setStyle(Paint.Style.FILL);
        knobPaint.setStrokeWidth(0);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(unswitchedColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
    }


    private void updateRadius() {
        // getHeight() and padding are ints, so the division truncates. A 60 px high view with 4 px
        // padding gives 30 - 4 = 26, and a 61 px one gives the same. The knob uses this radius so
        // it fills the track height.
        trackRadius = getHeight() / 2 - padding;
        knobRadius = trackRadius;
    }


    private void updateRects() {
        trackRect.left = padding;
        trackRect.top = padding;
        trackRect.right = getWidth() - padding;
        trackRect.bottom = getHeight() - padding;


        // Until the first touch the knob is pinned to the edge matching its state. After that, the
        // animators own its position.
        if (!touchStarted) {
            knobWidth = knobRadius * 2;
            if (switched) {
                knobRight = trackRect.right;
            } else {
                knobLeft = trackRect.left;
            }
        }

        if (stateChanged) {
            knobWidth = knobRadius * 2;
            if (switched) {
                knobRight = trackRect.right;
                trackPaint.setColor(switchedColor);
                progress = 0;
            } else {
                knobLeft = trackRect.left;
                trackPaint.setColor(unswitchedColor);
                progress = 1;
            }
            stateChanged = false;
        }

        // The inner pill's centre lies halfway between the knob centre at the left and the track's
        // right edge. For a 100 by 60 px view with 4 px padding, trackRect is 4..96 by 4..56 and
        // the radius is 26, so innerMiddle = 96 - (96 - 30) / 2 = 63 and innerTop = 30.
        float innerMiddle = trackRect.right - (trackRect.right - (trackRect.left + knobRadius)) / 2;
        float innerTop = trackRect.top + knobRadius;
        float innerOffset = knobRadius * progress;

        // The pill is interpolated from that centre point. In the example, progress 1 gives 4, 4,
        // 96, 56, the whole track, and progress 0 gives the point 63, 30, so nothing white is
        // drawn.
        innerRect.left = innerMiddle - (innerMiddle - trackRect.left) * progress;
        innerRect.top = innerTop - innerOffset;
        innerRect.right = innerMiddle + (trackRect.right - innerMiddle) * progress;
        innerRect.bottom = innerTop + innerOffset;

        // The knob grows from the edge it rests on. When on, knobRight is fixed and knobLeft
        // follows the width; when off, it is the reverse.
        if (switched) {
            knobLeft = knobRight - knobWidth;
        } else {
            knobRight = knobLeft + knobWidth;
        }
        outerRect.left = knobLeft;
        outerRect.top = trackRect.top;
        outerRect.right = knobRight;
        outerRect.bottom = trackRect.bottom;

        // knobRect is also what onTouchEvent hit-tests, so it is copied only after both knob edges
        // are final.
        knobRect.set(outerRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This flag is never cleared, so updateRects never pins the knob to its edge again.
        touchStarted = true;
        // A press inside the knob widens it from 2r to the view height, 52 to 60 px in the
        // example, and when off also starts collapsing the inner pill from 1 to 0. A press outside
        // sets knobTouched false, so the up branch changes nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
            if (knobRect.contains(touchDownX, event.getY())) {
                knobTouched = true;
                startStretchAnimation(knobRadius * 2, getHeight(), false);
                if (!switched) {
                    startProgressAnimation(1, 0);
                }
                dragging = false;
            } else {
                knobTouched = false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The threshold is the centre of the knob's resting spot on the far side: left + r
            // when on, right - r when off. Dragging past it from a press on the knob flips the
            // state and animates without overshoot. It also re-bases touchDownX, so the next flip
            // needs a crossing back.
            dragThreshold = switched ? (trackRect.left + knobRadius) : (trackRect.right - knobRadius);
            if ((knobRect.contains(touchDownX, touchDownY) && touchDownX < dragThreshold && event.getX() >= dragThreshold) ||
                    (knobRect.contains(touchDownX, touchDownY) && touchDownX > dragThreshold && event.getX() < dragThreshold)) {
                dragging = true;
                switched = !switched;
                animateSwitch(false);
                touchDownX = event.getX();
                touchDownY = event.getY();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A tap is an up inside the knob after a press on it with no drag flip. It flips the
            // state with the overshoot animation.
            if(event.getAction() == MotionEvent.ACTION_UP && !dragging && knobTouched && knobRect.contains(event.getX(), event.getY())) {
                switched = !switched;
                animateSwitch(true);
            }
            // Shrink the knob back to 2r and attach the end listener. If the switch ends up off,
            // the inner pill regrows from 0 to 1; if it ended on after a drag, progress snaps to 0
            // at once.
            if (knobTouched) {
                startStretchAnimation(getHeight(), knobRadius * 2, true);
                if (!switched) {
                    startProgressAnimation(0, 1);
                } else if (dragging) {
                    progress = 0;
                    postInvalidate();
                }
            }
        }
        return true;
    }


    public boolean isSwitched() {
        return switched;
    }


    /**
     * A redraw is requested here. The new state is applied on the next onDraw, without animation.
     */
    public void setSwitched(boolean switched) {
        this.switched = switched;
        this.stateChanged = true;
        postInvalidate();
    }

    private void animateSwitch(boolean andDrag) {
        if (switched) {
            // Move ranges in the example: turning on runs from left + height to right, 64 to 96,
            // and turning off runs from right - height to left, 36 to 4.
            startKnobAnimation(trackRect.left + getHeight(), trackRect.right, andDrag);
        } else {
            startKnobAnimation(trackRect.right - getHeight(), trackRect.left, andDrag);
        }
    }

    private void startStretchAnimation(float initialWidth, float targetWidth, final boolean andDrag) {
        if (stretchAnimator != null) {
            // Listeners are removed before end() because ending an animator calls its end
            // listeners. This keeps the replaced stretch's end handling from running.
            stretchAnimator.removeAllListeners();
            stretchAnimator.end();
        }
        stretchAnimator = ValueAnimator.ofFloat(initialWidth, targetWidth);
        stretchAnimator.setDuration(200);
        stretchAnimator.addUpdateListener(new StretchUpdateListener(this));
        if (andDrag) {
            stretchAnimator.addListener(new StretchEndListener(this));
        }
        stretchAnimator.start();
    }

    private void startKnobAnimation(float initialX, float targetX, boolean andDrag) {
        if (this.moveAnimator != null) {
            // Ending the previous move, rather than cancelling it, jumps it to its final value and
            // lets its listeners run before the new move starts.
            this.moveAnimator.end();
        }
        moveAnimator = ValueAnimator.ofFloat(initialX, targetX);
        moveAnimator.setDuration(300);
        if (andDrag) {
            moveAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        }
        moveAnimator.addUpdateListener(new KnobUpdateListener(this));
        moveAnimator.addListener(new KnobEndListener(this));
        moveAnimator.start();
    }

    private void startProgressAnimation(float initialProgress, float targetProgress) {
        if (progressAnimator != null) {
            progressAnimator.end();
        }
        progressAnimator = ValueAnimator.ofFloat(initialProgress, targetProgress);
        progressAnimator.setDuration(200);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.start();
    }

    
    SwitchStatusListener switchListener;
    public void setOnSwitchStatusChangeListener(SwitchStatusListener l){
   	 	this.switchListener = l;
   }
    
   public interface SwitchStatusListener{
	   public void  onSwitchStatusChanged(boolean isOn);
   }

}
