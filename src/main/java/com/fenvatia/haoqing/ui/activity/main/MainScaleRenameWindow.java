/*
 * Full-screen popup with a text field and confirm and cancel buttons; it reports the user's choice
 * through RenameCallback. The constructor stores the context and builds the inner
 * RenamePopupWindow, but the views are inflated only when getLayout runs, and that step also
 * starts the open animation. The view and animation fields are written by the inner window and
 * read by showWithAnimation, dismissWithAnimation, setBgColor and RenameAnimationListener, so the
 * layout must be inflated before these are used. Clicking a button does not close the window;
 * closing fades the background and slides the content down, and then the listener dismisses the
 * popup and clears popupWindow.
 */
package com.fenvatia.haoqing.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.scale.R;

public class MainScaleRenameWindow {
    /**
     * Set to null by RenameAnimationListener once the close fade ends; isPopupShowing treats null
     * as not showing.
     */
    public RenamePopupWindow popupWindow;
    public Context context;
    /**
     * Stays null until initView inflates the layout; getLayout returns it.
     */
    public View rootView = null;

    public TextView confirmTextView;
    public TextView cancelTextView;
    public EditText editText;
    public ConstraintLayout contentLayout;
    public ConstraintLayout bgLayout;
    //动画
    public Animation translateAnimation;
    /**
     * Both animations are recreated on every show and dismiss; RenameAnimationListener reads
     * translateAnimation to run it on contentLayout.
     */
    public Animation alphaAnimation;
    /**
     * May be null, in which case a click only records the analytics event.
     */
    public RenameCallback callback;

    public MainScaleRenameWindow(Context context) {
        createPopupWindow(context);
    }

    public void setCallback(RenameCallback callback) {
        this.callback = callback;
    }

    public boolean isPopupShowing(){
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    public void showWithAnimation() {
        // Slides the content up into place: Y starts one full own height below its resting spot
        // and ends at 0 px, while X stays at 0.
        translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.ABSOLUTE, 0f);
        translateAnimation.setDuration(250);

        alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(250);
        // The background fade leads, and its start callback launches the slide, so both run over
        // the same 250 ms.
        bgLayout.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentLayout.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void dismissWithAnimation() {
        // Reverse of the opening slide: Y goes from 0 to one full own height, moving the content
        // off the bottom.
        translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(250);

        alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(250);
        bgLayout.startAnimation(alphaAnimation);
        // The listener starts the slide together with the fade and dismisses the popup when the
        // fade ends.
        alphaAnimation.setAnimationListener(new RenameAnimationListener(this));
    }

    public class RenamePopupWindow extends AbstractPopupWindow implements View.OnClickListener {

        public RenamePopupWindow(Context context) {
            super(context);
        }

        @Override
        public View getLayout() {
            // Matching the parent in both directions makes the transparent window cover the screen
            // so bgLayout can dim it; being focusable lets the EditText take keyboard input.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            // A fully transparent drawable; the visible dimming comes from bgLayout's color.
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            initView();
            return rootView;
        }

        @Override
        public void showBottom() {
            super.showBottom();
        }

        @SuppressLint("SetTextI18n")
        private void initView() {
            // With no context nothing is inflated, and getLayout returns the current rootView,
            // which may still be null.
            if (MainScaleRenameWindow.this.context != null) {
                rootView = LayoutInflater.from(MainScaleRenameWindow.this.context).inflate(R.layout.main_scale_rename_window, null);
                if(rootView != null) {

                    confirmTextView = rootView.findViewById(R.id.main_scale_rename_window_confirm_tv);
                    cancelTextView = rootView.findViewById(R.id.main_scale_rename_window_cancel_tv);
                    editText = rootView.findViewById(R.id.main_scale_rename_window_et);
                    contentLayout = rootView.findViewById(R.id.main_scale_rename_window_content);
                    bgLayout = rootView.findViewById(R.id.main_scale_rename_window_bg);

                    // Both buttons go to this window's onClick, which switches on the view id.
                    rootView.findViewById(R.id.main_scale_rename_window_confirm_tv).setOnClickListener(this);
                    rootView.findViewById(R.id.main_scale_rename_window_cancel_tv).setOnClickListener(this);
                    bgLayout.setBackgroundColor(MainScaleRenameWindow.this.context.getResources().getColor(R.color.black_70));
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // The open animation starts as part of building the layout, once all view
                    // fields are set.
                    showWithAnimation();

                }
            }
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Neither branch dismisses the window; that is left to the callback. Confirm passes
            // the EditText content as a string, which may be empty.
            switch (v.getId()) {
                case R.id.main_scale_rename_window_cancel_tv:
                   if (callback != null) {
                       callback.onCancel();
                   }
                    break;
                case R.id.main_scale_rename_window_confirm_tv:
                    if (callback != null) {
                        callback.onConfirm(editText.getText().toString());
                    }
                    break;
            }
            // Runs for every click, including ids that match no case.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public RenamePopupWindow createPopupWindow(Context context) {
        // The context must be set before the inner window is built, because initView reads it from
        // the outer object.
        this.context = context;
        popupWindow = new RenamePopupWindow(context);
        // ADJUST_RESIZE together with INPUT_METHOD_NEEDED keeps the keyboard available and lets
        // the layout shrink above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(RenamePopupWindow.INPUT_METHOD_NEEDED);
        return popupWindow;
    }

    public RenamePopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setBgColor(int color) {
        // Does nothing before the layout is inflated.
        if (bgLayout != null) {
            bgLayout.setBackgroundColor(color);
        }

    }

    /**
     * Confirm receives the text field's content; cancel receives nothing.
     */
    public interface RenameCallback{
        void onCancel();
        void onConfirm(String value);
    }
}
