/*
 * Holds direct references to the views of the fragment_train_set_weekday layout, whose root is a
 * NestedScrollView, so callers can reach the weekday labels, the title and description, the
 * spacers and the inner ConstraintLayout without looking them up again. Both inflate overloads end
 * in bind, which finds each child by id in a fixed order and passes them all to the private
 * constructor. An instance is built only when every child is found; otherwise bind throws, so a
 * caller never holds a partly filled binding.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

public final class FragmentTrainSetWeekdayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Space topLine1;

  @NonNull
  public final Space topLine2;

  @NonNull
  public final ConstraintLayout trainWeekDayLayout;

  @NonNull
  public final TextView tvPlanWeekdayDesc;

  @NonNull
  public final TextView tvPlanWeekdayTitle;

  @NonNull
  public final TextView tvWeekFriday;

  @NonNull
  public final TextView tvWeekMonday;

  @NonNull
  public final TextView tvWeekSaturday;

  @NonNull
  public final TextView tvWeekSunday;

  @NonNull
  public final TextView tvWeekThursday;

  @NonNull
  public final TextView tvWeekToday;

  @NonNull
  public final TextView tvWeekTuesday;

  @NonNull
  public final TextView tvWeekWednesday;

  private FragmentTrainSetWeekdayBinding(@NonNull NestedScrollView rootView, @NonNull Space topLine1,
      @NonNull Space topLine2, @NonNull ConstraintLayout trainWeekDayLayout,
      @NonNull TextView tvPlanWeekdayDesc, @NonNull TextView tvPlanWeekdayTitle,
      @NonNull TextView tvWeekFriday, @NonNull TextView tvWeekMonday,
      @NonNull TextView tvWeekSaturday, @NonNull TextView tvWeekSunday,
      @NonNull TextView tvWeekThursday, @NonNull TextView tvWeekToday,
      @NonNull TextView tvWeekTuesday, @NonNull TextView tvWeekWednesday) {
    this.rootView = rootView;
    this.topLine1 = topLine1;
    this.topLine2 = topLine2;
    this.trainWeekDayLayout = trainWeekDayLayout;
    this.tvPlanWeekdayDesc = tvPlanWeekdayDesc;
    this.tvPlanWeekdayTitle = tvPlanWeekdayTitle;
    this.tvWeekFriday = tvWeekFriday;
    this.tvWeekMonday = tvWeekMonday;
    this.tvWeekSaturday = tvWeekSaturday;
    this.tvWeekSunday = tvWeekSunday;
    this.tvWeekThursday = tvWeekThursday;
    this.tvWeekToday = tvWeekToday;
    this.tvWeekTuesday = tvWeekTuesday;
    this.tvWeekWednesday = tvWeekWednesday;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root-level layout_ attributes have
   * no container to turn them into LayoutParams until the caller adds the root somewhere.
   */
  @NonNull
  public static FragmentTrainSetWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainSetWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching: the parent is still used to build the
    // root's LayoutParams, while the returned View stays the layout's own root rather than the
    // parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_train_set_weekday, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so a break leaves id naming the view that
   * failed; the checks run in the order written, so if top_line1 is found but top_line2 is not,
   * the exception names top_line2 even if later views are also absent. The ids are read from
   * com.fenvatia.scale.R.
   */
  @NonNull
  public static FragmentTrainSetWeekdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.top_line1;
      Space topLine1 = ViewBindings.findChildViewById(rootView, id);
      if (topLine1 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.top_line2;
      Space topLine2 = ViewBindings.findChildViewById(rootView, id);
      if (topLine2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.train_week_day_layout;
      ConstraintLayout trainWeekDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainWeekDayLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_weekday_desc;
      TextView tvPlanWeekdayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWeekdayDesc == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_weekday_title;
      TextView tvPlanWeekdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWeekdayTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_friday;
      TextView tvWeekFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekFriday == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_monday;
      TextView tvWeekMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekMonday == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_saturday;
      TextView tvWeekSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSaturday == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_sunday;
      TextView tvWeekSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSunday == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_thursday;
      TextView tvWeekThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekThursday == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_today;
      TextView tvWeekToday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekToday == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_tuesday;
      TextView tvWeekTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTuesday == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_wednesday;
      TextView tvWeekWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekWednesday == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout whose root is another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new FragmentTrainSetWeekdayBinding((NestedScrollView) rootView, topLine1, topLine2,
          trainWeekDayLayout, tvPlanWeekdayDesc, tvPlanWeekdayTitle, tvWeekFriday, tvWeekMonday,
          tvWeekSaturday, tvWeekSunday, tvWeekThursday, tvWeekToday, tvWeekTuesday,
          tvWeekWednesday);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
