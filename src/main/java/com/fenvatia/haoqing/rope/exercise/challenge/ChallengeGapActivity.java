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
import com.fenvatia.haoqing.rope.databinding.ActivityRopeExerciseingChallengeGapBinding;
import com.fenvatia.haoqing.rope.view.RopeStopButtonRelativeLayout;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.rope.CountCircularView;

import analytics2.SensorsTracker;

import app.date.DateUtils2;

import com.fenvatia.haoqing.rope.exercise.ExerciseingPresenter;
import com.fenvatia.haoqing.rope.exercise.ExerciseingContract;

import rope.v2.RopeRouter;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

/**
 * 间歇跳挑战
 */
public class ChallengeGapActivity extends BaseMVPViewBindingActivity<ExerciseingPresenter, ActivityRopeExerciseingChallengeGapBinding> implements ExerciseingContract.View2 {
    public TextView timeText;
    public TextView energyText;

    public MainTitleLayout titleLayout;
    public CountCircularView countView;
    public RopeStopButtonRelativeLayout stopButton;
    public ChallengeModel challengeModel;
    public String title;

    /**
     * Binds the views. This must run before initData, which configures countView, titleLayout and
     * stopButton.
     */
    private void initView() {
        timeText = binding.tvTime;
        countView = binding.ropev1TrainCountModeTargetLayout;
        energyText = binding.tvEnergy;
        titleLayout = binding.includeLayout.idTitleLayout;
        stopButton = binding.stopLayout;
        Typeface boldFace = FontCache.getBoldTypeface(this);
        timeText.setTypeface(boldFace);
        energyText.setTypeface(boldFace);
    }

    private void initData() {
        // Read back from the "challengeModel" extra written by to(). When the extra is missing,
        // the title, target count and stop button are left unset, yet onCreate still calls
        // startExercise with null.
        challengeModel = (ChallengeModel) getIntent().getSerializableExtra("challengeModel");
        if (challengeModel == null) {
            return;
        }
        // Built before setDefaultTitle, which reads title.
        title = getString(R.string.challenge) + "-" + challengeModel.getTitle();
        setDefaultTitle();
        countView.setMaxValue(challengeModel.getTargetCount());
        // The stop button is the only way out, because back is ignored and the left icon is
        // hidden.
        stopButton.setRunnable(this::end);
        stopButton.setRight(false);
    }

    private void setDefaultTitle() {
        // With the left icon GONE, the finish branch below cannot be reached by a tap.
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
        Intent starter = new Intent(context, ChallengeGapActivity.class);
        starter.putExtra("challengeModel", model);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // 返回键无效
    }

    public boolean end() {
        getMPresenter().onFinishClicked();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // Runs after initData, so challengeModel has already been read from the intent.
        getMPresenter().startExercise(3, challengeModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMPresenter().clear();
    }

    @Nullable
    @Override
    public ExerciseingPresenter createPresenter() {
        return new ExerciseingPresenter(this);
    }


    @Override
    public void refreshShowData(int time, int count, int energy) {
        timeText.setText(DateUtils2.formatDurationHms(time));
        countView.setCount(count);
        energyText.setText(String.valueOf(energy));
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setEndButtonEnable(boolean enable) {
        stopButton.setClickable(enable);
    }

    @Override
    public void refreshTime(String time) {
        timeText.setText(time);
    }

    /**
     * The progress ring takes 70% of the width in portrait and 40% in landscape. The current
     * constraints are cloned first, so only that width percent changes.
     */
    @Override
    public void resetScreenLayoutParams(boolean isLandscape) {
        super.resetScreenLayoutParams(isLandscape);
        if (isFinishing()) {
            return;
        }
        float widthPercent = 0.7F;
        if (isLandscape) {
            widthPercent = 0.4F;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.getRoot());
        constraintSet.constrainPercentWidth(
            R.id.ropev1_train_count_mode_target_layout, widthPercent);
        constraintSet.applyTo(binding.getRoot());
    }

    @Override
    public void toEndActivity(DradeFenBean bean, int exerciseType) {
        // A challengeStatus of 1 is reported as success. The report then opens and this screen
        // closes.
        SensorsTracker.getInstance().trackSkippingThreat(challengeModel.getLevelName(), bean.getChallengeStatus() == 1);
        RopeRouter.openReportFull(this, 1, null, bean);
        finish();
    }

    @Override
    public void toHomeActivity() {
        finish();
    }
}
