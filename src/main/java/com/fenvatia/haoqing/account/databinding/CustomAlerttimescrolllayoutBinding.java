/*
 * Binds the custom_alerttimescrolllayout layout, whose root is a CustomSelectTimeScrollLayout
 * holding an hour scroller, a minute scroller, a top view and cancel and submit containers.
 * inflate builds the tree and passes the root to bind. bind resolves each child by id in
 * declaration order and returns a binding only when every one is found. The scroll layout field
 * and getRoot share one object, the root itself, so callers can use either.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.component.AlertNumberScroller;
import com.fenvatia.haoqing.component.AlertNumberScrollerHour;
import com.fenvatia.haoqing.ui.activity.setting.alert.CustomSelectTimeScrollLayout;

public final class CustomAlerttimescrolllayoutBinding implements ViewBinding {
  @NonNull
  private final CustomSelectTimeScrollLayout rootView;

  @NonNull
  public final AlertNumberScrollerHour alertnumberscroller1;

  @NonNull
  public final AlertNumberScroller alertnumberscrollerMin1;

  /**
   * Set from the root by cast in bind, never by id lookup; identical to rootView.
   */
  @NonNull
  public final CustomSelectTimeScrollLayout alertscrolllayout;

  /**
   * Typed only as View, so bind accepts any view class under time_topView.
   */
  @NonNull
  public final View timeTopView;

  @NonNull
  public final LinearLayout tvAlertcancle;

  @NonNull
  public final LinearLayout tvAlertsubmit;

  private CustomAlerttimescrolllayoutBinding(@NonNull CustomSelectTimeScrollLayout rootView,
      @NonNull AlertNumberScrollerHour alertnumberscroller1,
      @NonNull AlertNumberScroller alertnumberscrollerMin1,
      @NonNull CustomSelectTimeScrollLayout alertscrolllayout, @NonNull View timeTopView,
      @NonNull LinearLayout tvAlertcancle, @NonNull LinearLayout tvAlertsubmit) {
    this.rootView = rootView;
    this.alertnumberscroller1 = alertnumberscroller1;
    this.alertnumberscrollerMin1 = alertnumberscrollerMin1;
    this.alertscrolllayout = alertscrolllayout;
    this.timeTopView = timeTopView;
    this.tvAlertcancle = tvAlertcancle;
    this.tvAlertsubmit = tvAlertsubmit;
  }

  @Override
  @NonNull
  public CustomSelectTimeScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlerttimescrolllayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, because the inflater would then return the parent instead
   * of the new root and bind would receive the wrong view. The root is added to parent afterwards
   * when requested.
   */
  @NonNull
  public static CustomAlerttimescrolllayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_alerttimescrolllayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: hour scroller, minute scroller, top view, cancel, submit. The first
   * absent one is the one reported, since id is overwritten before each lookup and never after a
   * failure.
   */
  @NonNull
  public static CustomAlerttimescrolllayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.ViewIds.alertnumberscroller1;
      AlertNumberScrollerHour alertnumberscroller1 = ViewBindings.findChildViewById(rootView, id);
      if (alertnumberscroller1 == null) {
        break missingId;
      }

      id = R.ViewIds.alertnumberscrollerMin1;
      AlertNumberScroller alertnumberscrollerMin1 = ViewBindings.findChildViewById(rootView, id);
      if (alertnumberscrollerMin1 == null) {
        break missingId;
      }

      // Placed after the scroller checks, so a root of another class throws ClassCastException
      // only once both scrollers were found; a missing scroller is reported first.
      CustomSelectTimeScrollLayout alertscrolllayout = (CustomSelectTimeScrollLayout) rootView;

      id = R.ViewIds.time_topView;
      View timeTopView = ViewBindings.findChildViewById(rootView, id);
      if (timeTopView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_alertcancle;
      LinearLayout tvAlertcancle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertcancle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_alertsubmit;
      LinearLayout tvAlertsubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertsubmit == null) {
        break missingId;
      }

      return new CustomAlerttimescrolllayoutBinding((CustomSelectTimeScrollLayout) rootView,
          alertnumberscroller1, alertnumberscrollerMin1, alertscrolllayout, timeTopView,
          tvAlertcancle, tvAlertsubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
