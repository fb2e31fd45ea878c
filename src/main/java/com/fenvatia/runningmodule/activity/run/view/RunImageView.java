/*
 * Image view that is animated in or out through RunUiHelper, with its visibility switched at the
 * right moment: on hide it becomes INVISIBLE 250 ms after the hide animation starts, and on show
 * it becomes VISIBLE only when the show animation ends. At construction it also derives pixel
 * sizes from 55 dp and from the screen width.
 */
package com.fenvatia.runningmodule.activity.run.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvatia.runningmodule.RunUiHelper;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DensityUtil;

import logging.Logger;

public class RunImageView extends AppCompatImageView {
    private int iconSize; //图标的大小是55dp
    private int centerOffset;
    private int baseSize;
    private int maxX;
    private int screenWidth;

    private boolean right = false;

    public RunImageView(Context context) {
        super(context);
        initPosition();
    }

    public RunImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPosition();
    }

    public RunImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPosition();
    }

    /**
     * Called from every constructor. With a density of 2, 55 dp is 110 px, so centerOffset = 110 +
     * 110 / 2 = 165 and, on a 1080 px wide screen, maxX = 1080 - 165 = 915.
     */
    private void initPosition() {
        screenWidth = DensityUtil.getScreenWidth(getContext());
        baseSize = DensityUtil.dip2px(getContext(), 55);
        iconSize = DensityUtil.dip2px(getContext(), 55);
        centerOffset = iconSize + baseSize / 2;
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        maxX = DensityUtil.getScreenWidth(getContext()) - centerOffset;
    }

    public void hide() {
        RunUiHelper.animateHide(getContext(), this);
        // Visibility changes only after 250 ms on ActivityStack's handler, so the view is still
        // visible while the animation started above plays.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.INVISIBLE);
            }
        }, 250);
    }

    public void show() {
        RunUiHelper.animateShow(getContext(), this, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.VISIBLE);
                Logger.log("RunningFragment", "tubage:lockbtn      openlayout openlayout.....");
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
