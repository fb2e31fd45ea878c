/*
 * Holds typed references to every required view in the activity_week_report_history layout, so
 * callers reach them without repeated lookups. Both inflate overloads create the layout from its
 * resource and pass the result to bind. bind finds each required child in a fixed order and
 * throws, naming the id, at the first one that is absent. The nested tip area is stored as its own
 * binding object rather than as a bare view. Every reference is final and set once in the private
 * constructor, so an instance always describes exactly one inflated tree.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ViewSystemNotificationTipBinding;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityWeekReportHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received, cast
   * to the layout's root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnHealthWeekReport;

  @NonNull
  public final FrameLayout flCloseWechatPushTip;

  @NonNull
  public final FrameLayout flSystemNotificationTip;

  @NonNull
  public final GeneralRoundConstraintLayout layoutWechatPushOpen;

  @NonNull
  public final AppCompatImageView notLastweekReportClose;

  @NonNull
  public final AppCompatImageView notLastweekReportIcon;

  @NonNull
  public final RelativeLayout notLastweekReportLayout;

  @NonNull
  public final AppCompatTextView notLastweekReportTv;

  /**
   * Wraps the included tip layout in its own binding, so that layout's inner views are reached
   * through that object rather than through fields of this class.
   */
  @NonNull
  public final ViewSystemNotificationTipBinding tipsLayout;

  @NonNull
  public final TextView tvOpenWechatPush;

  @NonNull
  public final PullToRefreshRecyclerView weekReportHistoryRv;

  @NonNull
  public final CustomTitleView weekReportHistoryTitle;

  private ActivityWeekReportHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnHealthWeekReport, @NonNull FrameLayout flCloseWechatPushTip,
      @NonNull FrameLayout flSystemNotificationTip,
      @NonNull GeneralRoundConstraintLayout layoutWechatPushOpen,
      @NonNull AppCompatImageView notLastweekReportClose,
      @NonNull AppCompatImageView notLastweekReportIcon,
      @NonNull RelativeLayout notLastweekReportLayout,
      @NonNull AppCompatTextView notLastweekReportTv,
      @NonNull ViewSystemNotificationTipBinding tipsLayout, @NonNull TextView tvOpenWechatPush,
      @NonNull PullToRefreshRecyclerView weekReportHistoryRv,
      @NonNull CustomTitleView weekReportHistoryTitle) {
    // The constructor is private, so bind is the only path that creates an instance, and bind
    // passes only views it has already checked for null.
    this.rootView = rootView;
    this.btnHealthWeekReport = btnHealthWeekReport;
    this.flCloseWechatPushTip = flCloseWechatPushTip;
    this.flSystemNotificationTip = flSystemNotificationTip;
    this.layoutWechatPushOpen = layoutWechatPushOpen;
    this.notLastweekReportClose = notLastweekReportClose;
    this.notLastweekReportIcon = notLastweekReportIcon;
    this.notLastweekReportLayout = notLastweekReportLayout;
    this.notLastweekReportTv = notLastweekReportTv;
    this.tipsLayout = tipsLayout;
    this.tvOpenWechatPush = tvOpenWechatPush;
    this.weekReportHistoryRv = weekReportHistoryRv;
    this.weekReportHistoryTitle = weekReportHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * place the root itself.
   */
  @NonNull
  public static ActivityWeekReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A non-null parent here only supplies the root's
    // layout params, and attaching is done by hand below so that bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_week_report_history, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in the order below. Only the earliest missing view in that order is reported,
   * even if later ones are missing too.
   */
  @NonNull
  public static ActivityWeekReportHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // leaves id holding the failing lookup. For example, if the button is found but the close-tip
    // frame is not, id still equals R.id.fl_close_wechat_push_tip when control reaches the error.
    missingId: {
      id = R.id.btnHealthWeekReport;
      LinearLayout btnHealthWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (btnHealthWeekReport == null) {
        break missingId;
      }

      id = R.id.fl_close_wechat_push_tip;
      FrameLayout flCloseWechatPushTip = ViewBindings.findChildViewById(rootView, id);
      if (flCloseWechatPushTip == null) {
        break missingId;
      }

      id = R.id.fl_system_notification_tip;
      FrameLayout flSystemNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (flSystemNotificationTip == null) {
        break missingId;
      }

      id = R.id.layout_wechat_push_open;
      GeneralRoundConstraintLayout layoutWechatPushOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatPushOpen == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_close;
      AppCompatImageView notLastweekReportClose = ViewBindings.findChildViewById(rootView, id);
      if (notLastweekReportClose == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_icon;
      AppCompatImageView notLastweekReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (notLastweekReportIcon == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_layout;
      RelativeLayout notLastweekReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLastweekReportLayout == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_tv;
      AppCompatTextView notLastweekReportTv = ViewBindings.findChildViewById(rootView, id);
      if (notLastweekReportTv == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      View tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }
      // The nested binding is built only after its included root is known to exist.
      ViewSystemNotificationTipBinding binding_tipsLayout = ViewSystemNotificationTipBinding.bind(tipsLayout);

      id = R.id.tv_open_wechat_push;
      TextView tvOpenWechatPush = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWechatPush == null) {
        break missingId;
      }

      id = R.id.week_report_history_rv;
      PullToRefreshRecyclerView weekReportHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (weekReportHistoryRv == null) {
        break missingId;
      }

      id = R.id.week_report_history_title;
      CustomTitleView weekReportHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekReportHistoryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises a
      // ClassCastException here instead of the missing-view error.
      return new ActivityWeekReportHistoryBinding((ConstraintLayout) rootView, btnHealthWeekReport,
          flCloseWechatPushTip, flSystemNotificationTip, layoutWechatPushOpen,
          notLastweekReportClose, notLastweekReportIcon, notLastweekReportLayout,
          notLastweekReportTv, binding_tipsLayout, tvOpenWechatPush, weekReportHistoryRv,
          weekReportHistoryTitle);
    }
    // Turns the failing numeric id into its resource name, so the message reads "Missing required
    // view with ID: " followed by the package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
