/*
 * Binds the activity_health_drink_clock layout to typed fields, including two Guideline views,
 * image views, text views and a CustomTitleView. A caller gets an instance from an inflate
 * overload, which inflates the layout and then calls bind, or from bind on an existing root. bind
 * resolves twelve child views in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. When all are found, it hands them with the root to the private constructor,
 * and getRoot returns that root afterward.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthDrinkClockBinding implements ViewBinding {
  /**
   * Private so that the root is reached through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final Guideline centerLine2;

  @NonNull
  public final ConstraintLayout clIntelligentReminder;

  @NonNull
  public final ConstraintLayout clRemindOnceADay;

  @NonNull
  public final TextView intervalTv;

  @NonNull
  public final ImageView ivIntelligentReminder;

  @NonNull
  public final ImageView ivRemindOnceADay;

  @NonNull
  public final ImageView ivSetIntelligentReminder;

  @NonNull
  public final ImageView ivSetRemindOnceADay;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so none of the public
   * fields can hold null.
   */
  private ActivityHealthDrinkClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerLine, @NonNull Guideline centerLine2,
      @NonNull ConstraintLayout clIntelligentReminder,
      @NonNull ConstraintLayout clRemindOnceADay, @NonNull TextView intervalTv,
      @NonNull ImageView ivIntelligentReminder, @NonNull ImageView ivRemindOnceADay,
      @NonNull ImageView ivSetIntelligentReminder, @NonNull ImageView ivSetRemindOnceADay,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.centerLine2 = centerLine2;
    this.clIntelligentReminder = clIntelligentReminder;
    this.clRemindOnceADay = clRemindOnceADay;
    this.intervalTv = intervalTv;
    this.ivIntelligentReminder = ivIntelligentReminder;
    this.ivRemindOnceADay = ivRemindOnceADay;
    this.ivSetIntelligentReminder = ivSetIntelligentReminder;
    this.ivSetRemindOnceADay = ivSetRemindOnceADay;
    this.titleLayout = titleLayout;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDrinkClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDrinkClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view; the view is added by the explicit addView call below only when requested.
    View root = inflater.inflate(R.layout.activity_health_drink_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDrinkClockBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A null result from any lookup jumps out of this labeled block with id left on the failed ID,
    // so the constructor call is skipped. If centerLine and centerLine2 resolve but
    // cl_intelligent_reminder does not, the lookups stop there and the message names
    // cl_intelligent_reminder. The views are looked up under rootView itself, not under a separate
    // container.
    missingId: {
      id = R.id.center_line;
      Guideline centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_line2;
      Guideline centerLine2 = rootView.findViewById(id);
      if (centerLine2 == null) {
        break missingId;
      }

      id = R.id.cl_intelligent_reminder;
      ConstraintLayout clIntelligentReminder = rootView.findViewById(id);
      if (clIntelligentReminder == null) {
        break missingId;
      }

      id = R.id.cl_remind_once_a_day;
      ConstraintLayout clRemindOnceADay = rootView.findViewById(id);
      if (clRemindOnceADay == null) {
        break missingId;
      }

      id = R.id.intervalTv;
      TextView intervalTv = rootView.findViewById(id);
      if (intervalTv == null) {
        break missingId;
      }

      id = R.id.iv_intelligent_reminder;
      ImageView ivIntelligentReminder = rootView.findViewById(id);
      if (ivIntelligentReminder == null) {
        break missingId;
      }

      id = R.id.iv_remind_once_a_day;
      ImageView ivRemindOnceADay = rootView.findViewById(id);
      if (ivRemindOnceADay == null) {
        break missingId;
      }

      id = R.id.iv_set_intelligent_reminder;
      ImageView ivSetIntelligentReminder = rootView.findViewById(id);
      if (ivSetIntelligentReminder == null) {
        break missingId;
      }

      id = R.id.iv_set_remind_once_a_day;
      ImageView ivSetRemindOnceADay = rootView.findViewById(id);
      if (ivSetRemindOnceADay == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must actually be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all twelve lookups have passed.
      return new ActivityHealthDrinkClockBinding((ConstraintLayout) rootView, centerLine,
          centerLine2, clIntelligentReminder, clRemindOnceADay, intervalTv, ivIntelligentReminder,
          ivRemindOnceADay, ivSetIntelligentReminder, ivSetRemindOnceADay, titleLayout, tvTime,
          tvTips);
    }
    // Only a break reaches here, so id is the missing view, and getResourceName turns it into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
