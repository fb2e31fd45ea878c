/*
 * Shows a full-screen dimmed popup with weigh-again and save-weight buttons, and in one state an
 * extra button that opens a further screen. The constructor inflates one of four layouts, chosen
 * by the shared static ScaleWeighingView.noFatTipState and by whether the device has a flip
 * screen, then builds the animators that showTip plays and that closeTip uses to fade out before
 * dismissal. Button taps are forwarded to listeners registered by type through
 * setOnTipClickListener. closeTip and the description button also advance or reset noFatTipState,
 * so the layout the next instance inflates depends on how earlier tips were closed.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.activity.weighting.ScaleWeighingView;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.measure.whattodo.NoFatWhatToDoActivity;
import com.fenvatia.lib.application.BaseApplication;
import app.date.DensityUtils;

import timber.log.Timber;

public class NoFatTipPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Type keys for setOnTipClickListener; each one selects which of the three listener fields a
     * call replaces.
     */
    public static final int TYPE_WEIGHT_AGAIN = 0;
    public static final int TYPE_SAVE_WEIGHT = 1;
    public static final int TYPE_DESC = 2;
    private View.OnClickListener weightAgainListener;
    private View.OnClickListener saveWeightListener;
    private View.OnClickListener descListener;
    private View contentView;

    private TextView weightAgainButton;
    private TextView saveWeightButton;


    private LayoutInflater inflater;
    /**
     * Container that both the show fade-in and the closing fade-out act on; it is found in
     * whichever layout initView inflated.
     */
    private RelativeLayout tipsLayout;
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator alphaAnimator;
    private AnimatorSet showAnimatorSet;
    private ObjectAnimator scaleAnimator;
    private ObjectAnimator tipAnimator;
    private ObjectAnimator fadeOutAnimator;

    public NoFatTipPopupWindow(Context context) {
        super(context);
        // Must be set before initView runs, because initView inflates the layout with it.
        inflater = LayoutInflater.from(context);
        initView();
    }


    /**
     * Only starts the fade; dismissal happens later, in the fade-out animator's end listener, 500
     * ms after this call.
     */
    private void startFadeOut() {
        fadeOutAnimator.start();
    }

    /**
     * Needs tipsLayout and weightAgainButton already looked up, because each ObjectAnimator takes
     * its target view when it is built; initView calls this last for that reason.
     */
    private void initAnimators() {
        // Slide distances in pixels, converted from dp: the slide starts 100 dp below the resting
        // position, and the bounce starts 5 dp above it.
        float startValue = 0f + DensityUtils.dpToPx(100f);
        float endValue = 0f - DensityUtils.dpToPx(5f);

        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", startValue, 0f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);


        PropertyValuesHolder fadeOutScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder fadeOutScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);


        slideInAnimator = ObjectAnimator.ofFloat(tipsLayout, "translationY", startValue, 0f);
        slideInAnimator.setDuration(500);
        // OvershootInterpolator makes the slide run slightly past 0 and then settle back.
        slideInAnimator.setInterpolator(new OvershootInterpolator());


        // Grows only the weigh-again button from zero to full size, running alongside the alpha
        // fade inside showAnimatorSet.
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(weightAgainButton, scaleXHolder, scaleYHolder);
        scaleAnimator.setDuration(500);


        ObjectAnimator tipBounceAnimator = ObjectAnimator.ofFloat(tipsLayout, "translationY", endValue, 0f);
        tipBounceAnimator.setDuration(100);


        alphaAnimator = ObjectAnimator.ofFloat(tipsLayout, "alpha", 0,1f);
        alphaAnimator.setDuration(500);


        fadeOutAnimator = ObjectAnimator.ofFloat(tipsLayout, "alpha", 1f, 0);
        fadeOutAnimator.setDuration(500);

        // Dismissing when the animation ends, rather than inside closeTip, lets the fade finish
        // visibly before the window goes away.
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });

        // Both children last 500 ms, so the set finishes when the fade-in and the button scale
        // finish together.
        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.playTogether(alphaAnimator, scaleAnimator);
    }

    private void initView() {
        Timber.e("kite:showNoFatTips initView\u3002\u3002\u3002\u3002\u3002" + ScaleWeighingView.noFatTipState);
        // State 2 selects the layout variant that also has the description button, whose tap goes
        // to onDescClicked instead of onClick.
        if (ScaleWeighingView.noFatTipState == 2) {
            // Flip-screen devices get their own layout in each state, matching the Gravity.BOTTOM
            // placement in showTip.
            if (DeviceUtils.isFlipScreen(BaseApplication.mContext)) {
                contentView = inflater.inflate(R.layout.no_fat_tip_popupwidow_again_layout_flip, null);
            } else {
                contentView = inflater.inflate(R.layout.no_fat_tip_popupwidow_again_layout, null);
            }
            contentView.findViewById(R.id.no_fat_popup_goto_desc_btn).setOnClickListener(this::onDescClicked);
        } else {
            if (DeviceUtils.isFlipScreen(BaseApplication.mContext)) {
                contentView = inflater.inflate(R.layout.no_fat_tip_popupwidow_layout_flip, null);
            } else {
                contentView = inflater.inflate(R.layout.no_fat_tip_popupwidow_layout, null);
            }
        }

        // These three ids are looked up in whichever of the four layouts was inflated, so every
        // layout must contain them.
        weightAgainButton = contentView.findViewById(R.id.no_fat_popup_weight_again_btn);
        saveWeightButton = contentView.findViewById(R.id.no_fat_popup_save_weight_btn);
        tipsLayout = contentView.findViewById(R.id.no_fat_tips_layout);

        weightAgainButton.setOnClickListener(this);
        saveWeightButton.setOnClickListener(this);

        setContentView(contentView);
        // A full-size window lets the background drawable dim the whole screen behind the tip.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 0x99 is 153 out of 255, so the backdrop is black at about 60 percent opacity.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x99, 0, 0, 0)));

        // the save button is hidden for the guest user id
        setSaveButtonVisible(UserManager.getInstance().getCurrentUser().getUserId() != 199999999);

        initAnimators();
    }

    /**
     * Runs the fade-in and the button growth together; showTip calls this right after placing the
     * window, so the views are already on screen.
     */
    private void startShowAnimation() {
        showAnimatorSet.start();
        alphaAnimator.start();

    }

    @SensorsDataInstrumented
    private void onDescClicked(View view) {
        // Dismisses immediately, without the fade that closeTip uses, then moves state 2 back to 1
        // so the next popup inflates the layout without the description button.
        dismiss();
        if (ScaleWeighingView.noFatTipState == 2) ScaleWeighingView.noFatTipState = 1;
        if (descListener != null) descListener.onClick(view);
        // Opens the next screen from whichever activity is currently on top of ActivityStack.
        NoFatWhatToDoActivity.to(ActivityStack.getInstance().getTopActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Starts the fade-out, then updates the shared state at once without waiting for the
     * animation. Traced through: 0 becomes 1, 1 becomes 2, and 2 returns to 1, so once the state
     * reaches 2 it alternates between 1 and 2 on later closes.
     */
    public void closeTip() {
        startFadeOut();
        Timber.e("kite:showNoFatTips close。。。。。" + ScaleWeighingView.noFatTipState);
        if (ScaleWeighingView.noFatTipState == 2) {
            ScaleWeighingView.noFatTipState = 1;
        } else {
            ScaleWeighingView.noFatTipState++;
        }

        Timber.e("kite:showNoFatTips close over！！！！" + ScaleWeighingView.noFatTipState);
    }

    /**
     * 点击事件监听
     */
    public void setOnTipClickListener(int type, View.OnClickListener listener) {
        // An unknown type leaves all listeners unchanged; a repeated type replaces the earlier
        // listener, and passing null clears it.
        switch (type) {
            case TYPE_WEIGHT_AGAIN:
                this.weightAgainListener = listener;
                break;
            case TYPE_SAVE_WEIGHT:
                this.saveWeightListener = listener;
                break;
            case TYPE_DESC:
                this.descListener = listener;
                break;
        }
    }

    /**
     * 是否显示保存按钮
     *
     * @param visible 是否显示
     */
    public void setSaveButtonVisible(boolean visible) {
        // A missing button is skipped in both branches, so this does not throw when the view is
        // absent.
        if (visible && saveWeightButton != null) {
            saveWeightButton.setVisibility(View.VISIBLE);
        } else {
            if (saveWeightButton != null) saveWeightButton.setVisibility(View.GONE);
        }
    }

    public void showTip() {

        // Anchored to its own content view; with full-size width and height, offsets of 0 place
        // the window at the bottom on flip screens and at the centre elsewhere.
        if (DeviceUtils.isFlipScreen(BaseApplication.mContext)) {
            showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        } else {
            showAtLocation(contentView, Gravity.CENTER, 0, 0);
        }
        startShowAnimation();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each of the two main buttons is forwarded to its listener if one is set; neither branch
        // dismisses the popup or changes noFatTipState, so closing is up to the caller, for
        // example through closeTip.
        int id = v.getId();
        if (id == R.id.no_fat_popup_weight_again_btn) {
            if (weightAgainListener != null) {
                weightAgainListener.onClick(v);
                int currentState = ScaleWeighingView.noFatTipState;
            }
        } else if (id == R.id.no_fat_popup_save_weight_btn) {
            if (saveWeightListener != null) {
                saveWeightListener.onClick(v);
                int currentState = ScaleWeighingView.noFatTipState;
            }
        }
        // Analytics tracking runs after the listener, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
