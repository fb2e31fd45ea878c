/*
 * Binds the item_statistics_habit_detail layout: a GeneralRoundConstraintLayout, two plain Views
 * and four TextViews under a ConstraintLayout root become final public fields. inflate builds the
 * tree and calls bind, which looks up the seven children in a fixed order and passes them to the
 * private constructor. If any child is missing, bind throws with that child's resource name and
 * constructs nothing. The fields never change once set, so a caller may keep the binding and
 * update the views through it.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Instances are created only inside bind, after every child has been found.
 */
public final class ItemStatisticsHabitDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with R.id.dot must be a GeneralRoundConstraintLayout, since the lookup result is
   * assigned to that type.
   */
  @NonNull
  public final GeneralRoundConstraintLayout dot;

  /**
   * lineDown and lineUp are typed as plain View, so any widget with the matching ID is accepted.
   */
  @NonNull
  public final View lineDown;

  @NonNull
  public final View lineUp;

  @NonNull
  public final TextView tvHabitPunchCount;

  @NonNull
  public final TextView tvHabitPunchCountCompleteTitle;

  @NonNull
  public final TextView tvHabitPunchCountTitle;

  @NonNull
  public final TextView tvRecordTime;

  private ItemStatisticsHabitDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout dot, @NonNull View lineDown, @NonNull View lineUp,
      @NonNull TextView tvHabitPunchCount, @NonNull TextView tvHabitPunchCountCompleteTitle,
      @NonNull TextView tvHabitPunchCountTitle, @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.dot = dot;
    this.lineDown = lineDown;
    this.lineUp = lineUp;
    this.tvHabitPunchCount = tvHabitPunchCount;
    this.tvHabitPunchCountCompleteTitle = tvHabitPunchCountCompleteTitle;
    this.tvHabitPunchCountTitle = tvHabitPunchCountTitle;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsHabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHabitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the item's ConstraintLayout
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_statistics_habit_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHabitDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each break leaves this block with id naming the view that was just looked up and not found.
    missingId: {
      id = R.id.dot;
      GeneralRoundConstraintLayout dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // These two IDs are camelCase, unlike the snake_case ones around them, so lookups must use
      // R.id.lineDown and R.id.lineUp exactly as written.
      id = R.id.lineDown;
      View lineDown = ViewBindings.findChildViewById(rootView, id);
      if (lineDown == null) {
        break missingId;
      }

      id = R.id.lineUp;
      View lineUp = ViewBindings.findChildViewById(rootView, id);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.tv_habit_punch_count;
      TextView tvHabitPunchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitPunchCount == null) {
        break missingId;
      }

      id = R.id.tv_habit_punch_count_complete_title;
      TextView tvHabitPunchCountCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitPunchCountCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_habit_punch_count_title;
      TextView tvHabitPunchCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitPunchCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is some other type,
      // even when all seven children were found.
      return new ItemStatisticsHabitDetailBinding((ConstraintLayout) rootView, dot, lineDown,
          lineUp, tvHabitPunchCount, tvHabitPunchCountCompleteTitle, tvHabitPunchCountTitle,
          tvRecordTime);
    }
    // Example: if only tv_record_time is missing, all six earlier lookups succeed, and the message
    // names tv_record_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
