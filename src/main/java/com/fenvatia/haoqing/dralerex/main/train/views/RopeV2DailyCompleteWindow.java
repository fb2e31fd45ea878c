/*
 * Shows a full-screen popup with a transparent background when the daily goal is met. It fades in
 * when constructed, and fades out and dismisses when its content area is tapped. The outer class
 * holds the popup and the inflated views; the inner CompletePopup fills rootView and contentLayout
 * from getLayout. The dismiss listener sets the outer popup field to null, so isShowing2 returns
 * false afterwards.
 */
package com.fenvatia.haoqing.dralerex.main.train.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;

//每日目标完成弹窗
public class RopeV2DailyCompleteWindow {

    /**
     * rootView and contentLayout are filled by CompletePopup.initView, not by this class.
     */
    public View rootView = null;
    public LinearLayout contentLayout;
    public CompletePopup popup;
    public Context context;
    public Animation fadeAnimation;

    public RopeV2DailyCompleteWindow(Context context) {
        initPopup(context);
    }

    /**
     * popup must be assigned before showFadeIn, which reads this field and returns early when it
     * is null.
     */
    public CompletePopup initPopup(Context context) {
        this.context = context;
        popup = new CompletePopup(context);
        popup.showFadeIn();
        return popup;
    }

    public CompletePopup getPopupWindow() {
        return popup;
    }

    /**
     * Returns false both before creation and after dismissal has cleared the field.
     */
    public boolean isShowing2() {
        if (popup == null) {
            return false;
        }
        return popup.isShowing();
    }


    /**
     * An inner, non-static class, so it can read and write the outer fields and context.
     */
    public class CompletePopup extends AbstractPopupWindow implements View.OnClickListener {

        public CompletePopup(Context context) {
            super(context);
        }

        private void initView() {
            // Inflated without a parent, using the context stored by initPopup.
            rootView = LayoutInflater.from(context).inflate(R.layout.dralerex_daily_target_success_window, null);
            contentLayout = rootView.findViewById(R.id.dralerex_daily_target_success_bg);
            contentLayout.setOnClickListener(this);

        }

        @Override
        public View getLayout() {
            // The window fills the screen, takes focus and gets a fully transparent background
            // drawable.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
            setBackgroundDrawable(dw);
            initView();
            return rootView;
        }


        @SuppressLint("NonConstantResourceId")
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Only taps on the content background start the fade-out; the click-tracking call runs
            // for every click.
            if (v.getId() == R.id.dralerex_daily_target_success_bg) {
                fadeOut();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Fades the content layout to transparent over 250 ms; the listener dismisses the popup
         * when the fade ends.
         */
        public void fadeOut() {
            // 新建Animation
            Animation alphaAnimation = new AlphaAnimation(1.0f, 0f);
            alphaAnimation.setDuration(250);
            contentLayout.startAnimation(alphaAnimation);
            // 加入监听
            alphaAnimation.setAnimationListener(new DismissAnimationListener(this));
        }


        public void showFadeIn() {
            // Skips the call when there is no popup or it is already showing, so a repeat call
            // does not show it twice.
            if (popup == null || popup.isShowing())
                return;

            popup.showBottom();

            // The fade-in runs on the window's content view over 500 ms.
            Animation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(500);
            popup.getContentView().startAnimation(alphaAnimation);
        }

        // 监听动画消失的状态
        class DismissAnimationListener implements Animation.AnimationListener {

            CompletePopup completePopup;

            public DismissAnimationListener(CompletePopup completePopup) {
                this.completePopup = completePopup;
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal is posted to run after the animation callback returns. The null check
                // stops a second tap's fade from dismissing twice, since the first dismissal
                // clears popup.
                contentLayout.post(() -> {
                    if (popup != null) {
                        popup.dismiss();
                        popup = null;
                    }
                });
            }
        }
    }

}
