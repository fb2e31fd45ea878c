/*
 * Binds the reward-ad calendar layout to typed fields. inflate builds the tree from
 * R.layout.fragment_reward_ad_calendar without attaching it, adds it to the parent only on
 * request, and passes the root to bind. bind looks up each required child by id. It either builds
 * an instance holding all six views plus the root, or throws naming the first id it could not
 * find.
 */
package com.fenvatia.haoqing.fun.advertise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.calendarview.CalendarView;
import com.fenvatia.haoqing.fun.advertise.R;

public final class FragmentRewardAdCalendarBinding implements ViewBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRewardAdMoreTitle;

  @NonNull
  public final TextView tvRewardAdPlay;

  @NonNull
  public final TextView tvRewardAdSubTitle;

  @NonNull
  public final TextView tvRewardAdTitle;

  /**
   * Private, so instances come only from bind, after every child view has been found non-null.
   */
  private FragmentRewardAdCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivClose,
      @NonNull TextView tvRewardAdMoreTitle, @NonNull TextView tvRewardAdPlay,
      @NonNull TextView tvRewardAdSubTitle, @NonNull TextView tvRewardAdTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivClose = ivClose;
    this.tvRewardAdMoreTitle = tvRewardAdMoreTitle;
    this.tvRewardAdPlay = tvRewardAdPlay;
    this.tvRewardAdSubTitle = tvRewardAdSubTitle;
    this.tvRewardAdTitle = tvRewardAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardAdCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardAdCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view, so bind sees the
    // ConstraintLayout rather than parent, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_reward_ad_calendar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardAdCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the missing view's id. For
    // example, if calendarView is found but iv_close is not, the block exits with id equal to
    // R.ViewIds.iv_close, and the later children are never searched.
    missingId: {
      id = R.ViewIds.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward_ad_more_title;
      TextView tvRewardAdMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAdMoreTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward_ad_play;
      TextView tvRewardAdPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAdPlay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward_ad_sub_title;
      TextView tvRewardAdSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAdSubTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward_ad_title;
      TextView tvRewardAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAdTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentRewardAdCalendarBinding((ConstraintLayout) rootView, calendarView, ivClose,
          tvRewardAdMoreTitle, tvRewardAdPlay, tvRewardAdSubTitle, tvRewardAdTitle);
    }
    // Reached only through a break; the id is turned into its full resource name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
