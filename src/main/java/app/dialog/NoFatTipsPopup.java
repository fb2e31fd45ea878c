/*
 * Full-screen dimmed popup that tells the user a fat or heart-rate measurement failed, with
 * weigh-again and save-weight buttons whose clicks go to listeners registered through
 * setActionListener. The constructor picks a layout from the shared static
 * ScaleWeighingView.popupMode and from whether a flip device is closed, wires the buttons, then
 * builds the animators. show places the window and fades the tips layout in. closeTips fades it
 * out, dismisses when the fade ends and advances popupMode. Because popupMode is static, the
 * layout a popup gets depends on how earlier popups were closed.
 */
package app.dialog;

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
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.activity.weighting.ScaleWeighingView;
import com.fenvatia.haoqing.ui.activity.main.measure.whattodo.NoFatWhatToDoActivity;
import com.fenvatia.lib.application.BaseApplication;

import logging.Logger;

import fold.FoldUtil;

import display.DensityUtil;

import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

public class NoFatTipsPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Codes accepted by setActionListener; any other value is ignored.
     */
    public static final int ACTION_WEIGHT_AGAIN = 0;
    public static final int ACTION_SAVE_WEIGHT = 1;
    public static final int ACTION_GOTO_DESC = 2;

    public View tipsLayout;
    public TextView weightAgainButton;
    public TextView saveWeightButton;
    public View contentView;
    public LayoutInflater inflater;
    public View.OnClickListener weightAgainListener;
    public View.OnClickListener saveWeightListener;
    public View.OnClickListener gotoDescListener;

    public AnimatorSet showAnimator;
    public ObjectAnimator translationAnimator;
    public ObjectAnimator alphaAnimator;
    public ObjectAnimator hideAnimator;

    public NoFatTipsPopup(Context context, boolean isHeartRate) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView(isHeartRate);
    }

    /**
     * Starts the fade-out and advances the shared popupMode at once; the window itself is
     * dismissed only when the fade ends. The mode wraps 2 to 1 and otherwise goes up by one, so 1
     * becomes 2 and 0 becomes 1. A non-heart-rate popup built while the mode is 2 gets the layout
     * with the extra description button.
     */
    public void closeTips() {
        startHideAnimation();
        Logger.log("devtag:showNoFatTips close。。。。。"+ScaleWeighingView.popupMode);
        if (ScaleWeighingView.popupMode == 2) {
            ScaleWeighingView.popupMode = 1;
        } else {
            ScaleWeighingView.popupMode += 1;
        }
        Logger.log("devtag:showNoFatTips close over！！！！"+ScaleWeighingView.popupMode);

    }

    public final void startHideAnimation() {
        hideAnimator.start();

    }

    /**
     * Needs tipsLayout already found, since the animators target it; the fade-in and the fade-out
     * each run 500 ms on its alpha.
     */
    public final void initAnimations() {
        float endY = 0f;
        float endY1 =0f+ -DensityUtil.dpToPx(5f);
        float startY =0f+ DensityUtil.dpToPx(100f);

        PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        PropertyValuesHolder.ofFloat("translationY", startY, endY);
        PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);

        translationAnimator = ObjectAnimator.ofFloat(tipsLayout,"translationY",startY,endY);
        translationAnimator.setDuration(500);
        translationAnimator.setInterpolator(new OvershootInterpolator());
        ObjectAnimator.ofFloat(tipsLayout,"translationY",endY1,endY).setDuration(100);
        alphaAnimator = ObjectAnimator.ofFloat(tipsLayout,"alpha",0,1);
        alphaAnimator.setDuration(500);
        hideAnimator = ObjectAnimator.ofFloat(tipsLayout,"alpha",1,0);
        hideAnimator.setDuration(500);
        // Dismissing only after the fade keeps the window on screen until the tips layout is fully
        // transparent.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });

        showAnimator = new AnimatorSet();
        showAnimator.playTogether(alphaAnimator);
    }

    public final void initView(boolean isHeartRate) {
        Logger.log("devtag:showNoFatTips initView。。。。。"+ScaleWeighingView.popupMode);
        // The description-button layout is used only for non-heart-rate popups built while
        // popupMode is 2; the plain layout takes its message text from isHeartRate instead.
        if (!isHeartRate && ScaleWeighingView.popupMode == 2) {
            if (FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)){
                contentView = inflater.inflate(R.layout.no_fat_tip_popupwidow_again_layout_flip, null);
            }else {
                contentView = inflater.inflate(R.layout.no_fat_tip_popupwidow_again_layout, null);
            }

            // Closes at once without the fade and resets popupMode from 2 to 1, so the next popup
            // uses the plain layout. It then runs the ACTION_GOTO_DESC listener if one is set and
            // opens the description screen on the current top activity.
            contentView.findViewById(R.id.no_fat_popup_goto_desc_btn).setOnClickListener(v -> {
                dismiss();
                if (ScaleWeighingView.popupMode == 2) {
                    ScaleWeighingView.popupMode = 1;
                }
                if (gotoDescListener != null) {
                    gotoDescListener.onClick(v);
                }
                NoFatWhatToDoActivity.to(ActivityStack.getInstance().getCurrentActivity());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            if (FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)){
                contentView = inflater.inflate(R.layout.no_fat_tip_popupwidow_layout_flip, null);
            }else {
                contentView = inflater.inflate(R.layout.no_fat_tip_popupwidow_layout, null);
            }
            TextView text = contentView.findViewById(R.id.no_fat_text);
            if (text != null) {
                if (isHeartRate) {
                    text.setText(ResourceUtils.getString(R.string.measure_heart_rate_fail_title));
                } else {
                    text.setText(ResourceUtils.getString(R.string.measure_fat_fail_title));
                }
            }
        }

        // Both button ids are used without a null check, so all four layouts must contain them;
        // the message text view may be absent.
        weightAgainButton = contentView.findViewById(R.id.no_fat_popup_weight_again_btn);
        saveWeightButton = contentView.findViewById(R.id.no_fat_popup_save_weight_btn);

        tipsLayout = contentView.findViewById(R.id.no_fat_tips_layout);
        weightAgainButton.setOnClickListener(this);
        saveWeightButton.setOnClickListener(this);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions with black at alpha 153 of 255 (60%) dims the whole
        // screen behind the tips.
        setBackgroundDrawable(new ColorDrawable(Color.argb(153, 0, 0, 0)));

        // The save button is hidden when the current user's id is 199999999 and shown for any
        // other id.
        setSaveWeightVisible(UserInfoUtil.getInstance().getCurrentUser().getUserId() != 199999999);
        initAnimations();
    }

    public final void startShowAnimation() {
        showAnimator.start();
        alphaAnimator.start();
    }

    /**
     * One listener is kept per action; a later call replaces the earlier one, and passing null
     * clears it.
     */
    public void setActionListener(int action, View.OnClickListener listener) {
        switch (action) {
            case ACTION_WEIGHT_AGAIN:
                weightAgainListener = listener;
                break;
            case ACTION_SAVE_WEIGHT:
                saveWeightListener = listener;
                break;
            case ACTION_GOTO_DESC:
                gotoDescListener = listener;
                break;
        }
    }

    /**
     * Tolerates a missing save button; true shows it, and false removes it from layout with GONE.
     */
    public void setSaveWeightVisible(boolean visible) {
        if (visible && saveWeightButton != null) {
            saveWeightButton.setVisibility(View.VISIBLE);
        } else {
            if (saveWeightButton != null) {

                saveWeightButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A closed flip device anchors the popup to the bottom of the screen; otherwise it is
     * centered. Offsets are zero in both cases.
     */
    public void show() {
        if (FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)){
            showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }else {
            showAtLocation(contentView, Gravity.CENTER, 0, 0);
        }
        startShowAnimation();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Dispatches by view id to the weigh-again or save-weight listener. Neither branch
        // dismisses the popup or changes popupMode, and the click is reported to analytics whether
        // or not a listener is set.
        int id = view.getId();
        if (id == R.id.no_fat_popup_weight_again_btn) {
            if (weightAgainListener != null) {
                weightAgainListener.onClick(view);
                int mode = ScaleWeighingView.popupMode;
            }

        } else if (id == R.id.no_fat_popup_save_weight_btn) {
            if (saveWeightListener != null) {
                saveWeightListener.onClick(view);
                int mode = ScaleWeighingView.popupMode;
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
