/*
 * Binds the preview fragment's views by resource id into its fields and sends clicks on four views
 * (type label, confirm label, type-detail icon, sub-week layout) to the fragment's one
 * onClickEvent(View), so that method must tell them apart by the view it receives. The constructor
 * must run on the UI thread against the inflated layout. A missing id or a wrong widget class
 * fails there with an IllegalStateException naming the field. unbind() undoes all of this once: it
 * nulls the fragment fields and detaches the four listeners, and a second call throws.
 */
package com.fenvatia.haoqing.ui.activity.newtarge;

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

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetPreviewCharView;
import com.fenvatia.scale.R;

public class NewTargetPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings were already released.
   */
  private NewTargetPreviewFragment targetFragment;

  /**
   * Kept only so unbind() can detach the listener, since the same view also fills mTargetTypeTv,
   * which unbind() nulls first.
   */
  private View targetTypeView;

  private View sureView;

  /**
   * typeDetailView and subWeekView have no matching fragment field, so these references are the
   * only handle unbind() has to remove their listeners.
   */
  private View typeDetailView;

  private View subWeekView;

  @UiThread
  public NewTargetPreviewFragment_ViewBinding(final NewTargetPreviewFragment target, View source) {
    this.targetFragment = target;

    target.mTargetWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_target_weight, "field 'mTargetWeightTv'", TextView.class);
    target.mTargetTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_target_time, "field 'mTargetTimeTv'", TextView.class);
    // The description string is used only in the error text thrown when the id is absent from
    // source.
    View view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTargetTypeTv' and method 'onClickEvent'");
    // castView checks that the view found above is a TextView, so one lookup serves both the field
    // and the click listener.
    target.mTargetTypeTv = Utils.castView(view, R.id.tv_type, "field 'mTargetTypeTv'", TextView.class);
    this.targetTypeView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables itself, so a
    // quick double tap calls onClickEvent once. The anonymous class captures target, which is why
    // unbind() must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
    target.mTotalWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_total_week, "field 'mTotalWeekTv'", TextView.class);
    target.mWeekTargteWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight, "field 'mWeekTargteWeightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mSureTv' and method 'onClickEvent'");
    target.mSureTv = Utils.castView(view, R.id.tv_sure, "field 'mSureTv'", TextView.class);
    this.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
    // The chart is bound as the custom NewTargetPreviewCharView type, so a layout that uses
    // another class for chartView fails the cast check here.
    target.charView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'charView'", NewTargetPreviewCharView.class);
    target.mOriginalWeightLayout = Utils.findRequiredViewAsType(source, R.id.ll_original_weight, "field 'mOriginalWeightLayout'", LinearLayout.class);
    target.mOriginalWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_original_weight, "field 'mOriginalWeightTv'", TextView.class);
    target.mPreviewTv = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mPreviewTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    target.mWeekWeightStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight_status, "field 'mWeekWeightStatusTv'", TextView.class);
    target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_tv, "field 'currentWeightTv'", TextView.class);
    target.declarationIv = Utils.findRequiredViewAsType(source, R.id.iv_new_target_declaration_edit, "field 'declarationIv'", ImageView.class);
    // declarationEt is typed as TextView, so any TextView subclass, including an EditText, passes
    // the check.
    target.declarationEt = Utils.findRequiredViewAsType(source, R.id.et_new_target_declaration, "field 'declarationEt'", TextView.class);
    target.declarationLayout = Utils.findRequiredViewAsType(source, R.id.new_target_declaration_layout, "field 'declarationLayout'", ConstraintLayout.class);
    // Bound only for its click; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_type_detail, "method 'onClickEvent'");
    this.typeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_week, "method 'onClickEvent'");
    this.subWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying to a local lets the check and the clearing below work on one reference after the
    // field is nulled.
    NewTargetPreviewFragment target = this.targetFragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling before clearing makes a repeated unbind() hit the exception above instead of running
    // twice.
    this.targetFragment = null;

    target.mTargetWeightTv = null;
    target.mTargetTimeTv = null;
    target.mTargetTypeTv = null;
    target.mTotalWeekTv = null;
    target.mWeekTargteWeightTv = null;
    target.mSureTv = null;
    target.charView = null;
    target.mOriginalWeightLayout = null;
    target.mOriginalWeightTv = null;
    target.mPreviewTv = null;
    target.mTipsTv = null;
    target.mWeekWeightStatusTv = null;
    target.currentWeightTv = null;
    target.declarationIv = null;
    target.declarationEt = null;
    target.declarationLayout = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment. These fields are
    // non-null here because the constructor assigns each of them before it returns.
    this.targetTypeView.setOnClickListener(null);
    this.targetTypeView = null;
    this.sureView.setOnClickListener(null);
    this.sureView = null;
    this.typeDetailView.setOnClickListener(null);
    this.typeDetailView = null;
    this.subWeekView.setOnClickListener(null);
    this.subWeekView = null;
  }
}
