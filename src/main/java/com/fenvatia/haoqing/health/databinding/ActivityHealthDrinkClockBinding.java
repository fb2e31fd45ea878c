/*
 * Binds the views of the activity_health_drink_clock layout to final, typed fields so callers can
 * reach them directly. inflate creates the view tree and forwards its root to bind. bind can also
 * be used on its own with a root that is already inflated. bind looks up twelve views, including
 * two Guideline views, in a fixed order. If any lookup comes back null, it stops and throws an
 * exception naming that id. Otherwise it builds an instance whose fields are assigned once and
 * never change.
 */
package com.fenvatia.haoqing.health.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthDrinkClockBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. Its ConstraintLayout type comes from the cast in bind, not from
   * any check made at inflation.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like every other view, so the layout must contain them or bind fails,
   * even though they draw nothing.
   */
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
   * Reached only from bind, after every argument has passed its null check. Each public field is
   * therefore guaranteed non-null.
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
    // The null parent means the root's layout attributes are not applied against a container, and
    // the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDrinkClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself, which bind then
    // searches and casts. Attachment, when requested, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_health_drink_clock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDrinkClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the error path, and id keeps the value of
    // the view that was missing.
    missingId: {
      // Only the first missing view in this sequence is reported. For example, with
      // ivRemindOnceADay and tvTips both absent, the exception names ivRemindOnceADay and never
      // reaches tvTips.
      id = com.fenvatia.scale.R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.center_line2;
      Guideline centerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (centerLine2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_intelligent_reminder;
      ConstraintLayout clIntelligentReminder = ViewBindings.findChildViewById(rootView, id);
      if (clIntelligentReminder == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_remind_once_a_day;
      ConstraintLayout clRemindOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (clRemindOnceADay == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.intervalTv;
      TextView intervalTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_intelligent_reminder;
      ImageView ivIntelligentReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivIntelligentReminder == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_remind_once_a_day;
      ImageView ivRemindOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindOnceADay == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_set_intelligent_reminder;
      ImageView ivSetIntelligentReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivSetIntelligentReminder == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_set_remind_once_a_day;
      ImageView ivSetRemindOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (ivSetRemindOnceADay == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Once all twelve lookups succeed, the root itself must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ActivityHealthDrinkClockBinding((ConstraintLayout) rootView, centerLine,
          centerLine2, clIntelligentReminder, clRemindOnceADay, intervalTv, ivIntelligentReminder,
          ivRemindOnceADay, ivSetIntelligentReminder, ivSetRemindOnceADay, titleLayout, tvTime,
          tvTips);
    }
    // Resolves the id of the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the rule that a constructed binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
