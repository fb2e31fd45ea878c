package com.fenvatia.scale.rope.exercise.num;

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
import com.fenvatia.scale.rope.exercise.ExerciseEndActivity;
import com.fenvatia.scale.rope.exercise.ExerciseingContract;
import com.fenvatia.scale.rope.exercise.ExerciseingPresenter;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.rope.CountCircularView;
import com.fenvatia.utils.common.DateUtils2;

import unnamed.BatteryHelper;

/**
 * Live screen for a count-target session. The presenter drives it and calls back through View2.
 */
public class ExercisingNumActivity extends BaseMVPActivity implements
    ExerciseingContract.View2 {

  @BindView(R.id.tv_time)
  TextView timeOrNumTv;

  @BindView(R.id.ropev1_train_count_mode_target_layout)
  CountCircularView countCircularView;

  @BindView(R.id.tv_energy)
  TextView energyTv;

  @BindView(R.id.id_title_layout)
  MainTitleLayout mMainTitleLayout;

  @BindView(R.id.stop_layout)
  RunStopButtonRelativeLayout stopLayout;

  private ExerciseingContract.Presenter presenter;

  private void initView() {
    Typeface typeface = FontUtils.getTypeface(this);
    energyTv.setTypeface(typeface);
    timeOrNumTv.setTypeface(typeface);
    // The ring's maximum is the target saved on the settings screen, read once at creation.
    countCircularView.setMaxValue(BatteryHelper.getTargetNum());
    // The stop control calls end().
    stopLayout.setRunnable(this::end);
    stopLayout.setRight(false);
  }

  private void setDefaultTitle() {
    mMainTitleLayout.
        setBottomLineVisibility(View.INVISIBLE)
        .setLeftImageVisibility(View.GONE)
        .setRightImageVisibility(View.GONE)
        .setTitleText(getString(R.string.exercise_pattern_num))
        .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
        .setOnClickListener(v -> {
          if (v.getId() == R.id.id_left_iv) {
            finish();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    StatusBarUtil.setTranslucentStatus(this);
    StatusBarUtil.setLightStatusBar(this, true);
  }

  public static void to(Context context) {
    Intent intent = new Intent(context, ExercisingNumActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_rope_exerciseing_num;
  }

  @Override
  public BasePresenter createPresenter() {
    this.presenter = new ExerciseingPresenter(this);
    return (BasePresenter) this.presenter;
  }

  /**
   * Back does nothing, so the session ends only via the stop control or the presenter's callbacks.
   */
  @Override
  public void onBackPressed() {
  }


  /**
   * 结束运动
   */
  public boolean end() {
    // Always returns true.
    presenter.onFinishClick();
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    // Runs after initView so the first refresh finds the views ready.
    presenter.start(0, null);
    setDefaultTitle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.clear();
  }

  @Override
  public void refreshShowData(int time, int count, int energy) {
    // Time is formatted here; refreshTime writes ready-made text into the same view.
    timeOrNumTv.setText(DateUtils2.formatTime(time));
    countCircularView.updateCount(count);
    energyTv.setText(String.valueOf(energy));
  }

  @Override
  public void refreshTime(String t) {
    timeOrNumTv.setText(t);
  }

  @Override
  public void toEndActvity(UploadRopeBean uploadRopeBean, int exerciseTotalTime) {
    // Finishing makes the end screen replace this one.
    ExerciseEndActivity.to(this, uploadRopeBean, exerciseTotalTime,ExerciseEndActivity.FORMTYPE_END);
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

  @Override
  public void setEndButtonEable(boolean enable) {
    // While disabled by the presenter, taps on the stop control are ignored.
    stopLayout.setClickable(enable);
  }

}
