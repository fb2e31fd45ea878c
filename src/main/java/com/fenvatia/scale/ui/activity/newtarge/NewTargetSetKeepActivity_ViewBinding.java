/*
 * Wires NewTargetSetKeepActivity to its layout with ButterKnife. Each bound field is looked up by
 * id and cast to its declared type, and the four clickable views get debounced listeners that all
 * call onClickEvent. The listener views are kept in fields so unbind can detach them. unbind also
 * clears every bound field on the activity, and it can run only once per binding.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;

public class NewTargetSetKeepActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NewTargetSetKeepActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View nextView;

  private View minWeightView;

  private View maxWeightView;

  private View toSetWeightView;

  @UiThread
  public NewTargetSetKeepActivity_ViewBinding(NewTargetSetKeepActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTargetSetKeepActivity_ViewBinding(final NewTargetSetKeepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextTv' and method 'onClickEvent'");
    target.mNextTv = Utils.castView(view, R.id.tv_next, "field 'mNextTv'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so fast
    // taps reach onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    target.arrowRoundRectView = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'arrowRoundRectView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_min_weight, "field 'mMinWeightTv' and method 'onClickEvent'");
    target.mMinWeightTv = Utils.castView(view, R.id.tv_min_weight, "field 'mMinWeightTv'", TextView.class);
    minWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max_weight, "field 'mMaxWeightTv' and method 'onClickEvent'");
    target.mMaxWeightTv = Utils.castView(view, R.id.tv_max_weight, "field 'mMaxWeightTv'", TextView.class);
    maxWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.mTargetRuler = Utils.findRequiredViewAsType(source, R.id.target_ruler, "field 'mTargetRuler'", RulerWheel.class);
    target.mSelectWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.target_weight_unit, "field 'mSelectWeightUnitTv'", TextView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.id_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mSelectMinIv = Utils.findRequiredViewAsType(source, R.id.iv_select_min, "field 'mSelectMinIv'", ImageView.class);
    target.mSelectMaxIv = Utils.findRequiredViewAsType(source, R.id.iv_select_max, "field 'mSelectMaxIv'", ImageView.class);
    target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_tv, "field 'currentWeightTv'", TextView.class);
    target.mNoVelroNoLayout = Utils.findRequiredViewAsType(source, R.id.target_no_weight, "field 'mNoVelroNoLayout'", LinearLayout.class);
    target.mTargetSetLayout = Utils.findRequiredViewAsType(source, R.id.layout_target_keep, "field 'mTargetSetLayout'", NestedScrollView.class);
    // tv_to_set_weight has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_to_set_weight, "method 'onClickEvent'");
    toSetWeightView = view;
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
    NewTargetSetKeepActivity target = this.target;
    // A second unbind throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextTv = null;
    target.mTipsTv = null;
    target.arrowRoundRectView = null;
    target.mMinWeightTv = null;
    target.mMaxWeightTv = null;
    target.mTargetRuler = null;
    target.mSelectWeightUnitTv = null;
    target.mRecommendTv = null;
    target.mSelectMinIv = null;
    target.mSelectMaxIv = null;
    target.currentWeightTv = null;
    target.mNoVelroNoLayout = null;
    target.mTargetSetLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    nextView.setOnClickListener(null);
    nextView = null;
    minWeightView.setOnClickListener(null);
    minWeightView = null;
    maxWeightView.setOnClickListener(null);
    maxWeightView = null;
    toSetWeightView.setOnClickListener(null);
    toSetWeightView = null;
  }
}
