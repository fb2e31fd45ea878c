package com.fenvatia.haoqing.rope.exercise.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.fenvatia.haoqing.report.bean.DradeFenBean;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeExerciseingChallengeGapNoBinding;
import com.fenvatia.haoqing.rope.view.RopeStopButtonRelativeLayout;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.rope.TimeCircularView;

import analytics2.SensorsTracker;

import com.fenvatia.haoqing.rope.exercise.ExerciseingPresenter;
import com.fenvatia.haoqing.rope.exercise.ExerciseingContract;

import rope.v2.RopeRouter;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

/**
 * 次数计时赛挑战
 */
public class ChallengeGapNoActivity extends BaseMVPViewBindingActivity<ExerciseingPresenter, ActivityRopeExerciseingChallengeGapNoBinding> implements ExerciseingContract.View2 {
    public TextView timeText;
    public TextView energyText;
    public String title;
    /**
     * Set only in createPresenter. Every use below relies on that having run before onCreate
     * continues.
     */
    public ExerciseingPresenter presenter;
    public TimeCircularView timeCircularView;
    public RopeStopButtonRelativeLayout stopButton;
    public MainTitleLayout titleLayout;
    public ChallengeModel challengeModel;

    private void initView() {
        timeText = binding.tvTime;
        timeCircularView = binding.ropev1TrainTimeModeTargetLayout;
        energyText = binding.tvEnergy;
        titleLayout = binding.includeLayout.idTitleLayout;
        stopButton = binding.stopLayout;
        Typeface boldFace = FontCache.getBoldTypeface(this);
        energyText.setTypeface(boldFace);
        timeText.setTypeface(boldFace);
    }

    private void initData() {
        // Same extra and same null handling as the interval screen. A missing model skips the
        // setup, and startExercise below still receives null.
        challengeModel = (ChallengeModel) getIntent().getSerializableExtra("challengeModel");
        if (challengeModel == null) {
            return;
        }
        title = getString(R.string.challenge) + "-" + challengeModel.getTitle();
        // The ring target is targetDuration. The count target is not used on this screen.
        timeCircularView.setTarget(challengeModel.getTargetDuration());
        setDefaultTitle();
        // Back is ignored and the left icon is hidden, so the stop button is the only way to
        // leave.
        stopButton.setRunnable(this::end);
        stopButton.setRight(false);
    }

    private void setDefaultTitle() {
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftIconVisibility(View.GONE)
                .setRightIconVisibility(View.GONE)
                .setTitleText(title)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener((V) -> {
                    if (V.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this,true);
    }

    public static void to(Context context, ChallengeModel model) {
        Intent starter = new Intent(context, ChallengeGapNoActivity.class);
        starter.putExtra("challengeModel", model);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // 返回键无效
    }

    public boolean end() {
        presenter.onFinishClicked();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // Runs after initData, so challengeModel has already been read from the intent.
        presenter.startExercise(3, challengeModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    public final void noOp() {}

    @Override
    public ExerciseingPresenter createPresenter() {
        presenter = new ExerciseingPresenter(this);
        return presenter;
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setEndButtonEnable(boolean enable) {
        stopButton.setClickable(enable);
    }

    /**
     * Same callback as the interval screen with the roles swapped: the first value drives the ring
     * and the second is shown as plain text.
     */
    @Override
    public void refreshShowData(int current, int max, int energy) {
        // String.valueOf is needed here because setText(int) would look up a resource id.
        timeText.setText(String.valueOf(max));
        timeCircularView.setCurrent(current);
        energyText.setText(String.valueOf(energy));
    }

    @Override
    public void refreshTime(String time) {
        // 次数计时赛挑战没有实时时间显示，所以为空方法
    }

    @Override
    public void resetScreenLayoutParams(boolean isLandscape) {
        super.resetScreenLayoutParams(isLandscape);
        if (isFinishing()) return;

        // 70% of the width in portrait and 40% in landscape. Cloning keeps every other constraint.
        float widthPercent = 0.7F;
        if (isLandscape) {
            widthPercent = 0.4F;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.getRoot());
        constraintSet.constrainPercentWidth(R.id.ropev1_train_time_mode_target_layout, widthPercent);
        constraintSet.applyTo(binding.getRoot());
    }

    @Override
    public void toEndActivity(DradeFenBean bean, int exerciseType) {
        // A challengeStatus of 1 counts as success for tracking. The report then opens and this
        // screen closes.
        SensorsTracker.getInstance().trackSkippingThreat(challengeModel.getLevelName(), bean.getChallengeStatus() == 1);
        RopeRouter.openReportFull(this, 1, null, bean);
        finish();
    }

    @Override
    public void toHomeActivity() {
        finish();
    }
}
