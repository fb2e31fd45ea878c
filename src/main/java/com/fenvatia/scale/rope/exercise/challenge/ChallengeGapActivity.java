package com.fenvatia.scale.rope.exercise.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.runningmodule.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.rope.bean.UploadRopeBean;
import com.fenvatia.scale.rope.exercise.ExerciseingContract;
import com.fenvatia.scale.rope.exercise.ExerciseingPresenter;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.rope.CountCircularView;
import com.fenvatia.utils.common.DateUtils2;

/**
 * Running screen for a count-target challenge: the circle fills toward the target count while the
 * text shows elapsed time.
 */
public class ChallengeGapActivity extends BaseMVPActivity implements ExerciseingContract.View2 {
    @BindView(R.id.tv_energy)
    TextView energyTv;
    @BindView(R.id.tv_time)
    TextView timeOrNumTv;
    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;
    @BindView(R.id.ropev1_train_count_mode_target_layout)
    CountCircularView countCircularView;
    @BindView(R.id.stop_layout)
    RunStopButtonRelativeLayout stopLayout;

    private ChallengeModel challengeModel;

    private String title;

    private ExerciseingContract.Presenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new ExerciseingPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_exerciseing_challenge_gap;
    }

    /**
     * Back is ignored, so the run only ends through the stop button, which calls end().
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    private void initData() {
        challengeModel = (ChallengeModel) getIntent().getSerializableExtra("challengeModel");
        // Without a model, the title, the circle maximum and the stop action all stay unset.
        if (challengeModel == null) {
            return;
        }
        title = getString(R.string.challenge) + "-" + challengeModel.getTitle();
        // Called after title is assigned, since setTitleText reads it.
        setDefaultTitle();
        countCircularView.setMaxValue(challengeModel.getTargetCount());
        stopLayout.setRunnable(this::end);
        stopLayout.setRight(false);
    }

    private void initView() {
        Typeface typeface = FontUtils.getNumberTypeface(this);
        timeOrNumTv.setTypeface(typeface);
        energyTv.setTypeface(typeface);
    }

    private void setDefaultTitle() {
        mMainTitleLayout
                .setBottomLineVisibility(View.INVISIBLE)
                .setLeftImageVisibility(View.GONE)
                .setRightImageVisibility(View.GONE)
                .setTitleText(title)
                .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
                .setOnClickListener(v -> {
                    if (v.getId() == R.id.id_left_iv) {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarTextDark(this, true);
    }

    public static void to(Context context, ChallengeModel challengeModel) {
        Intent intent = new Intent(context, ChallengeGapActivity.class);
        intent.putExtra("challengeModel", challengeModel);
        context.startActivity(intent);
    }

    public boolean end() {
        presenter.onFinishClick();
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // Runs even when initData returned early, so the presenter can receive a null model.
        presenter.start(3, challengeModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    @Override
    public void refreshShowData(int time, int count, int energy) {
        // time goes to the text through formatDuration; count only drives the circle.
        timeOrNumTv.setText(DateUtils2.formatDuration(time));
        countCircularView.updateCount(count);
        energyTv.setText(String.valueOf(energy));
    }

    @Override
    public void refreshTime(String time) {
        timeOrNumTv.setText(time);
    }

    @Override
    public void setEndButtonEable(boolean e) {
        stopLayout.setClickable(e);
    }

    @Override
    public void toEndActvity(UploadRopeBean uploadRopeBean, int id) {
        // The model comes from the presenter, not the intent, and id is not used. finish() drops
        // this screen so going back from the result does not land on a finished run.
        ChallengeEndActivity.to(this, presenter.getChallenge(), uploadRopeBean);
        finish();
    }

    @Override
    public void toHomeActvity() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
