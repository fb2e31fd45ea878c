/*
 * Live screen for a free-jump session: the presenter starts exercise mode 2 with no model and
 * pushes time, count and energy back through refreshShowData. The presenter is created in
 * createPresenter and kept in a field, which onCreate and onDestroy then use. The stop layout runs
 * end, which asks the presenter to finish. toEndActivity opens the full report and toHomeActivity
 * just closes. onBackPressed never calls super, so a back press does nothing.
 */
package com.fenvatia.haoqing.rope.exercise.freedom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.report.bean.DradeFenBean;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeExerciseingFreedomBinding;
import com.fenvatia.haoqing.rope.view.RopeStopButtonRelativeLayout;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

import app.date.DateUtils2;

import com.fenvatia.haoqing.rope.exercise.ExerciseingPresenter;
import com.fenvatia.haoqing.rope.exercise.ExerciseingContract;

import rope.v2.RopeRouter;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

public class ExerciseingFreedomActivity extends BaseMVPViewBindingActivity<ExerciseingPresenter, ActivityRopeExerciseingFreedomBinding> implements ExerciseingContract.View2 {
    public TextView timeText;
    public TextView numText;
    public TextView energyText;
    public MainTitleLayout titleLayout;
    public RopeStopButtonRelativeLayout stopLayout;
    public ExerciseingPresenter presenter;

    public static void to(Context context) {
        Intent it = new Intent(context, ExerciseingFreedomActivity.class);
        context.startActivity(it);
    }

    private void initView() {
        timeText = binding.tvTime;
        numText = binding.tvNum;
        energyText = binding.tvEnergy;
        titleLayout = binding.includeLayout.idTitleLayout;
        stopLayout = binding.stopLayout;
        // One bold typeface from FontCache is shared by the three live readouts.
        Typeface typeface = FontCache.getBoldTypeface(this);
        timeText.setTypeface(typeface);
        numText.setTypeface(typeface);
        energyText.setTypeface(typeface);
        // The stop layout calls end through its runnable hook.
        stopLayout.setRunnable(this::end);
        stopLayout.setRight(false);
    }

    private void setDefaultTitle() {
        // Both title icons are hidden, so the back-finish handler is attached but has no visible
        // icon to trigger it.
        titleLayout.setBottomLineVisibility(android.view.View.INVISIBLE).setLeftIconVisibility(android.view.View.GONE).setRightIconVisibility(android.view.View.GONE).setTitleText(getString(com.fenvatia.haoqing.rope.R.string.exercise_pattern_freedom)).setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color)).setOnClickListener(view -> {
            if (view.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.setStatusBarDarkMode(this, true);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setDefaultTitle();
        // Mode 2 with a null model starts a free session. The presenter field must already be set
        // by createPresenter at this point.
        presenter.startExercise(2, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    @Override
    public ExerciseingPresenter createPresenter() {
        presenter = new ExerciseingPresenter(this);
        return presenter;
    }

    @Override
    public void refreshShowData(int time, int num, int energy) {
        // Time goes through DateUtils2.formatDurationHms, while count and energy are shown as
        // plain integers.
        timeText.setText(DateUtils2.formatDurationHms(time));
        numText.setText(num + "");
        energyText.setText(energy + "");
    }

    @Override
    public void refreshTime(String time) {
    }

    @Override
    public void setEndButtonEnable(boolean enable) {
        // Lets the presenter decide when taps on the stop control take effect.
        stopLayout.setClickable(enable);
    }

    @Override
    public void toEndActivity(DradeFenBean data, int mode) {
        // The mode argument is not used. The report opens with 1 and the collected data, and then
        // this screen closes.
        RopeRouter.openReportFull(this, 1, null, data);
        finish();
    }

    @Override
    public void toHomeActivity() {
        finish();
    }

    public boolean end() {
        // Always returns true after handing the finish to the presenter.
        presenter.onFinishClicked();
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
    }
}
