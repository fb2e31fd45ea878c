/*
 * An image button that hides with a scale-out and shows with a scale-in. When constructed it works
 * out pixel sizes and a right-hand position limit from the screen width. The right flag is set
 * through setRight.
 */
package com.fenvatia.haoqing.running.activity.run.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvatia.haoqing.running.RunningUtils;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.DensityUtils;

import app.logging.FileLogger;

public class RunImageView extends AppCompatImageView {
    public int screenWidth;
    public int width;
    public int height;
    /**
     * Height plus half the width, with both 55dp, so one and a half button sizes: 110 + 55 = 165
     * if dip2px gives 110.
     */
    public int halfOffset;
    /**
     * Screen width less halfOffset, e.g. 1080 - 165 = 915 pixels.
     */
    public int rightLimit;

    public boolean right;

    public RunImageView(Context context) {
        super(context);
        initPosition();
    }

    public RunImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPosition();
    }

    public RunImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPosition();
    }


    private void initPosition() {
        screenWidth = DensityUtils.getScreenWidth(getContext());
        width = DensityUtils.dip2px(getContext(), 55.0f);
        height = DensityUtils.dip2px(getContext(), 55.0f);
        halfOffset = height + width / 2;
        int[] position = new int[2];
        getLocationOnScreen(position);
        rightLimit = DensityUtils.getScreenWidth(getContext()) - halfOffset;

    }

    public void hide() {
        RunningUtils.playScaleOut(getContext(), this);
        // Visibility changes on a fixed 250 ms delay rather than on the animation's end, so if the
        // scale-out runs longer, the view vanishes before it finishes.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                RunImageView.this.setVisibility(INVISIBLE);
            }
        }, 250);
    }

    public void show() {
        RunningUtils.playScaleInWithListener(getContext(), this, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Unlike hide, show waits for the animation's own end before setting VISIBLE.
                RunImageView.this.setVisibility(VISIBLE);
                FileLogger.log("RunningFragment", "tubage:lockbtn      openlayout openlayout.....");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    public void setRight(boolean right) {
        this.right = right;
    }
}
