/*
 * Runs the timed session view. It reads the ropeActivity flag, binds its views, tells
 * ExerciseingPresenter to start mode 1, then sets the target ring from RopePrefs and routes the
 * stop control to the presenter. Progress arrives through refreshShowData, and the presenter
 * decides when the stop control is usable and when to leave for the report or for home. The
 * ropeActivity flag is passed on to the report. On the home path it decides whether two EventBus
 * events are posted and whether the close is delayed.
 */
package com.fenvatia.haoqing.rope.exercise.time;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.report.bean.DradeFenBean;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeExerciseingTimeBinding;
import com.fenvatia.haoqing.rope.view.RopeStopButtonRelativeLayout;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.rope.TimeCircularView;

import rope.ble.RopeValues;

import org.greenrobot.eventbus.EventBus;

import app.rope3.RopePrefs;

import com.fenvatia.haoqing.rope.exercise.ExerciseingPresenter;

import com.fenvatia.haoqing.rope.exercise.ExerciseingContract;

import rope.v2.RopeRouter;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

/**
 * Screen for a running timed exercise. ExerciseingPresenter feeds it through the View2 callbacks,
 * and the screen closes from the end or home callbacks.
 */
public class ExercisingTimeActivity extends BaseMVPViewBindingActivity<ExerciseingPresenter, ActivityRopeExerciseingTimeBinding> implements ExerciseingContract.View2 {


    public TextView timeTv;
    public TimeCircularView timeCircularView;
    public TextView energyTv;
    public MainTitleLayout titleLayout;
    public RopeStopButtonRelativeLayout stopLayout;
    /**
     * Read from the "ropeActivity" extra and false by default; it is passed to the report and used
     * on the home path.
     */
    public boolean isRopeActivity;
    public ExerciseingPresenter presenter;


    public static void to(Context context) {
        context.startActivity(new Intent(context, ExercisingTimeActivity.class));
    }

    public static void to(Context context, boolean ropeActivity) {
        Intent intent = new Intent(context, ExercisingTimeActivity.class);
        intent.putExtra("ropeActivity", ropeActivity);
        context.startActivity(intent);
    }

    @Override
    public ExerciseingPresenter createPresenter() {
        presenter = new ExerciseingPresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRopeActivity = getIntent().getBooleanExtra("ropeActivity", false);
        timeTv = binding.tvTime;
        timeCircularView = binding.ropev1TrainTimeModeTargetLayout;
        energyTv = binding.tvEnergy;
        titleLayout = binding.includeLayout.idTitleLayout;
        stopLayout = binding.stopLayout;
        // The views are bound above, before the exercise starts, so presenter callbacks can find
        // them; mode 1 matches the timed mode used by the pre-start screen.
        presenter.startExercise(1, null);
        initView();
        setDefaultTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is cleared after super.onDestroy on every destroy, including the finish
        // from toEndActivity or toHomeActivity.
        presenter.clear();
    }

    private void initView() {
        Typeface typeface = FontCache.getBoldTypeface(this);
        energyTv.setTypeface(typeface);
        timeTv.setTypeface(typeface);
        // The ring's target is the stored target time, and refreshShowData later sets its current
        // value against it.
        timeCircularView.setTarget(RopePrefs.getTargetTime());
        // The stop control calls end, which hands the finish over to the presenter.
        stopLayout.setRunnable(this::end);
        stopLayout.setRight(false);
    }

    /**
     * 初始化默认标题栏
     */

    private void setDefaultTitle() {
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftIconVisibility(View.GONE)
                .setRightIconVisibility(View.GONE)
                .setTitleResource(com.fenvatia.haoqing.rope.R.string.exercise_pattern_time)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener((v) -> {
                    //点击左边按钮
                    if (v.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
    }


    @Override
    public void setEndButtonEnable(boolean isEnable) {
        // Toggles whether the stop control takes clicks; the presenter decides when.
        stopLayout.setClickable(isEnable);
    }

    @Override
    public void refreshTime(String timeString) {

    }

    @Override
    public void refreshShowData(int current, int time, int energy) {
        // Time and energy are shown as plain integers, and current moves the ring.
        timeTv.setText(String.valueOf(time));
        energyTv.setText(String.valueOf(energy));
        timeCircularView.setCurrent(current);

    }

    @Override
    public void resetScreenLayoutParams(boolean isPortrait) {
        super.resetScreenLayoutParams(isPortrait);
        // Skipped once finishing, so no layout change is made on a closing screen.
        if (isFinishing()) return;
        // The ring takes 40% of the parent width in portrait and 70% in landscape. The change is
        // applied by cloning the root's constraints and reapplying them with the new percentage.
        final float targetWidthPercentage = isPortrait ? 0.4f : 0.7f;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.getRoot());
        constraintSet.constrainPercentWidth(com.fenvatia.scale.R.id.ropev1_train_time_mode_target_layout, targetWidthPercentage);
        constraintSet.applyTo(binding.getRoot());
    }

    /**
     * Back is consumed with no action, so the session can only be left through the stop control
     * and the presenter's end or home callbacks.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void toEndActivity(DradeFenBean result, int mode) {
        // Opens the full report for mode 1 with the result and the ropeActivity flag, then closes
        // this screen.
        RopeRouter.openReportFull(this, 1, null, result, isRopeActivity);
        finish();
    }

    @Override
    public void toHomeActivity() {
        // For a ropeActivity session only, two events are posted and the finish is delayed by 200
        // ms; otherwise the finish is posted with no delay.
        if (isRopeActivity) {
            EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
            EventBus.getDefault().post(new RopeValues.StringValue());
        }
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                ExercisingTimeActivity.this.finish();
            }
        }, isRopeActivity ? 200L : 0L);

    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Always returns true to the stop control after passing the click to the presenter.
     */
    public boolean end() {
        presenter.onFinishClicked();
        return true;
    }
}
