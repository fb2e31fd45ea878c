/*
 * Binds the target-weight step fragment's views by id into its fields and wires the next label and
 * the keep label to the fragment's onClickEvent(View), which must tell them apart by the view it
 * receives. If an id is missing or a view has the wrong class, the constructor fails with an
 * IllegalStateException naming the field. unbind() nulls every field, detaches both listeners, and
 * throws if called again.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.scale.R;

public class NewTargetSetFragment_ViewBinding implements Unbinder {
  private NewTargetSetFragment targetFragment;

  /**
   * nextView and tvToKeepView duplicate mNextTv and tvToKeep so that unbind() can still remove the
   * listeners after those fragment fields are nulled.
   */
  private View nextView;

  private View tvToKeepView;

  @UiThread
  public NewTargetSetFragment_ViewBinding(final NewTargetSetFragment target, View source) {
    this.targetFragment = target;

    target.mSelectWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.target_weight_unit, "field 'mSelectWeightUnitTv'", TextView.class);
    target.mWeightNumTv = Utils.findRequiredViewAsType(source, R.id.weight_num, "field 'mWeightNumTv'", TextView.class);
    // The cast check requires the layout to use RulerWheel, or a subclass of it, for target_ruler.
    target.mTargetRuler = Utils.findRequiredViewAsType(source, R.id.target_ruler, "field 'mTargetRuler'", RulerWheel.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.id_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mWeightUnitTv'", TextView.class);
    target.mIsUpTv = Utils.findRequiredViewAsType(source, R.id.tv_is_up, "field 'mIsUpTv'", TextView.class);
    target.mWeightUpTv = Utils.findRequiredViewAsType(source, R.id.tv_up_weight, "field 'mWeightUpTv'", TextView.class);
    target.mRecommendWeightTv = Utils.findRequiredViewAsType(source, R.id.recommend_weight, "field 'mRecommendWeightTv'", TextView.class);
    // One lookup serves both the mNextTv field and the click registration, and the description
    // names both for the error text.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextTv' and method 'onClickEvent'");
    target.mNextTv = Utils.castView(view, R.id.tv_next, "field 'mNextTv'", TextView.class);
    this.nextView = view;
    // Debounced so that rapid repeated taps call onClickEvent only once before the listener
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    // Bound as a plain View with no type check, so any widget with the tips_layout id is accepted.
    target.arrowRoundRectView = Utils.findRequiredView(source, R.id.tips_layout, "field 'arrowRoundRectView'");
    target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_tv, "field 'currentWeightTv'", TextView.class);
    target.weightEditIv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_edit, "field 'weightEditIv'", ImageView.class);
    // Also untyped, so only the presence of layout_cur_weight is required.
    target.layoutCurWeight = Utils.findRequiredView(source, R.id.layout_cur_weight, "field 'layoutCurWeight'");
    target.bubbleTargetSetTip = Utils.findRequiredViewAsType(source, R.id.bubble_target_set_tip, "field 'bubbleTargetSetTip'", BubbleLayout.class);
    // Reuses the local variable for the second clickable view, because the first one is already
    // stored in nextView.
    view = Utils.findRequiredView(source, R.id.tv_to_keep, "field 'tvToKeep' and method 'onClickEvent'");
    target.tvToKeep = Utils.castView(view, R.id.tv_to_keep, "field 'tvToKeep'", TextView.class);
    this.tvToKeepView = view;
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
    NewTargetSetFragment target = this.targetFragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing before the field resets makes a second unbind() throw at the check above rather
    // than null the fields twice.
    this.targetFragment = null;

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

    // Removing the listeners releases the anonymous classes that capture the fragment.
    this.nextView.setOnClickListener(null);
    this.nextView = null;
    this.tvToKeepView.setOnClickListener(null);
    this.tvToKeepView = null;
  }
}
