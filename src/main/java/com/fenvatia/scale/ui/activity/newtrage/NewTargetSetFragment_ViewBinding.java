/*
 * Connects NewTargetSetFragment's annotated fields to the views found by id in source and sends
 * clicks on the Next button and the keep-weight row to onClickEvent through debouncing listeners.
 * unbind clears those fields and listeners, after which the fragment's checks for a null mNextTv
 * stop its updates.
 */
package com.fenvatia.scale.ui.activity.newtrage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.ui.view.ArrowRoundRectView;

public class NewTargetSetFragment_ViewBinding implements Unbinder {
  private NewTargetSetFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View viewNext;

  private View viewToKeep;

  @UiThread
  public NewTargetSetFragment_ViewBinding(final NewTargetSetFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the view is absent or of
    // another type.
    target.mSelectWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.target_weight_unit, "field 'mSelectWeightUnitTv'", TextView.class);
    target.mWeightNumTv = Utils.findRequiredViewAsType(source, R.id.weight_num, "field 'mWeightNumTv'", TextView.class);
    target.mTargetRuler = Utils.findRequiredViewAsType(source, R.id.target_ruler, "field 'mTargetRuler'", RulerWheel.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.id_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mWeightUnitTv'", TextView.class);
    target.mIsUpTv = Utils.findRequiredViewAsType(source, R.id.tv_is_up, "field 'mIsUpTv'", TextView.class);
    target.mWeightUpTv = Utils.findRequiredViewAsType(source, R.id.tv_up_weight, "field 'mWeightUpTv'", TextView.class);
    target.mRecommendWeightTv = Utils.findRequiredViewAsType(source, R.id.recommend_weight, "field 'mRecommendWeightTv'", TextView.class);
    // One lookup feeds both the mNextTv field and the click listener for that view.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextTv' and method 'onClickEvent'");
    target.mNextTv = Utils.castView(view, R.id.tv_next, "field 'mNextTv'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    target.arrowRoundRectView = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'arrowRoundRectView'", ArrowRoundRectView.class);
    // Bound as a plain View, since only its visibility is changed.
    target.mRecommendLine = Utils.findRequiredView(source, R.id.recommend_line, "field 'mRecommendLine'");
    view = Utils.findRequiredView(source, R.id.ll_to_keep, "method 'onClickEvent'");
    viewToKeep = view;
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
    NewTargetSetFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSelectWeightUnitTv = null;
    target.mWeightNumTv = null;
    target.mTargetRuler = null;
    target.mRecommendTv = null;
    target.mWeightUnitTv = null;
    target.mIsUpTv = null;
    target.mWeightUpTv = null;
    target.mRecommendWeightTv = null;
    target.mNextTv = null;
    target.mTipsTv = null;
    target.arrowRoundRectView = null;
    target.mRecommendLine = null;

    // Listeners are removed so the views no longer reach the fragment after unbinding.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewToKeep.setOnClickListener(null);
    viewToKeep = null;
  }
}
