/*
 * Binds the activity_new_sport_reminder layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up a three-wheel picker, a title
 * view and a week-day selector by id and wraps them with the root in an object that cannot change
 * afterwards. A missing view makes bind throw a NullPointerException that names the first id it
 * could not find.
 */
package com.fenvatia.haoqing.messagepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.messagepush.R;
import com.fenvatia.haoqing.ui.activity.messagepush.ui.WeekDaySelectView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.wheel.ThreeWheelPickerView;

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
      // Uses no parent, so the root gets no layout params from a parent and is not attached
      // anywhere.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewSportReminderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToParent false lets the parent build the root's layout params
      // without attaching it, and the root itself is returned rather than the parent; when
      // attachToParent is true, parent must be non-null because addView is called on it.
      View root = inflater.inflate(R.layout.activity_new_sport_reminder, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityNewSportReminderBinding bind(@NonNull View rootView) {
      int id;
      // id is set before each lookup, so a break leaves it at the first missing view: if the
      // picker and title are found but train_week_day_layout is not, the message names that id.
      missingId: {
        id = R.ViewIds.three_wheel_picker_view;
        ThreeWheelPickerView threeWheelPickerView = ViewBindings.findChildViewById(rootView, id);
        if (threeWheelPickerView == null) {
          break missingId;
        }

        id = R.ViewIds.title_layout;
        CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
          break missingId;
        }

        id = R.ViewIds.train_week_day_layout;
        WeekDaySelectView trainWeekDayLayout = ViewBindings.findChildViewById(rootView, id);
        if (trainWeekDayLayout == null) {
          break missingId;
        }

        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivityNewSportReminderBinding((ConstraintLayout) rootView, threeWheelPickerView,
            titleLayout, trainWeekDayLayout);
      }
      // getResourceName turns the numeric id into its readable "package:type/entry" name for the
      // error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
