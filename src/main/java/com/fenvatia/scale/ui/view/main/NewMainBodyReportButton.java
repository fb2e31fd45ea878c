/*
 * Button that shrinks to 90% scale while pressed and grows back on release. Touch events go to a
 * PressFeedbackHelper, which calls back onPress and onRelease. Each callback starts the matching
 * 200 ms scale animator after cancelling the opposite one.
 */
package com.fenvatia.scale.ui.view.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import anim.AnimatorHelper;
import com.fenvatia.scale.common.PressFeedbackHelper;

public class NewMainBodyReportButton extends Button implements PressFeedbackHelper.PressListener {

    private PressFeedbackHelper feedbackHelper;

    private ObjectAnimator pressAnimator;   //按下动画
    private ObjectAnimator releaseAnimator; //抬起动画

    public NewMainBodyReportButton(Context context) {
        this(context, null);
    }

    public NewMainBodyReportButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMainBodyReportButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchFeedback();
    }

    private void initTouchFeedback() {
        feedbackHelper = PressFeedbackHelper.create(getContext());
        feedbackHelper.setPressListener(this);

        initAnimators();
    }

    private void initAnimators() {
        float originScale = 1.0f;
        float pressedScale = 0.9f;
        int duration = 200;

        // Both animators are built once and reused; the release one runs from 0.9 back to 1.0.
        pressAnimator = AnimatorHelper.createScaleAnimator(this, originScale, pressedScale, duration, null, null);
        releaseAnimator = AnimatorHelper.createScaleAnimator(this, pressedScale, originScale, duration, null, null);
    }

    @Override
    public boolean onPress() {
        // Cancelling the release animation first stops the two animators from fighting over the
        // scale when presses come quickly.
        AnimatorHelper.cancelAnimator(releaseAnimator);
        pressAnimator.start();

        return true;
    }

    @Override
    public boolean onRelease() {
        AnimatorHelper.cancelAnimator(pressAnimator);
        releaseAnimator.start();

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feedback runs only for an enabled, clickable button. The event always goes on to
        // Button's own handling, so normal clicks still work.
        if (isEnabled() && isClickable()) {
            if (feedbackHelper != null) {
                feedbackHelper.handleTouchEvent(event);
            }
        }

        return super.onTouchEvent(event);
    }
}
