/*
 * Connects ReportFragment to its inflated view. The constructor looks up every required view in
 * source and stores it in the fragment's fields. It then attaches debounced click listeners to six
 * summary containers, all of which forward to onClickEvent. The six container views are kept in
 * fields only so that unbind can detach their listeners. unbind reverses both steps and clears
 * target, so a second call fails.
 */
package com.fenvatia.scale.ui.activity.taldalix.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.view.CourseExerciseScrollView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private ReportFragment target;

  private View viewMaxPower;

  private View viewFingerTrain;

  private View viewPowerTrain;

  private View viewTotalNumber;

  private View viewSpeedTrain;

  private View viewWristTrain;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails when the id is missing from source or the view has a
    // different type. The description string names the field in that failure.
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNicknameTv'", TextView.class);
    target.mAvatorIv = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mAvatorIv'", ImageDraweeView.class);
    target.mMaxPowerTv = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'mMaxPowerTv'", TextView.class);
    target.mMaxPowerUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_max_power_unit, "field 'mMaxPowerUnitTv'", TextView.class);
    target.mTotalNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTotalNumberTv'", TextView.class);
    target.mPowerTarinTv10 = Utils.findRequiredViewAsType(source, R.id.tv_power_train_number_10, "field 'mPowerTarinTv10'", TextView.class);
    target.mPowerTarinTv20 = Utils.findRequiredViewAsType(source, R.id.tv_power_train_number_20, "field 'mPowerTarinTv20'", TextView.class);
    target.mPowerTarinTv40 = Utils.findRequiredViewAsType(source, R.id.tv_power_train_number_40, "field 'mPowerTarinTv40'", TextView.class);
    target.mSpeedTrainGroupTv = Utils.findRequiredViewAsType(source, R.id.tv_speed_train_group, "field 'mSpeedTrainGroupTv'", TextView.class);
    target.mSpeedTrainNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_speed_train_number, "field 'mSpeedTrainNumberTv'", TextView.class);
    target.mFingerTrainTvA = Utils.findRequiredViewAsType(source, R.id.tv_finger_train_a, "field 'mFingerTrainTvA'", TextView.class);
    target.mFingerTrainTvB = Utils.findRequiredViewAsType(source, R.id.tv_finger_train_b, "field 'mFingerTrainTvB'", TextView.class);
    target.mWristTrainTv = Utils.findRequiredViewAsType(source, R.id.tv_wrist_tarin, "field 'mWristTrainTv'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTitlebarFl = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'mTitlebarFl'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CourseExerciseScrollView.class);
    target.mPowerUnitTv1 = Utils.findRequiredViewAsType(source, R.id.tv_power_unit_1, "field 'mPowerUnitTv1'", TextView.class);
    target.mPowerUnitTv2 = Utils.findRequiredViewAsType(source, R.id.tv_power_unit_2, "field 'mPowerUnitTv2'", TextView.class);
    target.mPowerUnitTv3 = Utils.findRequiredViewAsType(source, R.id.tv_power_unit_3, "field 'mPowerUnitTv3'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mBackBtn'", ImageView.class);
    // mBottomLineView is declared as a plain View, so the lookup needs no type cast.
    target.mBottomLineView = Utils.findRequiredView(source, R.id.id_bottom_line, "field 'mBottomLineView'");
    View view;
    // Each container is looked up once through the local view variable and kept in its own field.
    // The DebouncingOnClickListener wrapper filters rapid repeat taps before onClickEvent runs,
    // and the fragment's switch tells the containers apart by id.
    view = Utils.findRequiredView(source, R.id.ll_max_power, "method 'onClickEvent'");
    viewMaxPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_number, "method 'onClickEvent'");
    viewTotalNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_power_tarin, "method 'onClickEvent'");
    viewPowerTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_speed_tarin, "method 'onClickEvent'");
    viewSpeedTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finger_tarin, "method 'onClickEvent'");
    viewFingerTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wrist_tarin, "method 'onClickEvent'");
    viewWristTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // A second call throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the check on mSpeedTrainNumberTv in bindCollectData detect that the
    // views are gone, so a late network result is dropped.
    target.mNicknameTv = null;
    target.mAvatorIv = null;
    target.mMaxPowerTv = null;
    target.mMaxPowerUnitTv = null;
    target.mTotalNumberTv = null;
    target.mPowerTarinTv10 = null;
    target.mPowerTarinTv20 = null;
    target.mPowerTarinTv40 = null;
    target.mSpeedTrainGroupTv = null;
    target.mSpeedTrainNumberTv = null;
    target.mFingerTrainTvA = null;
    target.mFingerTrainTvB = null;
    target.mWristTrainTv = null;
    target.mTitleLayout = null;
    target.mTitlebarFl = null;
    target.mScrollView = null;
    target.mPowerUnitTv1 = null;
    target.mPowerUnitTv2 = null;
    target.mPowerUnitTv3 = null;
    target.mBackBtn = null;
    target.mBottomLineView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment after unbind.
    viewMaxPower.setOnClickListener(null);
    viewMaxPower = null;
    viewTotalNumber.setOnClickListener(null);
    viewTotalNumber = null;
    viewPowerTrain.setOnClickListener(null);
    viewPowerTrain = null;
    viewSpeedTrain.setOnClickListener(null);
    viewSpeedTrain = null;
    viewFingerTrain.setOnClickListener(null);
    viewFingerTrain = null;
    viewWristTrain.setOnClickListener(null);
    viewWristTrain = null;
  }
}
