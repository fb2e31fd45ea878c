package com.fenvatia.scale.rope.exercise.num;
import com.fenvatia.haoqing.rope.exercise.num.ExerciseNumActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;

/**
 * Wires the annotated fields and sends clicks on edit, BLE row and Go to click().
 */
public class ExerciseNumActivity_ViewBinding implements Unbinder {
  private ExerciseNumActivity target;

  private View editTvView;
  private View bleLayoutView;
  private View btnGoView;

  @UiThread
  public ExerciseNumActivity_ViewBinding(ExerciseNumActivity target) {
    // Uses the decor view as root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseNumActivity_ViewBinding(final ExerciseNumActivity target, View source) {
    this.target = target;

    target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
    target.targetValueEd = Utils.findRequiredViewAsType(source, R.id.ed_target_value, "field 'targetValueEd'", EditText.class);
    View view;
    // Throws if the id is missing; the text names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'editTv' and method 'click'");
    target.editTv = Utils.castView(view, R.id.tv_edit, "field 'editTv'", TextView.class);
    editTvView = view;
    // A debounced listener ignores further clicks until the next frame, across all debounced
    // views, so quick taps on Go and edit do not both run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ble, "field 'bleLayout' and method 'click'");
    target.bleLayout = Utils.castView(view, R.id.ll_ble, "field 'bleLayout'", LinearLayout.class);
    bleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'click'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", RelativeLayout.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bleConnectTv = Utils.findRequiredViewAsType(source, R.id.ll_ble_tv, "field 'bleConnectTv'", TextView.class);
    target.bleConnectImg = Utils.findRequiredViewAsType(source, R.id.ll_ble_img, "field 'bleConnectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseNumActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTitleLayout = null;
    target.targetValueEd = null;
    target.editTv = null;
    target.bleLayout = null;
    target.btnGo = null;
    target.bleConnectTv = null;
    target.bleConnectImg = null;

    // Removing listeners drops the views' references to the activity.
    editTvView.setOnClickListener(null);
    editTvView = null;
    bleLayoutView.setOnClickListener(null);
    bleLayoutView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
