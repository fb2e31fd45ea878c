/*
 * Connects NewTargetSetFragment's annotated fields to views in the inflated layout by id, and
 * sends clicks on the next and keep views to onClickEvent. The constructor fills every field and
 * fails through Utils when a required view is missing or has the wrong type. unbind reverses this
 * once and throws on any later call.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.ui.view.BubbleLayout;

public class NewTargetSetFragment_ViewBinding implements Unbinder {
  private NewTargetSetFragment target;

  /**
   * These references are kept so that unbind can remove the click listeners installed here.
   */
  private View viewNext;

  private View viewToKeep;

  @UiThread
  public NewTargetSetFragment_ViewBinding(final NewTargetSetFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the message so that a missing view can be traced to the field
    // it belongs to.
    target.mSelectWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.target_weight_unit, "field 'mSelectWeightUnitTv'", TextView.class);
    target.mWeightNumTv = Utils.findRequiredViewAsType(source, R.id.weight_num, "field 'mWeightNumTv'", TextView.class);
    target.mTargetRuler = Utils.findRequiredViewAsType(source, R.id.target_ruler, "field 'mTargetRuler'", RulerWheel.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.id_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mWeightUnitTv'", TextView.class);
    target.mIsUpTv = Utils.findRequiredViewAsType(source, R.id.tv_is_up, "field 'mIsUpTv'", TextView.class);
    target.mWeightUpTv = Utils.findRequiredViewAsType(source, R.id.tv_up_weight, "field 'mWeightUpTv'", TextView.class);
    target.mRecommendWeightTv = Utils.findRequiredViewAsType(source, R.id.recommend_weight, "field 'mRecommendWeightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextTv' and method 'onClickEvent'");
    target.mNextTv = Utils.castView(view, R.id.tv_next, "field 'mNextTv'", TextView.class);
    viewNext = view;
    // Clicks go through DebouncingOnClickListener before reaching onClickEvent, which then applies
    // its own ClickUtils check for the next button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    target.arrowRoundRectView = Utils.findRequiredView(source, R.id.tips_layout, "field 'arrowRoundRectView'");
    target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_tv, "field 'currentWeightTv'", TextView.class);
    target.weightEditIv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_edit, "field 'weightEditIv'", ImageView.class);
    target.layoutCurWeight = Utils.findRequiredView(source, R.id.layout_cur_weight, "field 'layoutCurWeight'");
    target.bubbleTargetSetTip = Utils.findRequiredViewAsType(source, R.id.bubble_target_set_tip, "field 'bubbleTargetSetTip'", BubbleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_keep, "field 'tvToKeep' and method 'onClickEvent'");
    target.tvToKeep = Utils.castView(view, R.id.tv_to_keep, "field 'tvToKeep'", TextView.class);
    viewToKeep = view;
    // The keep view shares the same handler, and onClickEvent tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTargetSetFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so the check above works even if a later step fails.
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
    target.currentWeightTv = null;
    target.weightEditIv = null;
    target.layoutCurWeight = null;
    target.bubbleTargetSetTip = null;
    target.tvToKeep = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // handlers.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewToKeep.setOnClickListener(null);
    viewToKeep = null;
  }
}
