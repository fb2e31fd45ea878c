/*
 * Binds the weight-change share dialog's views by id under a source view, including its weight
 * report curve, and sends clicks on the close, cancel and share views to the dialog's
 * onCliceEvent. The constructor sets the fields and listeners, and unbind clears them; a second
 * unbind throws. The share view gets a listener but no field on the dialog, so this binding keeps
 * the only reference it needs to detach that listener.
 */
package com.fenvatia.haoqing.ui.activity.main.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.scale.R;

public class ShareWeightChangeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private ShareWeightChangeDialog target;

  /**
   * Kept here only so unbind can remove the listeners from these views.
   */
  private View closeView;
  private View cancelView;
  private View shareClickView;

  @UiThread
  public ShareWeightChangeDialog_ViewBinding(final ShareWeightChangeDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException that names the quoted field, so the layout must
    // provide every id bound here.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'",
        CardView.class);
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar, "field 'mUserAvatarIv'",
        AvatarView.class);
    target.mShareQrLl = Utils.findRequiredViewAsType(source, R.id.ll_share_qr, "field 'mShareQrLl'",
        LinearLayout.class);
    target.mShareClickFl = Utils.findRequiredViewAsType(source,R.id.fl_share_click, "field 'mShareClickFl'",
        FrameLayout.class);
    // ShareWeightReportCurveView is not imported, so it resolves from this same package.
    target.curveView = Utils.findRequiredViewAsType(source, R.id.curveView, "field 'curveView'",
        ShareWeightReportCurveView.class);
    target.mDaysNumTv = Utils.findRequiredViewAsType(source, R.id.tv_days_num, "field 'mDaysNumTv'",
        TextView.class);
    target.mWeightChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'mWeightChangeTv'",
        TextView.class);
    target.mWeightChangeArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_weight_change_arrow, "field 'mWeightChangeArrowIv'",
        ImageView.class);
    target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnitTv'",
        TextView.class);
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mLevelIv'",
        ImageView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'mLevelTv'",
        TextView.class);
    // Looked up as a plain View so the same instance can fill mCloseIv and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIv' and method 'onCliceEvent'");
    target.mCloseIv = Utils.castView(view,
        R.id.iv_close, "field 'mCloseIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliceEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onCliceEvent'");
    target.mCancelTv = Utils.castView(view,
        R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliceEvent(p0);
      }
    });
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'mQrIv'",
        ImageView.class);
    target.mShareActionLayout = Utils.findRequiredViewAsType(source, R.id.ym_share_action_region, "field 'mShareActionLayout'",
        YMShareBottomLayout.class);
    // This view is bound only for its click, and no dialog field receives it. The reference stored
    // next is therefore the sole handle for detaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_share_click, "method 'onCliceEvent'");
    shareClickView = view;
    // Debounced like the others, so a burst of taps triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliceEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWeightChangeDialog target = this.target;
    // A repeated unbind throws rather than nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mCardView = null;
    target.mUserAvatarIv = null;
    target.mShareQrLl = null;
    target.mShareClickFl = null;
    target.curveView = null;
    target.mDaysNumTv = null;
    target.mWeightChangeTv = null;
    target.mWeightChangeArrowIv = null;
    target.mWeightUnitTv = null;
    target.mLevelIv = null;
    target.mLevelTv = null;
    target.mCloseIv = null;
    target.mCancelTv = null;
    target.mQrIv = null;
    target.mShareActionLayout = null;

    // Detaching the listeners stops the views from keeping the dialog reachable through the
    // anonymous listeners.
    this.closeView.setOnClickListener(null);
    this.closeView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
    this.shareClickView.setOnClickListener(null);
    this.shareClickView = null;
  }
}
