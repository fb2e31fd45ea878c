/*
 * Connects a HealthAddExerciseDialog to its inflated layout. The constructor finds each view by id
 * in the source view, assigns it to the dialog's field, and routes the collect, close and confirm
 * views to onCollect, onCancelClick and onOkClick through debouncing listeners. Those three click
 * views are also kept here so unbind can remove their listeners after clearing the dialog's
 * fields. Binding must precede the dialog's initView, which uses these fields, and unbind may run
 * only once.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class HealthAddExerciseDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and a second unbind throws.
   */
  private HealthAddExerciseDialog target;

  private View collectView;

  private View closeView;

  private View sureView;

  @UiThread
  public HealthAddExerciseDialog_ViewBinding(final HealthAddExerciseDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws, naming the field from the quoted text.
    target.llNumberPickersParent = Utils.findRequiredViewAsType(source, R.id.ll_dialog_fragment_add_exercise_number_pickers_parent, "field 'llNumberPickersParent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_calories, "field 'tvCalories'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_unit, "field 'tvUnit'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_quality, "field 'tvValue'", TextView.class);
    target.clValueParent = Utils.findRequiredViewAsType(source, R.id.cl_add_diet_dialog_2, "field 'clValueParent'", ConstraintLayout.class);
    // The collect view is looked up once, cast into mCollectLayout and given the listener, so the
    // field and the click target are the same instance.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mCollectLayout' and method 'onCollect'");
    target.mCollectLayout = Utils.castView(view, R.id.ll_collect, "field 'mCollectLayout'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollect();
      }
    });
    target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mCollectIv'", ImageView.class);
    target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mCollectTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_diet_num, "field 'mNumTv'", TextView.class);
    target.mIconTv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIconTv'", ImageDraweeView.class);
    // Close and confirm have no dialog field here; only closeView and sureView keep them for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onCancelClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onOkClick'");
    sureView = view;
    // Debouncing means a rapid second tap on confirm does not call onOkClick again while the first
    // click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAddExerciseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNumberPickersParent = null;
    target.tvTitle = null;
    target.tvCalories = null;
    target.tvUnit = null;
    target.tvValue = null;
    target.clValueParent = null;
    target.mCollectLayout = null;
    target.mCollectIv = null;
    target.mCollectTv = null;
    target.mNumTv = null;
    target.mIconTv = null;

    // Listeners are removed after the fields are nulled, so no view keeps the dialog reachable
    // through its anonymous listener.
    collectView.setOnClickListener(null);
    collectView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
