/*
 * Binds the activity_custom_train_notify layout: its ConstraintLayout root plus fifteen required
 * children (three layout groups, two switches, a title view, one plain View and eight text views)
 * become public final fields. inflate builds the tree and calls bind, which looks up the children
 * one at a time in constructor order and builds the binding only when all fifteen are found. The
 * first missing id ends the search and is reported by its resource name in a NullPointerException,
 * so a partially bound object is never returned.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityCydeTorNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ConstraintLayout, so a view of another class under this id fails with ClassCastException
   * at its assignment in bind rather than being stored.
   */
  @NonNull
  public final ConstraintLayout inputTimeLayout;

  @NonNull
  public final ConstraintLayout layoutAutomaticAdjustment;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Typed as android.widget.Switch; a different widget under this id fails the cast in bind
   * instead of yielding null.
   */
  @NonNull
  public final Switch switchActivityParticipationReminder;

  @NonNull
  public final CustomTitleView title;

  /**
   * Declared as plain View, so bind accepts any view type under this id, unlike the typed fields
   * around it.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final Switch trainSwitch;

  @NonNull
  public final TextView tvActivityParticipationReminder;

  @NonNull
  public final TextView tvActivityParticipationReminderDesc;

  @NonNull
  public final TextView tvNotificationGuideDesc;

  @NonNull
  public final TextView tvNotificationStatus;

  @NonNull
  public final TextView tvNotificationStatusTitle;

  @NonNull
  public final TextView tvTrainNotify;

  @NonNull
  public final TextView tvTrainNotifyTime;

  @NonNull
  public final TextView tvTrainNotifyTimeTitle;

  /**
   * Private; its sixteen arguments follow the field order and are supplied only by bind after
   * every lookup has succeeded.
   */
  private ActivityCydeTorNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inputTimeLayout,
      @NonNull ConstraintLayout layoutAutomaticAdjustment, @NonNull ConstraintLayout layoutBottom,
      @NonNull Switch switchActivityParticipationReminder, @NonNull CustomTitleView title,
      @NonNull View topSpace, @NonNull Switch trainSwitch,
      @NonNull TextView tvActivityParticipationReminder,
      @NonNull TextView tvActivityParticipationReminderDesc,
      @NonNull TextView tvNotificationGuideDesc, @NonNull TextView tvNotificationStatus,
      @NonNull TextView tvNotificationStatusTitle, @NonNull TextView tvTrainNotify,
      @NonNull TextView tvTrainNotifyTime, @NonNull TextView tvTrainNotifyTimeTitle) {
    this.rootView = rootView;
    this.inputTimeLayout = inputTimeLayout;
    this.layoutAutomaticAdjustment = layoutAutomaticAdjustment;
    this.layoutBottom = layoutBottom;
    this.switchActivityParticipationReminder = switchActivityParticipationReminder;
    this.title = title;
    this.topSpace = topSpace;
    this.trainSwitch = trainSwitch;
    this.tvActivityParticipationReminder = tvActivityParticipationReminder;
    this.tvActivityParticipationReminderDesc = tvActivityParticipationReminderDesc;
    this.tvNotificationGuideDesc = tvNotificationGuideDesc;
    this.tvNotificationStatus = tvNotificationStatus;
    this.tvNotificationStatusTitle = tvNotificationStatusTitle;
    this.tvTrainNotify = tvTrainNotify;
    this.tvTrainNotifyTime = tvTrainNotifyTime;
    this.tvTrainNotifyTimeTitle = tvTrainNotifyTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCydeTorNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCydeTorNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater never attaches; parent only shapes layout params, and addView below
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_train_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCydeTorNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor's parameters, so on failure the reported id
    // is the first missing one in that order, e.g. with both layout_bottom and title absent,
    // layout_bottom is named.
    missingId: {
      id = R.ViewIds.input_time_layout;
      ConstraintLayout inputTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTimeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_automatic_adjustment;
      ConstraintLayout layoutAutomaticAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomaticAdjustment == null) {
        break missingId;
      }

      id = R.ViewIds.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.ViewIds.switch_activity_participation_reminder;
      Switch switchActivityParticipationReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchActivityParticipationReminder == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.top_space;
      // Any View type is accepted here, so only absence, never type, can fail this step.
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.ViewIds.train_switch;
      Switch trainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trainSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activity_participation_reminder;
      TextView tvActivityParticipationReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityParticipationReminder == null) {
        break missingId;
      }

      id = R.ViewIds.tv_activity_participation_reminder_desc;
      TextView tvActivityParticipationReminderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityParticipationReminderDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_notification_guide_desc;
      TextView tvNotificationGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationGuideDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_notification_status;
      TextView tvNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_notification_status_title;
      TextView tvNotificationStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationStatusTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_train_notify;
      TextView tvTrainNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNotify == null) {
        break missingId;
      }

      id = R.ViewIds.tv_train_notify_time;
      TextView tvTrainNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNotifyTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_train_notify_time_title;
      TextView tvTrainNotifyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNotifyTimeTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityCydeTorNotifyBinding((ConstraintLayout) rootView, inputTimeLayout,
          layoutAutomaticAdjustment, layoutBottom, switchActivityParticipationReminder, title,
          topSpace, trainSwitch, tvActivityParticipationReminder,
          tvActivityParticipationReminderDesc, tvNotificationGuideDesc, tvNotificationStatus,
          tvNotificationStatusTitle, tvTrainNotify, tvTrainNotifyTime, tvTrainNotifyTimeTitle);
    }
    // Runs only after a break, with id left at the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
