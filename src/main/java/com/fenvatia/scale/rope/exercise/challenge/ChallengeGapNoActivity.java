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
import com.fenvatia.scale.ui.view.rope.TimeCircularView;

/**
 * Running screen for a time-target challenge: the circle tracks elapsed time against the target
 * duration, while the text shows the jump count.
 */
public class ChallengeGapNoActivity extends BaseMVPActivity implements ExerciseingContract.View2 {
    @BindView(R.id.tv_energy)
    TextView energyTv;
    @BindView(R.id.tv_time)
    TextView timeOrNumTv;
    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;
    @BindView(R.id.ropev1_train_time_mode_target_layout)
    TimeCircularView timeCircularView;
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
        return R.layout.activity_rope_exerciseing_challenge_gap_no;
    }

    private void initData() {
        challengeModel = (ChallengeModel) getIntent().getSerializableExtra("challengeModel");
        // Without a model, the title, circle target and stop action stay unset, yet
        // presenter.start still receives the null model.
        if (challengeModel == null) {
            return;
        }
        title = getString(R.string.challenge) + "-" + challengeModel.getTitle();
        timeCircularView.setTarget(challengeModel.getTargetDuration());
        // Called after title is assigned, since setTitleText reads it.
        setDefaultTitle();
        stopLayout.setRunnable(this::end);
        stopLayout.setRight(false);
    }

    private void initView() {
        Typeface typeface = FontUtils.getNumberTypeface(this);
        energyTv.setTypeface(typeface);
        timeOrNumTv.setTypeface(typeface);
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
        Intent intent = new Intent(context, ChallengeGapNoActivity.class);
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
        presenter.start(3, challengeModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    private void doNothing() {

    }

    @Override
    public void refreshTime(String time) {
    }

    @Override
    public void refreshShowData(int time, int count, int energy) {
        // count is shown as text, while time goes to the circle.
        timeOrNumTv.setText(String.valueOf(count));
        timeCircularView.updateTime(time);
        energyTv.setText(String.valueOf(energy));
    }

    @Override
    public void setEndButtonEable(boolean e) {
        stopLayout.setClickable(e);
    }

    @Override
    public void toEndActvity(UploadRopeBean uploadRopeBean, int id) {
        // The model comes from the presenter, not the intent, and id is ignored. finish() keeps
        // the ended run out of the back stack.
        ChallengeEndActivity.to(this, presenter.getChallenge(), uploadRopeBean);
        finish();
    }

    @Override
    public void toHomeActvity() {
        finish();
    }

    /**
     * Back is ignored, so the run ends only through the stop button and end().
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    public Context getContext() {
        return this;
    }
}
