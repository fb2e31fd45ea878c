/*
 * Connects the target-preview fragment's view fields to views in the given inflated layout and
 * sends clicks on three views to the fragment's single onClickEvent handler; unbind undoes both.
 * The constructor takes the root view explicitly, so it must run after the fragment's layout has
 * been inflated and before initData reads those fields. The three click sources are kept here so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.fenvatia.scale.ui.activity.newtrage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtrage.charview.NewTargetPreviewCharView;

public class NewTargetPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind nulls it, and that null is what marks the bindings as cleared.
   */
  private NewTargetPreviewFragment target;

  /**
   * Held only so unbind can remove the listener; no fragment field refers to this view.
   */
  private View viewTargetDetail;

  private View viewTypeDetail;

  private View viewSure;

  @UiThread
  public NewTargetPreviewFragment_ViewBinding(final NewTargetPreviewFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.mTargetWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_target_weight, "field 'mTargetWeightTv'", TextView.class);
    target.mTargetTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_target_time, "field 'mTargetTimeTv'", TextView.class);
    target.mTargetTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTargetTypeTv'", TextView.class);
    target.mTotalWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_total_week, "field 'mTotalWeekTv'", TextView.class);
    target.mWeekTargteWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight, "field 'mWeekTargteWeightTv'", TextView.class);
    target.mWeekTargteWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight_unit, "field 'mWeekTargteWeightUnitTv'", TextView.class);
    target.mTargetNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_target_num, "field 'mTargetNumberTv'", TextView.class);
    // The confirm view is both a field and a click source, so it is fetched once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mSureTv' and method 'onClickEvent'");
    target.mSureTv = Utils.castView(view, R.id.tv_sure, "field 'mSureTv'", TextView.class);
    viewSure = view;
    // Debounced forwarding to onClickEvent, which tells the sources apart by view id; the
    // fragment's own ClickUtil check adds a second guard for the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.charView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'charView'", NewTargetPreviewCharView.class);
    target.mOriginalWeightLayout = Utils.findRequiredViewAsType(source, R.id.ll_original_weight, "field 'mOriginalWeightLayout'", LinearLayout.class);
    target.mOriginalWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_original_weight, "field 'mOriginalWeightTv'", TextView.class);
    target.mPreviewTv = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mPreviewTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    target.mWeekWeightStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight_status, "field 'mWeekWeightStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_type_detail, "method 'onClickEvent'");
    viewTypeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_target_deatil, "method 'onClickEvent'");
    viewTargetDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTargetPreviewFragment target = this.target;
    // A second unbind fails here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTargetWeightTv = null;
    target.mTargetTimeTv = null;
    target.mTargetTypeTv = null;
    target.mTotalWeekTv = null;
    target.mWeekTargteWeightTv = null;
    target.mWeekTargteWeightUnitTv = null;
    target.mTargetNumberTv = null;
    target.mSureTv = null;
    target.charView = null;
    target.mOriginalWeightLayout = null;
    target.mOriginalWeightTv = null;
    target.mPreviewTv = null;
    target.mTipsTv = null;
    target.mWeekWeightStatusTv = null;

    // Removing the listeners drops their references to the fragment along with the view fields
    // cleared above.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewTypeDetail.setOnClickListener(null);
    viewTypeDetail = null;
    viewTargetDetail.setOnClickListener(null);
    viewTargetDetail = null;
  }
}
