/*
 * Binds the views of the activity_menstruation_setting_new layout to fourteen typed final fields
 * on a ConstraintLayout root. Both inflate overloads end in bind, which finds each required id in
 * a fixed order below the root and builds the binding only when every view is present. The first
 * id it cannot find stops the lookup, and bind throws with that id's resource name, so a caller
 * never receives a partly filled binding.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityMenstruationSettingNewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; typed ConstraintLayout because bind casts the given root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCycleDays;

  /**
   * Typed ConstraintLayout, unlike the other ll fields, which are LinearLayout; the lookup in bind
   * casts to this type, so the view under this id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llInformTime;

  @NonNull
  public final LinearLayout llMenstrualReminder;

  @NonNull
  public final LinearLayout llPeriodDays;

  /**
   * swithEndInform and swithInform are typed as the platform Switch, so the views under their ids
   * must be Switch instances or bind throws ClassCastException.
   */
  @NonNull
  public final Switch swithEndInform;

  @NonNull
  public final Switch swithInform;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCycleDays;

  @NonNull
  public final TextView tvMenstruationEndAlarm;

  @NonNull
  public final TextView tvMenstruationEndAlarmTip;

  @NonNull
  public final TextView tvMenstruationStartAlarm;

  @NonNull
  public final TextView tvMenstruationStartAlarmTip;

  @NonNull
  public final TextView tvPeriodDays;

  /**
   * Private and reached only from bind after all fourteen lookups succeeded, so each stored view
   * is non-null; no checks are repeated here.
   */
  private ActivityMenstruationSettingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCycleDays, @NonNull ConstraintLayout llInformTime,
      @NonNull LinearLayout llMenstrualReminder, @NonNull LinearLayout llPeriodDays,
      @NonNull Switch swithEndInform, @NonNull Switch swithInform, @NonNull CustomTitleView title,
      @NonNull TextView tvComplete, @NonNull TextView tvCycleDays,
      @NonNull TextView tvMenstruationEndAlarm, @NonNull TextView tvMenstruationEndAlarmTip,
      @NonNull TextView tvMenstruationStartAlarm, @NonNull TextView tvMenstruationStartAlarmTip,
      @NonNull TextView tvPeriodDays) {
    this.rootView = rootView;
    this.llCycleDays = llCycleDays;
    this.llInformTime = llInformTime;
    this.llMenstrualReminder = llMenstrualReminder;
    this.llPeriodDays = llPeriodDays;
    this.swithEndInform = swithEndInform;
    this.swithInform = swithInform;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvCycleDays = tvCycleDays;
    this.tvMenstruationEndAlarm = tvMenstruationEndAlarm;
    this.tvMenstruationEndAlarmTip = tvMenstruationEndAlarmTip;
    this.tvMenstruationStartAlarm = tvMenstruationStartAlarm;
    this.tvMenstruationStartAlarmTip = tvMenstruationStartAlarmTip;
    this.tvPeriodDays = tvPeriodDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere
   * until the caller adds it.
   */
  @NonNull
  public static ActivityMenstruationSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstruationSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root even when attaching; parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_menstruation_setting_new, parent, false);
    // parent is not checked for null, so attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the root is already attached at this point, a missing view leaves it inside parent
    // even though bind then throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMenstruationSettingNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    // Ids are tried in field order, so when several are missing the earliest is reported; for
    // example, with swith_inform and tv_complete both absent, the message names swith_inform.
    missingId: {
      id = R.ViewIds.ll_cycle_days;
      // The lookup casts the found view to the declared type, so a view of another class under the
      // id throws ClassCastException here instead of being reported as missing.
      LinearLayout llCycleDays = ViewBindings.findChildViewById(rootView, id);
      if (llCycleDays == null) {
        break missingId;
      }

      id = R.ViewIds.ll_inform_time;
      ConstraintLayout llInformTime = ViewBindings.findChildViewById(rootView, id);
      if (llInformTime == null) {
        break missingId;
      }

      id = R.ViewIds.ll_menstrual_reminder;
      LinearLayout llMenstrualReminder = ViewBindings.findChildViewById(rootView, id);
      if (llMenstrualReminder == null) {
        break missingId;
      }

      id = R.ViewIds.ll_period_days;
      LinearLayout llPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodDays == null) {
        break missingId;
      }

      id = R.ViewIds.swith_end_inform;
      Switch swithEndInform = ViewBindings.findChildViewById(rootView, id);
      if (swithEndInform == null) {
        break missingId;
      }

      id = R.ViewIds.swith_inform;
      Switch swithInform = ViewBindings.findChildViewById(rootView, id);
      if (swithInform == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cycle_days;
      TextView tvCycleDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDays == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_end_alarm;
      TextView tvMenstruationEndAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationEndAlarm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_end_alarm_tip;
      TextView tvMenstruationEndAlarmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationEndAlarmTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_start_alarm;
      TextView tvMenstruationStartAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationStartAlarm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menstruation_start_alarm_tip;
      TextView tvMenstruationStartAlarmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationStartAlarmTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_period_days;
      TextView tvPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDays == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMenstruationSettingNewBinding((ConstraintLayout) rootView, llCycleDays,
          llInformTime, llMenstrualReminder, llPeriodDays, swithEndInform, swithInform, title,
          tvComplete, tvCycleDays, tvMenstruationEndAlarm, tvMenstruationEndAlarmTip,
          tvMenstruationStartAlarm, tvMenstruationStartAlarmTip, tvPeriodDays);
    }
    // getResourceName gives a readable package:type/entry name for the message, and throws
    // Resources.NotFoundException if rootView's resources do not hold the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, and the message names the missing id found
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
