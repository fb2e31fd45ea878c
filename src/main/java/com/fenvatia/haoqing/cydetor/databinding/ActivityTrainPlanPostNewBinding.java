/*
 * Binds the activity_train_plan_post_new layout. The layout pairs a loading area with a
 * RecyclerView, a CustomTitleView and two TextViews; the loading area is a constraint Group, a
 * SportPlanLoadingProgressView, a PAGView and a background ImageView. The static inflate overloads
 * create the view tree and always finish in bind, which checks the eight ids one after another and
 * either constructs the binding or throws. Holding the Group lets callers switch the visibility of
 * the views it references in one call, since ConstraintLayout applies a Group's visibility to its
 * referenced views.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanLoadingProgressView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import org.libpag.PAGView;

public final class ActivityTrainPlanPostNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final SportPlanLoadingProgressView loadingProgress;

  @NonNull
  public final PAGView ltPlanLoading;

  @NonNull
  public final ImageView planLoadingBg;

  @NonNull
  public final RecyclerView rvLastPlanFilter;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvRecustom;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees all eight views
   * were found.
   */
  private ActivityTrainPlanPostNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull SportPlanLoadingProgressView loadingProgress,
      @NonNull PAGView ltPlanLoading, @NonNull ImageView planLoadingBg,
      @NonNull RecyclerView rvLastPlanFilter, @NonNull CustomTitleView titleLayout,
      @NonNull TextView tvPost, @NonNull TextView tvRecustom) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.loadingProgress = loadingProgress;
    this.ltPlanLoading = ltPlanLoading;
    this.planLoadingBg = planLoadingBg;
    this.rvLastPlanFilter = rvLastPlanFilter;
    this.titleLayout = titleLayout;
    this.tvPost = tvPost;
    this.tvRecustom = tvRecustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainPlanPostNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainPlanPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_plan_post_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, never the parent, so lookups search the inflated layout even
    // when it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPlanPostNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      // findChildViewById returns null rather than throwing, which is why each result is checked
      // before moving on.
      id = R.id.loadingProgress;
      SportPlanLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lt_plan_loading;
      PAGView ltPlanLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltPlanLoading == null) {
        break missingId;
      }

      id = R.id.plan_loading_bg;
      ImageView planLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (planLoadingBg == null) {
        break missingId;
      }

      id = R.id.rv_last_plan_filter;
      RecyclerView rvLastPlanFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvLastPlanFilter == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_recustom;
      TextView tvRecustom = ViewBindings.findChildViewById(rootView, id);
      if (tvRecustom == null) {
        break missingId;
      }

      return new ActivityTrainPlanPostNewBinding((ConstraintLayout) rootView, groupLoading,
          loadingProgress, ltPlanLoading, planLoadingBg, rvLastPlanFilter, titleLayout, tvPost,
          tvRecustom);
    }
    // getResourceName gives the full package:type/entry form of the id, so a message reads like
    // "Missing required view with ID: <package>:id/tv_post".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the id name. A layout that drops or
    // renames any of the eight views therefore fails when bind runs rather than on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
