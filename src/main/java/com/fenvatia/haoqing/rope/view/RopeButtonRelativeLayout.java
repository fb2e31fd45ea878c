/*
 * Base layout for a round button that appears and disappears with scale animations loaded from
 * resources. showButton makes the view visible before the scale-in starts so the animation can be
 * seen. hideButton keeps it visible during the scale-out and sets it GONE only when that animation
 * ends. initSizes precomputes pixel sizes from dp values and the screen width, and isRight is left
 * for subclasses to choose the button's alignment.
 */
package com.fenvatia.haoqing.rope.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;

import app.date.DensityUtils;

public class RopeButtonRelativeLayout extends RelativeLayout {

    public int centerY;
    public int screenWidth;
    public int buttonSize;
    public int bottomMargin;
    public int topMargin;
    public boolean isRight;



    public RopeButtonRelativeLayout(Context context) {
        super(context);
        initSizes();
    }

    public RopeButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes();

    }

    public RopeButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizes();

    }

    public void hideButton() {
        startScaleOut(getContext(), this, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * centerY is half the 97 dp button plus the 55 dp margin, and topMargin subtracts it from the
     * screen width. Example: with the button at 194 px and the margin at 110 px, centerY is 97 +
     * 110 = 207, and a 1080 px width gives a topMargin of 873.
     */
    public void initSizes() {
        screenWidth = DensityUtils.getScreenWidth(getContext());
        buttonSize = DensityUtils.dip2px(getContext(), 97.0F);
        bottomMargin = DensityUtils.dip2px(getContext(), 55.0F);
        centerY = buttonSize / 2 + bottomMargin ;
        topMargin = DensityUtils.getScreenWidth(getContext())  - centerY;
    }


    public void showButton() {
        setVisibility(View.VISIBLE);
        startScaleIn(getContext(), this, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A null listener is allowed, and a null view means the animation is loaded but never started;
     * startScaleOut follows the same rules.
     */
    public void startScaleIn(Context context, View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.run_btn_scale_in);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    public void startScaleOut(Context context, View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.run_btn_scale_out);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        if (view != null) {
            view.startAnimation(animation);
        }
    }


    public void setRight(boolean isRight) {
        this.isRight = isRight;
    }
}
