/*
 * Holds typed references to the views of one screen layout: a root ConstraintLayout and ten
 * required children, among them two Groups, a NestedScrollView, a progress bar, two recycler lists
 * and several app-specific views. Callers get an instance in one of two ways. They can call
 * inflate, which builds R.layout.fragment_custom_train and then calls bind, or they can call bind
 * on a view tree they already have. bind looks up each child in a fixed order and builds the
 * object only when every lookup succeeds, so all public fields are non-null afterwards and, being
 * final, never change.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.logic.advertisement.view.ActivitiesHomeView;
import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorSummaryView;
import com.fenvatia.haoqing.ui.activity.cydetor.home.VelroNoPlanSportView;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.view.GuideManView;

/**
 * Instances come only from bind because the constructor is private, so no object can exist with a
 * child view missing.
 */
public final class FragmentCydeTorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivitiesHomeView activiesView;

  @NonNull
  public final GuideManView customGuideSmallManView;

  @NonNull
  public final Group groupTrainList;

  @NonNull
  public final Group groupTrainSummary;

  @NonNull
  public final NestedScrollView layoutTrainSummary;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshRecyclerView rvMoreSpecialPlans;

  @NonNull
  public final RecyclerView rvTrainListDetail;

  @NonNull
  public final VelroNoPlanSportView viewTargetSportTrainPlan;

  @NonNull
  public final CydeTorSummaryView viewTrainSummary;

  private FragmentCydeTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivitiesHomeView activiesView, @NonNull GuideManView customGuideSmallManView,
      @NonNull Group groupTrainList, @NonNull Group groupTrainSummary,
      @NonNull NestedScrollView layoutTrainSummary, @NonNull ProgressBar progressBar,
      @NonNull PullToRefreshRecyclerView rvMoreSpecialPlans,
      @NonNull RecyclerView rvTrainListDetail,
      @NonNull VelroNoPlanSportView viewTargetSportTrainPlan,
      @NonNull CydeTorSummaryView viewTrainSummary) {
    this.rootView = rootView;
    this.activiesView = activiesView;
    this.customGuideSmallManView = customGuideSmallManView;
    this.groupTrainList = groupTrainList;
    this.groupTrainSummary = groupTrainSummary;
    this.layoutTrainSummary = layoutTrainSummary;
    this.progressBar = progressBar;
    this.rvMoreSpecialPlans = rvMoreSpecialPlans;
    this.rvTrainListDetail = rvTrainListDetail;
    this.viewTargetSportTrainPlan = viewTargetSportTrainPlan;
    this.viewTrainSummary = viewTrainSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCydeTorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root gets no layout params from a parent,
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCydeTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that LayoutInflater returns the layout's own
    // root rather than the parent; the parent is still passed so the root gets layout params that
    // suit it.
    View root = inflater.inflate(R.layout.fragment_custom_train, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so passing attachToParent as true also requires a non-null
      // parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCydeTorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step writes its id into id before the lookup, so when a lookup returns null and breaks
    // out of this labeled block, id still names the missing view. For example, if group_train_list
    // is absent, the first two lookups succeed, id is set to group_train_list, and control jumps
    // past the return to the error path below.
    missingId: {
      id = R.ViewIds.activies_view;
      ActivitiesHomeView activiesView = ViewBindings.findChildViewById(rootView, id);
      if (activiesView == null) {
        break missingId;
      }

      id = R.ViewIds.custom_guide_small_man_view;
      GuideManView customGuideSmallManView = ViewBindings.findChildViewById(rootView, id);
      if (customGuideSmallManView == null) {
        break missingId;
      }

      id = R.ViewIds.group_train_list;
      Group groupTrainList = ViewBindings.findChildViewById(rootView, id);
      if (groupTrainList == null) {
        break missingId;
      }

      id = R.ViewIds.group_train_summary;
      Group groupTrainSummary = ViewBindings.findChildViewById(rootView, id);
      if (groupTrainSummary == null) {
        break missingId;
      }

      id = R.ViewIds.layout_train_summary;
      NestedScrollView layoutTrainSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainSummary == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.rv_more_special_plans;
      PullToRefreshRecyclerView rvMoreSpecialPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSpecialPlans == null) {
        break missingId;
      }

      id = R.ViewIds.rv_train_list_detail;
      RecyclerView rvTrainListDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainListDetail == null) {
        break missingId;
      }

      id = R.ViewIds.view_target_sport_train_plan;
      VelroNoPlanSportView viewTargetSportTrainPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetSportTrainPlan == null) {
        break missingId;
      }

      id = R.ViewIds.view_train_summary;
      CydeTorSummaryView viewTrainSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewTrainSummary == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the given root to be a
      // ConstraintLayout, or a ClassCastException is thrown here even though every child was
      // found.
      return new FragmentCydeTorBinding((ConstraintLayout) rootView, activiesView,
          customGuideSmallManView, groupTrainList, groupTrainSummary, layoutTrainSummary,
          progressBar, rvMoreSpecialPlans, rvTrainListDetail, viewTargetSportTrainPlan,
          viewTrainSummary);
    }
    // Turns the numeric id into its full resource name for the message; this local String has the
    // same name as the label, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so callers are not forced to catch it, and a layout
    // that lacks a view fails at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
