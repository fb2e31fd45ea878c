/*
 * Wraps the inflated activity_new_sport_reminder layout in an object with one typed field per
 * view: a ConstraintLayout root holding a three-wheel picker, a title view and a week-day
 * selector. Both inflate methods end in bind, which can also be called on a view tree that already
 * exists. bind looks up each required view once and throws if one is absent, so the fields never
 * need null checks afterwards.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.maiwidget.ui.wheel.ThreeWheelPickerView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.messagepush.ui.WeekDaySelectView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityNewSportReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThreeWheelPickerView threeWheelPickerView;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final WeekDaySelectView trainWeekDayLayout;

  private ActivityNewSportReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThreeWheelPickerView threeWheelPickerView, @NonNull CustomTitleView titleLayout,
      @NonNull WeekDaySelectView trainWeekDayLayout) {
    this.rootView = rootView;
    this.threeWheelPickerView = threeWheelPickerView;
    this.titleLayout = titleLayout;
    this.trainWeekDayLayout = trainWeekDayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSportReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSportReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToParent false even when the caller asked to attach, so
    // the parent only supplies layout params here. Attaching happens on the next lines, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_new_sport_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSportReminderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block with id still holding the ID that was
    // missing. For example, if title_layout is absent, train_week_day_layout is never looked up
    // and the message names title_layout.
    missingId: {
      id = R.id.three_wheel_picker_view;
      ThreeWheelPickerView threeWheelPickerView = rootView.findViewById(id);
      if (threeWheelPickerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.train_week_day_layout;
      WeekDaySelectView trainWeekDayLayout = rootView.findViewById(id);
      if (trainWeekDayLayout == null) {
        break missingId;
      }

      return new ActivityNewSportReminderBinding((ConstraintLayout) rootView, threeWheelPickerView,
          titleLayout, trainWeekDayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
