/*
 * Wraps the inflated sport-plan dashboard layout as a ConstraintLayout root plus a typed field for
 * each view inside it, so callers reach views through fields instead of repeated lookups. Both
 * inflate overloads inflate the layout unattached and then pass the root to bind, which is the
 * only place an instance is constructed. bind resolves each id in a fixed order, wraps the title
 * include in its own binding, and fails on the first id it cannot find. All fields are final and
 * set once in the private constructor, so an instance holds references from one inflated view
 * tree.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView;

public final class FragmentTrainDashboardSportPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupCourseComplete;

  @NonNull
  public final ConstraintLayout layoutSportPlanTitle;

  /**
   * Holds a binding for the included title layout rather than a raw view, so its inner views are
   * reached through that binding.
   */
  @NonNull
  public final ItemCommonMainTitleBinding layoutTitle;

  @NonNull
  public final MinimumProgressView pbPlanProgress;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final Space spaceTodaySportBottom;

  @NonNull
  public final TextView tvCompleteCourseCountTitle;

  @NonNull
  public final TextView tvCompleteCourseCountValue;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvIncompleteCourseCountTitle;

  @NonNull
  public final TextView tvIncompleteCourseCountValue;

  @NonNull
  public final TextView tvPlanProgress;

  @NonNull
  public final TextView tvSportPlanTitle;

  @NonNull
  public final View viewBgSportPlan;

  /**
   * Private so that every instance comes from bind, after each required view has been checked to
   * be non-null.
   */
  private FragmentTrainDashboardSportPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCourseComplete, @NonNull ConstraintLayout layoutSportPlanTitle,
      @NonNull ItemCommonMainTitleBinding layoutTitle, @NonNull MinimumProgressView pbPlanProgress,
      @NonNull RecyclerView rvCourse, @NonNull Space spaceTodaySportBottom,
      @NonNull TextView tvCompleteCourseCountTitle, @NonNull TextView tvCompleteCourseCountValue,
      @NonNull TextView tvDayUnit, @NonNull TextView tvIncompleteCourseCountTitle,
      @NonNull TextView tvIncompleteCourseCountValue, @NonNull TextView tvPlanProgress,
      @NonNull TextView tvSportPlanTitle, @NonNull View viewBgSportPlan) {
    this.rootView = rootView;
    this.groupCourseComplete = groupCourseComplete;
    this.layoutSportPlanTitle = layoutSportPlanTitle;
    this.layoutTitle = layoutTitle;
    this.pbPlanProgress = pbPlanProgress;
    this.rvCourse = rvCourse;
    this.spaceTodaySportBottom = spaceTodaySportBottom;
    this.tvCompleteCourseCountTitle = tvCompleteCourseCountTitle;
    this.tvCompleteCourseCountValue = tvCompleteCourseCountValue;
    this.tvDayUnit = tvDayUnit;
    this.tvIncompleteCourseCountTitle = tvIncompleteCourseCountTitle;
    this.tvIncompleteCourseCountValue = tvIncompleteCourseCountValue;
    this.tvPlanProgress = tvPlanProgress;
    this.tvSportPlanTitle = tvSportPlanTitle;
    this.viewBgSportPlan = viewBgSportPlan;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardSportPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardSportPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the layout root is returned rather than the
    // parent; attaching, when asked, is done by hand below, so bind always receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_sport_plan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardSportPlanBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that after a failed lookup the exception can name
    // exactly that id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below; an instance is returned only when every lookup succeeds.
    missingId: {
      id = R.id.group_course_complete;
      Group groupCourseComplete = ViewBindings.findChildViewById(rootView, id);
      if (groupCourseComplete == null) {
        break missingId;
      }

      id = R.id.layout_sport_plan_title;
      ConstraintLayout layoutSportPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportPlanTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is found as a plain View first, then passed to ItemCommonMainTitleBinding.bind
      // to build the nested binding.
      ItemCommonMainTitleBinding binding_layoutTitle = ItemCommonMainTitleBinding.bind(layoutTitle);

      id = R.id.pb_plan_progress;
      MinimumProgressView pbPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPlanProgress == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.space_today_sport_bottom;
      Space spaceTodaySportBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceTodaySportBottom == null) {
        break missingId;
      }

      id = R.id.tv_complete_course_count_title;
      TextView tvCompleteCourseCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCourseCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete_course_count_value;
      TextView tvCompleteCourseCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCourseCountValue == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_course_count_title;
      TextView tvIncompleteCourseCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteCourseCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_course_count_value;
      TextView tvIncompleteCourseCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteCourseCountValue == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress;
      TextView tvPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgress == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_title;
      TextView tvSportPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_sport_plan;
      View viewBgSportPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewBgSportPlan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-id error.
      return new FragmentTrainDashboardSportPlanBinding((ConstraintLayout) rootView,
          groupCourseComplete, layoutSportPlanTitle, binding_layoutTitle, pbPlanProgress, rvCourse,
          spaceTodaySportBottom, tvCompleteCourseCountTitle, tvCompleteCourseCountValue, tvDayUnit,
          tvIncompleteCourseCountTitle, tvIncompleteCourseCountValue, tvPlanProgress, tvSportPlanTitle,
          viewBgSportPlan);
    }
    // Converts the numeric id left by the failed step into its resource name, so a missing
    // tv_day_unit gives a message ending in a name of the form package:id/tv_day_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
