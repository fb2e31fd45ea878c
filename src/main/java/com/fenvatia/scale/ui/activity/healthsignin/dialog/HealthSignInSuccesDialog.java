/*
 * Shows a full-screen sign-in success dialog: newInstance packs a type, name, calories, days and
 * growth value into the arguments, onCreateView reads them into the bound text views, reports a
 * points task for some types and starts a pop-in animation, and onStart sizes the window. The two
 * clickable views dismiss the dialog and then tell an optional DialogClickListener which one was
 * chosen. The ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvatia.scale.R;
import app.util7.StatusBarUtils;
import app.date.DensityUtils;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import app.integral.IntegralTaskReporter;

/**
 * 签到成功弹窗
 */
public class HealthSignInSuccesDialog extends BaseDialogFragment {

    private static final String KEY_NAME = "SUCCESS_DIALOG_NAME_KEY";
    private static final String KEY_TYPE = "SUCCESS_DIALOG_TYPE";
    private static final String KEY_CALORIES = "SUCCESS_DIALOG_CALORIES_KEY";
    private static final String KEY_DAYS = "SUCCESS_DIALOG_DAYS_KEY";
    private static final String KEY_GROWTH_VALUE = "SUCCESS_DIALOG_GROWTH_VALUE";
    @BindView(R.id.cl_health_sign_in_content_parent)
    ConstraintLayout clContentParent;
    private Unbinder unbinder;
    private DialogClickListener dialogClickedListener;

    /**
     * Values go into the fragment arguments rather than fields so the system can restore them when
     * it recreates the fragment.
     */
    public static HealthSignInSuccesDialog newInstance(int type, String name, String calories, String days, String growthValue) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_CALORIES, calories);
        bundle.putString(KEY_DAYS, days);
        bundle.putString(KEY_GROWTH_VALUE, growthValue);
        HealthSignInSuccesDialog dialog = new HealthSignInSuccesDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.tv_health_sign_in_success_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_health_sign_in_success_cal)
    AppCompatTextView tvCalories;

    @BindView(R.id.tv_health_sign_in_success_hold)
    AppCompatTextView tvDays;

    @BindView(R.id.tv_health_sign_in_success_grow_up)
    AppCompatTextView tvGrowthValue;

    /**
     * Read from KEY_TYPE in onCreateView, with 0 when absent; 4, 6, 7 and 8 select which points
     * task is reported.
     */
    private int clickType = 0;

    @OnClick(R.id.tv_dialog_health_sign_success)
    void signInCompleteClick() {
        // Dismisses before notifying, so the listener runs with the dialog already closing; with
        // no listener set the click only closes it.
        dismiss();
        if (dialogClickedListener != null) {
            dialogClickedListener.onSignInComplete();
        }
    }

    @OnClick(R.id.v_health_sign_in_success_dialog_view)
    void publishDynamicsClicked() {
        dismiss();
        if (dialogClickedListener != null) {
            dialogClickedListener.onPublishDynamics();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Sizes the window to the whole screen and fills it with black at alpha 0x7f, about
            // half opaque, behind the content.
            window.setLayout(DensityUtils.getScreenSize(getActivity()).x,
                    DensityUtils.getScreenSize(getActivity()).y);
            window.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.health_sign_in_success_dialog, null);
        StatusBarUtils.applyStatusBarPadding((ViewGroup) view);
        // Not cancelable, so back presses and outside touches do not close it, leaving that to the
        // two click handlers.
        setCancelable(false);
        unbinder = ButterKnife.bind(this, view);

        tvDays.setCompoundDrawablesWithIntrinsicBounds(R.drawable.health_sign_in_success_tick, 0, 0, 0);
        tvCalories.setCompoundDrawablesWithIntrinsicBounds(R.drawable.health_sign_in_success_tick, 0, 0, 0);
        Bundle arguments = getArguments();
        tvTitle.setText(arguments.getString(KEY_NAME, ""));
        tvCalories.setText(arguments.getString(KEY_CALORIES, ""));
        String days = arguments.getString(KEY_DAYS, "");
        clickType = arguments.getInt(KEY_TYPE, 0);

        // An empty or absent days string hides the days line with GONE so it takes no space.
        if (StringUtil.isNotEmpty(days)) {
            tvDays.setVisibility(View.VISIBLE);
            tvDays.setText(days);
        } else {
            tvDays.setVisibility(View.GONE);
        }

        // Types 6, 7 and 8 all report the diet-record task and 4 reports the sport-record task;
        // any other type reports nothing. This runs each time the view is created.
        if (clickType == 6) {//早餐
            IntegralTaskReporter.reportTask(getContext(), EnumIntegralTaskV2.TASK_RECORD_DIET);
        } else if (clickType == 7) {//午餐
            IntegralTaskReporter.reportTask(getContext(), EnumIntegralTaskV2.TASK_RECORD_DIET);
        } else if (clickType == 8) {//晚餐
            IntegralTaskReporter.reportTask(getContext(), EnumIntegralTaskV2.TASK_RECORD_DIET);
        } else if (clickType == 4) {//运动
            IntegralTaskReporter.reportTask(getContext(), EnumIntegralTaskV2.TASK_RECORD_SPORT);
        }

        tvGrowthValue.setVisibility(View.GONE);

        // Waits for the first pre-draw, when the content has been laid out, to start the pop-in.
        clContentParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver
                .OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the animation starts only once even though pre-draw fires on
                // every draw pass.
                clContentParent.getViewTreeObserver().removeOnPreDrawListener(this);

                // Shrunk before this frame draws so the content never appears at full size before
                // animating.
                clContentParent.setScaleX(0.5f);
                clContentParent.setScaleY(0.5f);

                PropertyValuesHolder holderScaleX = PropertyValuesHolder
                        .ofFloat(View.SCALE_X, 0.5f, 1.0f);
                PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.0f);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(clContentParent, holderScaleX, holderScaleY);
                // Scales from half to full size over 400 ms; the overshoot interpolator goes
                // briefly past 1.0 before settling.
                animator.setDuration(400);
                animator.setInterpolator(new OvershootInterpolator());
                animator.start();

                // Returning true lets this frame draw.
                return true;
            }
        });


        // Title removal must be requested before the dialog gets its content, which DialogFragment
        // sets after onCreateView returns.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public interface DialogClickListener {
        void onSignInComplete();

        void onPublishDynamics();
    }

    public void setDialogClickedListener(DialogClickListener dialogClickedListener) {
        this.dialogClickedListener = dialogClickedListener;
    }
}
