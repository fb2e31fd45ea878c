/*
 * Shows a running count-mode session, driven by the ExerciseingPresenter made in createPresenter
 * and started in onCreate. The presenter pushes time, count and energy through the View2
 * callbacks, and the count circle's maximum comes from the stored target. The stop button calls
 * end, which asks the presenter to finish; the presenter then calls toEndActivity or
 * toHomeActivity, and both end this screen. The ropeActivity extra is passed on to the report
 * screen and decides which events toHomeActivity posts.
 */
package com.fenvatia.haoqing.rope.exercise.num;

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
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeExerciseingNumBinding;
import com.fenvatia.haoqing.rope.view.RopeStopButtonRelativeLayout;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.rope.CountCircularView;

import com.fenvatia.haoqing.ui.ActivityStack;

import rope.ble.RopeValues;

import org.greenrobot.eventbus.EventBus;

import app.rope3.RopePrefs;

import rope.v2.RopeRouter;

import app.date.DateUtils2;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

import com.fenvatia.haoqing.rope.exercise.ExerciseingPresenter;
import com.fenvatia.haoqing.rope.exercise.ExerciseingContract;

public class ExercisingNumActivity extends BaseMVPViewBindingActivity<ExerciseingPresenter, ActivityRopeExerciseingNumBinding> implements ExerciseingContract.View2 {
    public MainTitleLayout titleLayout;

    public TextView timeText;

    public CountCircularView countCircle;

    public TextView energyText;

    public RopeStopButtonRelativeLayout stopLayout;

    /**
     * Assigned only in createPresenter and used by onCreate, end and onDestroy.
     */
    public ExerciseingPresenter presenter;

    /**
     * False when the screen is opened by the one-argument to.
     */
    public boolean isRopeActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRopeActivity = getIntent().getBooleanExtra("ropeActivity", false);
        initView();
        // Started after initView so the views the callbacks update already exist.
        presenter.startExercise(0, null);
        setDefaultTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    private void initView() {
        timeText = binding.tvTime;
        countCircle = binding.ropev1TrainCountModeTargetLayout;
        energyText = binding.tvEnergy;
        titleLayout = binding.includeLayout.idTitleLayout;
        stopLayout = binding.stopLayout;
        Typeface typeFace = FontCache.getBoldTypeface(this);
        energyText.setTypeface(typeFace);
        timeText.setTypeface(typeFace);
        // The circle's range is fixed to the stored target when the screen opens.
        countCircle.setMaxValue(RopePrefs.getTargetNum());

        // Pressing the stop button runs end, and the button is not set to the right-hand side.
        stopLayout.setRunnable(this::end);
        stopLayout.setRight(false);
    }

    private void setDefaultTitle() {
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftIconVisibility(View.GONE)
                .setRightIconVisibility(View.GONE)
                .setTitleText(getString(R.string.exercise_pattern_num))
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener(v -> {
                    if (v.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, ExercisingNumActivity.class);
        context.startActivity(intent);
    }

    public static void to(Context context, boolean isRopeActivity) {
        Intent intent = new Intent(context, ExercisingNumActivity.class);
        intent.putExtra("ropeActivity", isRopeActivity);
        context.startActivity(intent);
    }

    @Override
    public void refreshShowData(int time, int count, int energy) {
        // Here time arrives as a number and is formatted locally, while refreshTime gets text that
        // is already formatted.
        timeText.setText(DateUtils2.formatDurationHms(time));
        countCircle.setCount(count);
        energyText.setText(String.valueOf(energy));
    }

    @Override
    public void refreshTime(String time) {
        timeText.setText(time);
    }

    @Override
    public void toEndActivity(DradeFenBean bean, int from) {
        // The session screen finishes once the report is open, so going back from the report does
        // not land here.
        RopeRouter.openReportFull(this, 1, null, bean, isRopeActivity);
        finish();
    }

    @Override
    public ExerciseingPresenter createPresenter() {
        presenter = new ExerciseingPresenter(this);
        return presenter;
    }

    @Override
    public void toHomeActivity() {
        // The two events are posted only when the screen was opened with ropeActivity set.
        if (isRopeActivity) {
            EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
            EventBus.getDefault().post(new RopeValues.StringValue());
        }
        // The finish is posted through ActivityStack, with a 200 ms delay when ropeActivity is set
        // and no delay otherwise.
        ActivityStack.getInstance().postDelayed((Runnable) this::finish, isRopeActivity ? 200 : 0);
    }

    public boolean end() {
        presenter.onFinishClicked();
        return true;
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void resetScreenLayoutParams(boolean isSmallScreenMode) {
        super.resetScreenLayoutParams(isSmallScreenMode);
        // A finishing screen is not re-laid out.
        if (isFinishing()) return;

        // The count circle takes 40% of the parent width in small-screen mode and 70% otherwise.
        float targetBg = isSmallScreenMode ? 0.4f : 0.7f;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.getRoot());
        constraintSet.constrainPercentWidth(R.id.ropev1_train_count_mode_target_layout, targetBg);
        constraintSet.applyTo(binding.getRoot());
    }

    @Override
    public void setEndButtonEnable(boolean b) {
        // The presenter controls when the stop button responds to taps.
        stopLayout.setClickable(b);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while exercising
    }
}
