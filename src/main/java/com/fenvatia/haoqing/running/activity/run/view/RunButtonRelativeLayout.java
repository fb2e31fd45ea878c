package com.fenvatia.haoqing.running.activity.run.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.fenvatia.haoqing.running.RunningUtils;

/**
 * The base of the running page's round press buttons (resume, stop): a RelativeLayout that the
 * subclasses resize and animate on touch.
 */
public class RunButtonRelativeLayout extends RelativeLayout {

    public RunButtonRelativeLayout(Context context) {
        super(context);
    }

    public RunButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the button sits at the page's right edge. */
    public boolean right;

    public void setRight(boolean right) {
        this.right = right;
    }

    /** Makes the button visible and scales it in. */
    public void show() {
        setVisibility(VISIBLE);
        RunningUtils.playScaleIn(getContext(), this);
    }

    /** Scales the button out, then hides it. */
    public void hide() {
        RunningUtils.playScaleOutWithListener(getContext(), this, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
