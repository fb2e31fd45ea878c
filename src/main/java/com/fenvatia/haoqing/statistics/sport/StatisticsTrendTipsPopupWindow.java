/*
 * Shows a small tips popup and builds its enter and exit animations. Constructing the wrapper
 * creates a TipsPopup. When that popup asks for its layout, it inflates the tips view into the
 * shared contentView and calls back into show(). Tapping the tips text calls hide(), which
 * dismisses the popup, drops the reference and builds the exit animations. contentView stays null
 * until the popup's layout has been built, so the animation listeners, which use it, depend on
 * that order.
 */
package com.fenvatia.haoqing.statistics.sport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;

/**
 * Owns the popup, its context and the two animation pairs. The inner TipsPopup reads and writes
 * these fields through the outer instance.
 */
public class StatisticsTrendTipsPopupWindow {
    public Context context;
    public TipsPopup popup;
    public Animation fadeAnimation;
    public Animation slideAnimation;

    /**
     * Set by TipsPopup.initView. It is read by both animation listeners and by getLayout.
     */
    public View contentView = null;

    /**
     * Builds the popup at once, so getPopup and isPopupShowing reflect a popup right after
     * construction.
     */
    public StatisticsTrendTipsPopupWindow(Context context) {
        initPopup(context);
    }

    /**
     * Replaces both the context and the popup. A fresh popup can be created this way after hide
     * has cleared the old one.
     */
    public TipsPopup initPopup(Context context) {
        this.context = context;
        popup = new TipsPopup(context);
        return popup;
    }

    public TipsPopup getPopup() {
        return popup;
    }

    /**
     * Returns false once hide has set popup to null, even before any exit animation runs.
     */
    public boolean isPopupShowing() {
        if (popup == null) {
            return false;
        }
        return popup.isShowing();
    }

    /**
     * Builds the enter animations. The slide starts one full view height below (RELATIVE_TO_SELF
     * 1f), so a 200px view moves up from 200px to 0 in 250ms.
     */
    public void show() {
        //初始化动画效果
        slideAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.ABSOLUTE, 0);
        slideAnimation.setDuration(250);
        fadeAnimation = new AlphaAnimation(0, 1f);
        fadeAnimation.setDuration(250);

        // The fade drives the slide: when the fade starts, the slide is started on contentView, so
        // both run together for 250ms.
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentView.startAnimation(slideAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Dismisses first and clears the field, so calling hide again skips the dismiss.
     */
    public void hide() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        //初始化动画效果
        slideAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
                0, Animation.RELATIVE_TO_SELF, 1f);
        // The exit slide runs the other way, from 0 down to one full view height over 250ms,
        // paired with a fade from 1 to 0.
        slideAnimation.setDuration(250);
        fadeAnimation = new AlphaAnimation(1, 0f);
        fadeAnimation.setDuration(250);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentView.startAnimation(slideAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * An inner class, so it can write the outer contentView and call the outer show and hide.
     */
    public class TipsPopup extends AbstractPopupWindow implements View.OnClickListener {

        public TipsPopup(Context context) {
            super(context);
        }

        /**
         * Sets size, focus and background before returning the view. initView fills contentView,
         * so the returned value is the freshly inflated layout.
         */
        @Override
        public View getLayout() {
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            // A fully transparent background: alpha 0 in argb(0, 0, 0, 0).
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            initView();
            return contentView;
        }


        @SuppressLint("SetTextI18n")
        private void initView() {
            // Inflates with a null parent. The popup then supplies its own WRAP_CONTENT sizing.
            contentView = LayoutInflater.from(StatisticsTrendTipsPopupWindow.this.context).inflate(R.layout.statistics_trend_tips, null);
            contentView.findViewById(R.id.tv_trend_tips).setOnClickListener(this);
            // Runs only after contentView is assigned, so the listeners built in show have a view
            // to animate.
            StatisticsTrendTipsPopupWindow.this.show();
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Only the tips text view was given this listener in initView, so only that id closes
            // the popup.
            int viewId = v.getId();
            if (viewId == R.id.tv_trend_tips) {
                StatisticsTrendTipsPopupWindow.this.hide();
            }
            // The click is reported to Sensors Data analytics after the hide check, for every
            // click this listener receives.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }
    }
}
