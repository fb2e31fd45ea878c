/*
 * Binds the item_sport_plan_day_complete layout: a ConstraintLayout root holding three
 * CustomLottieView animation views and a TextView for a course index. inflate loads the layout
 * without attaching it, optionally adds it to the parent, then calls bind. bind resolves the four
 * ids in the order course1, course2, course3, index, so when several are absent the exception
 * names the earliest. For example, a layout lacking both lt_day_complete_course2 and
 * tv_day_complete_course_index reports lt_day_complete_course2.
 */
package com.fenvatia.haoqing.cydetor.databinding;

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
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ItemSportPlanDayCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three separate animation views; each has its own id and field, and the numeric suffix
   * matches the order in which bind looks them up.
   */
  @NonNull
  public final CustomLottieView ltDayCompleteCourse1;

  @NonNull
  public final CustomLottieView ltDayCompleteCourse2;

  @NonNull
  public final CustomLottieView ltDayCompleteCourse3;

  @NonNull
  public final TextView tvDayCompleteCourseIndex;

  private ItemSportPlanDayCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLottieView ltDayCompleteCourse1,
      @NonNull CustomLottieView ltDayCompleteCourse2,
      @NonNull CustomLottieView ltDayCompleteCourse3,
      @NonNull TextView tvDayCompleteCourseIndex) {
    this.rootView = rootView;
    this.ltDayCompleteCourse1 = ltDayCompleteCourse1;
    this.ltDayCompleteCourse2 = ltDayCompleteCourse2;
    this.ltDayCompleteCourse3 = ltDayCompleteCourse3;
    this.tvDayCompleteCourseIndex = tvDayCompleteCourseIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportPlanDayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportPlanDayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_sport_plan_day_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportPlanDayCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.lt_day_complete_course1;
      CustomLottieView ltDayCompleteCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (ltDayCompleteCourse1 == null) {
        break missingId;
      }

      id = R.id.lt_day_complete_course2;
      CustomLottieView ltDayCompleteCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (ltDayCompleteCourse2 == null) {
        break missingId;
      }

      id = R.id.lt_day_complete_course3;
      CustomLottieView ltDayCompleteCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (ltDayCompleteCourse3 == null) {
        break missingId;
      }

      id = R.id.tv_day_complete_course_index;
      TextView tvDayCompleteCourseIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCompleteCourseIndex == null) {
        break missingId;
      }

      // The cast runs only after all four children were found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as a missing-view error.
      return new ItemSportPlanDayCompleteBinding((ConstraintLayout) rootView,
          ltDayCompleteCourse1, ltDayCompleteCourse2, ltDayCompleteCourse3,
          tvDayCompleteCourseIndex);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
