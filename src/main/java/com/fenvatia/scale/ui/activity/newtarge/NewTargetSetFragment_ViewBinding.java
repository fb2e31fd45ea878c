/*
 * Binds the fragment's annotated view fields and click handler to a view tree. The constructor
 * looks up each required view by id and assigns it to a field, and it attaches repeat-click
 * filtering listeners on the next button and the keep entry that both call onClickEvent. unbind
 * reverses this by clearing every field and both listeners, and it may run only once per binding.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;

public class NewTargetSetFragment_ViewBinding implements Unbinder {
  private NewTargetSetFragment target;

  /**
   * Kept so unbind can detach the listener from the next button.
   */
  private View nextView;

  /**
   * The keep entry has no fragment field, so this reference is the only way unbind can reach it.
   */
  private View keepView;

  @UiThread
  public NewTargetSetFragment_ViewBinding(final NewTargetSetFragment target, View source) {
    this.target = target;

    View view;
    target.mSelectWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.target_weight_unit, "field 'mSelectWeightUnitTv'", TextView.class);
    target.mWeightNumTv = Utils.findRequiredViewAsType(source, R.id.weight_num, "field 'mWeightNumTv'", TextView.class);
    target.mTargetRuler = Utils.findRequiredViewAsType(source, R.id.target_ruler, "field 'mTargetRuler'", RulerWheel.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.id_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mWeightUnitTv'", TextView.class);
    target.mIsUpTv = Utils.findRequiredViewAsType(source, R.id.tv_is_up, "field 'mIsUpTv'", TextView.class);
    target.mWeightUpTv = Utils.findRequiredViewAsType(source, R.id.tv_up_weight, "field 'mWeightUpTv'", TextView.class);
    target.mRecommendWeightTv = Utils.findRequiredViewAsType(source, R.id.recommend_weight, "field 'mRecommendWeightTv'", TextView.class);
    // Fetched as a plain View first because it serves both as the mNextTv field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mNextTv' and method 'onClickEvent'");
    target.mNextTv = Utils.castView(view, R.id.bt_next, "field 'mNextTv'", TextView.class);
    nextView = view;
    // The debouncing listener drops a click that comes right after another, on top of the
    // fragment's own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    target.arrowRoundRectView = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'arrowRoundRectView'", LinearLayout.class);
    target.mRecommendLine = Utils.findRequiredView(source, R.id.recommend_line, "field 'mRecommendLine'");
    target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_tv, "field 'currentWeightTv'", TextView.class);
    target.weightEditIv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_edit, "field 'weightEditIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_keep, "method 'onClickEvent'");
    keepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTargetSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after the binding ends.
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
    target.currentWeightTv = null;
    target.weightEditIv = null;

    // Removing the listeners breaks the link from the views back to this binding and the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    keepView.setOnClickListener(null);
    keepView = null;
  }
}
