/*
 * Binds the body-change share dialog's view fields by finding each required view by id under a
 * source view and casting it to the field's type, and sends clicks on the share, close and cancel
 * views to the dialog's onCliceEvent. The constructor fills every field and installs the
 * listeners, and unbind reverses both. A binding can be released only once. It keeps its own
 * references to the three clickable views so it can detach their listeners after the dialog's
 * fields are cleared.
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

public class ShareBodyChangeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private ShareBodyChangeDialog target;

  /**
   * These three views are held apart from the dialog's fields so that unbind can still remove
   * their listeners.
   */
  private View shareClickView;
  private View cancelView;
  private View closeView;

  @UiThread
  public ShareBodyChangeDialog_ViewBinding(final ShareBodyChangeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is not under source, and the quoted
    // text goes only into that message. The source layout must therefore contain every id bound
    // below, and a failure partway leaves the earlier fields set.
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_health_avatar, "field 'mUserAvatarIv'",
        AvatarView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'",
        TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'",
        TextView.class);
    target.mBodyLastIv = Utils.findRequiredViewAsType(source, R.id.iv_body_last, "field 'mBodyLastIv'",
        ImageView.class);
    target.mBodyNowIv = Utils.findRequiredViewAsType(source, R.id.iv_body_now, "field 'mBodyNowIv'",
        ImageView.class);
    target.mDaysNumTv = Utils.findRequiredViewAsType(source, R.id.tv_days_num, "field 'mDaysNumTv'",
        TextView.class);
    target.mBodyChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_body_change, "field 'mBodyChangeTv'",
        TextView.class);
    target.mBodyChangeArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_body_change_arrow, "field 'mBodyChangeArrowIv'",
        ImageView.class);
    target.mWeightChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'mWeightChangeTv'",
        TextView.class);
    target.mWeightChangeArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_weight_change_arrow, "field 'mWeightChangeArrowIv'",
        ImageView.class);
    target.mWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mWeightUnitTv'",
        TextView.class);
    target.mBodyLastTv = Utils.findRequiredViewAsType(source, R.id.tv_last_body, "field 'mBodyLastTv'",
        TextView.class);
    target.mBodyNowTv = Utils.findRequiredViewAsType(source, R.id.tv_last_now, "field 'mBodyNowTv'",
        TextView.class);
    target.mShareQrLl = Utils.findRequiredViewAsType(source, R.id.ll_share_qr, "field 'mShareQrLl'",
        LinearLayout.class);
    target.mShareClickFl = Utils.findRequiredViewAsType(source, R.id.fl_share_click, "field 'mShareClickFl'",
        FrameLayout.class);
    // Fetched as a plain View first because this one view both fills a field and receives a
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_share_click, "field 'mShareClickTv' and method 'onCliceEvent'");
    target.mShareClickTv = Utils.castView(view, R.id.tv_share_click, "field 'mShareClickTv'",
        TextView.class);
    shareClickView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onCliceEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The share, close and cancel views all call the same handler, which gets the clicked view
        // to tell them apart.
        target.onCliceEvent(p0);
      }
    });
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
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'",
        CardView.class);
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'mQrIv'",
        ImageView.class);
    target.mShareActionLayout = Utils.findRequiredViewAsType(source, R.id.ym_share_action_region, "field 'mShareActionLayout'",
        YMShareBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the dialog's fields can still be reached after this.target is cleared
    // below.
    ShareBodyChangeDialog target = this.target;
    // A second call to unbind fails loudly instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Every field the constructor set is nulled, so the dialog must not use these views after
    // unbinding.
    target.mUserAvatarIv = null;
    target.mNickNameTv = null;
    target.mDateTv = null;
    target.mBodyLastIv = null;
    target.mBodyNowIv = null;
    target.mDaysNumTv = null;
    target.mBodyChangeTv = null;
    target.mBodyChangeArrowIv = null;
    target.mWeightChangeTv = null;
    target.mWeightChangeArrowIv = null;
    target.mWeightUnitTv = null;
    target.mBodyLastTv = null;
    target.mBodyNowTv = null;
    target.mShareQrLl = null;
    target.mShareClickFl = null;
    target.mShareClickTv = null;
    target.mCloseIv = null;
    target.mCancelTv = null;
    target.mCardView = null;
    target.mQrIv = null;
    target.mShareActionLayout = null;

    // Removing each listener cuts the path from the view back to the dialog through the anonymous
    // class, and then the held view reference is dropped too.
    this.shareClickView.setOnClickListener(null);
    this.shareClickView = null;
    this.closeView.setOnClickListener(null);
    this.closeView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }
}
