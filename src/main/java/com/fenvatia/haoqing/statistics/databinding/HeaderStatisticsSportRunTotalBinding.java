/*
 * Binds the views of the header_statistics_sport_run_total layout to typed final fields, so
 * callers reach three ImageViews and ten TextViews without doing their own lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves each child by ID in a
 * fixed order and passes them all to the private constructor. bind can also be called on its own
 * for a tree that already exists. The binding keeps only references fixed at construction and
 * shares no mutable state.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is assigned
 * once.
 */
public final class HeaderStatisticsSportRunTotalBinding implements ViewBinding {
  /**
   * bind casts the root view to FrameLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDistanceLogo;

  @NonNull
  public final ImageView ivDurationLogo;

  @NonNull
  public final ImageView ivPaceLogo;

  /**
   * Each public field holds the child whose ID bind looks up under the matching snake_case name;
   * for example, tvBestTitle comes from R.id.tv_best_title.
   */
  @NonNull
  public final TextView tvBestTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceTargetTime;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTargetTime;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceTargetTime;

  @NonNull
  public final TextView tvPaceTitle;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, relying on bind
   * having already rejected any null.
   */
  private HeaderStatisticsSportRunTotalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDistanceLogo, @NonNull ImageView ivDurationLogo,
      @NonNull ImageView ivPaceLogo, @NonNull TextView tvBestTitle, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceTargetTime, @NonNull TextView tvDistanceTitle,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationTargetTime,
      @NonNull TextView tvDurationTitle, @NonNull TextView tvPace,
      @NonNull TextView tvPaceTargetTime, @NonNull TextView tvPaceTitle) {
    this.rootView = rootView;
    this.ivDistanceLogo = ivDistanceLogo;
    this.ivDurationLogo = ivDurationLogo;
    this.ivPaceLogo = ivPaceLogo;
    this.tvBestTitle = tvBestTitle;
    this.tvDistance = tvDistance;
    this.tvDistanceTargetTime = tvDistanceTargetTime;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDuration = tvDuration;
    this.tvDurationTargetTime = tvDurationTargetTime;
    this.tvDurationTitle = tvDurationTitle;
    this.tvPace = tvPace;
    this.tvPaceTargetTime = tvPaceTargetTime;
    this.tvPaceTitle = tvPaceTitle;
  }

  /**
   * Returns the same FrameLayout on every call, typed narrower than ViewBinding's View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsSportRunTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsSportRunTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is the literal false, so the parent only supplies layout params; with
    // true the inflater would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.header_statistics_sport_run_total, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsSportRunTotalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so after a break out of this labeled block it still holds the
    // ID that was not found.
    missingId: {
      id = R.id.iv_distance_logo;
      // A null result means no view with this ID exists under rootView, which ends the scan at
      // once.
      ImageView ivDistanceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDistanceLogo == null) {
        break missingId;
      }

      id = R.id.iv_duration_logo;
      ImageView ivDurationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDurationLogo == null) {
        break missingId;
      }

      id = R.id.iv_pace_logo;
      ImageView ivPaceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaceLogo == null) {
        break missingId;
      }

      id = R.id.tv_best_title;
      TextView tvBestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_target_time;
      TextView tvDistanceTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTargetTime == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_target_time;
      TextView tvDurationTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTargetTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_pace_target_time;
      TextView tvPaceTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTargetTime == null) {
        break missingId;
      }

      id = R.id.tv_pace_title;
      TextView tvPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new HeaderStatisticsSportRunTotalBinding((FrameLayout) rootView, ivDistanceLogo,
          ivDurationLogo, ivPaceLogo, tvBestTitle, tvDistance, tvDistanceTargetTime,
          tvDistanceTitle, tvDuration, tvDurationTargetTime, tvDurationTitle, tvPace,
          tvPaceTargetTime, tvPaceTitle);
    }
    // Example: if the first three lookups succeed but tv_best_title is absent, id holds
    // R.id.tv_best_title, and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; IDs later in the order are never looked up once one
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
