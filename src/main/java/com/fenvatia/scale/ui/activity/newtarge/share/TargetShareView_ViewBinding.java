/*
 * Connects TargetShareView's annotated fields to child views found in a source view, and clears
 * them again on unbind. The constructor looks up each id once and assigns the result straight into
 * the target's package-visible fields, so the ids and fields here must match the BindView
 * annotations. The instance keeps a reference to its target until unbind, which releases every
 * view reference and can run only once.
 */
package com.fenvatia.scale.ui.activity.newtarge.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetDetailCharView;
import com.fenvatia.scale.ui.view.AvatarView;

public class TargetShareView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private TargetShareView target;

  @UiThread
  public TargetShareView_ViewBinding(TargetShareView target) {
    // Uses the target itself as the search root, which matches ButterKnife.bind(rootView) when
    // rootView is the TargetShareView.
    this(target, target);
  }

  @UiThread
  public TargetShareView_ViewBinding(TargetShareView target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException carrying the quoted field description if the id
    // is not found under source or the view is not of the given class. The inflated layout must
    // therefore contain every id below with a matching view type.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.share_user_img, "field 'userImage'", AvatarView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.share_user_nickname, "field 'nickname_tv'", TextView.class);
    target.sharetime_tv = Utils.findRequiredViewAsType(source, R.id.share_time, "field 'sharetime_tv'", TextView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.target_share_img, "field 'shareImage'", TextView.class);
    target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.target_share_bg, "field 'backgroundImg'", ImageView.class);
    target.share_plan_reduceweight_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_reduceweight, "field 'share_plan_reduceweight_tv'", TextView.class);
    target.share_plan_finishday_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_finishday_value, "field 'share_plan_finishday_tv'", TextView.class);
    target.share_plan_realfinishday_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_realfinishday_value, "field 'share_plan_realfinishday_tv'", TextView.class);
    target.hare_plan_realfinishday_layout = Utils.findRequiredViewAsType(source, R.id.hare_plan_realfinishday_layout, "field 'hare_plan_realfinishday_layout'", LinearLayout.class);
    target.share_plan_startweight_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_startweight_value, "field 'share_plan_startweight_tv'", TextView.class);
    target.share_plan_nowweight_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_nowweight_value, "field 'share_plan_nowweight_tv'", TextView.class);
    target.share_plan_gotarget_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_gotarget_value, "field 'share_plan_gotarget_tv'", TextView.class);
    target.share_plan_gotarget_layout = Utils.findRequiredViewAsType(source, R.id.share_plan_gotarget_layout, "field 'share_plan_gotarget_layout'", LinearLayout.class);
    target.share_plan_lostweight_value_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_lostweight_value, "field 'share_plan_lostweight_value_tv'", TextView.class);
    target.share_plan_lostweight_tv = Utils.findRequiredViewAsType(source, R.id.share_plan_lostweight, "field 'share_plan_lostweight_tv'", TextView.class);
    target.qrcode_layout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'qrcode_layout'", LinearLayout.class);
    target.share_plan_reduceweight_value = Utils.findRequiredViewAsType(source, R.id.share_plan_reduceweight_value, "field 'share_plan_reduceweight_value'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", NewTargetDetailCharView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetShareView target = this.target;
    // A second unbind call reaches this check and throws, because the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own target reference before clearing fields, so it no longer holds the
    // view.
    this.target = null;

    // Nulling each bound field releases the target's references to its child views;
    // TargetShareView code that touches them after unbind would see null.
    target.userImage = null;
    target.nickname_tv = null;
    target.sharetime_tv = null;
    target.shareImage = null;
    target.backgroundImg = null;
    target.share_plan_reduceweight_tv = null;
    target.share_plan_finishday_tv = null;
    target.share_plan_realfinishday_tv = null;
    target.hare_plan_realfinishday_layout = null;
    target.share_plan_startweight_tv = null;
    target.share_plan_nowweight_tv = null;
    target.share_plan_gotarget_tv = null;
    target.share_plan_gotarget_layout = null;
    target.share_plan_lostweight_value_tv = null;
    target.share_plan_lostweight_tv = null;
    target.qrcode_layout = null;
    target.share_plan_reduceweight_value = null;
    target.chartView = null;
  }
}
