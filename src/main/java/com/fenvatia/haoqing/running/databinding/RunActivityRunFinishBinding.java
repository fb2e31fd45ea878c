/*
 * Binds the run_activity_run_finish layout, whose root is a CoordinatorLayout, to typed references
 * for fifteen views. inflate loads the layout and passes its root to bind. bind checks each id in
 * turn and throws a NullPointerException naming the first one missing. One entry differs: the view
 * under run_finiish_layout is wrapped in a RunFinishDataBinding, so that field exposes a nested
 * binding rather than a raw view.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMapLineView;
import com.fenvatia.haoqing.running.activity.view.RunRalleVioView;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class RunActivityRunFinishBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to CoordinatorLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final ConstraintLayout flipFoldRunFinishReportView;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final FrameLayout llTitle;

  /**
   * Typed as plain View, so any widget class is accepted under map_cover.
   */
  @NonNull
  public final View mapCover;

  @NonNull
  public final RunMapLineView mapLine;

  @NonNull
  public final MapView mapview;

  /**
   * Holds a nested binding built from the view found under run_finiish_layout, not that view
   * itself.
   */
  @NonNull
  public final RunFinishDataBinding runFiniishLayout;

  @NonNull
  public final CardView runFinishBackLayout;

  @NonNull
  public final RunRalleVioView runFlipRecordView;

  @NonNull
  public final CustomTitleView runTitle;

  @NonNull
  public final ImageView runningMapLocationImg;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final CardView shareLayout;

  /**
   * Private, so instances come only from bind after all fifteen references are found.
   */
  private RunActivityRunFinishBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull ConstraintLayout flipFoldRunFinishReportView, @NonNull ImageView ivPrivacy,
      @NonNull FrameLayout llTitle, @NonNull View mapCover, @NonNull RunMapLineView mapLine,
      @NonNull MapView mapview, @NonNull RunFinishDataBinding runFiniishLayout,
      @NonNull CardView runFinishBackLayout, @NonNull RunRalleVioView runFlipRecordView,
      @NonNull CustomTitleView runTitle, @NonNull ImageView runningMapLocationImg,
      @NonNull CustomScrollView scrollView, @NonNull CardView shareLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingLayout = collapsingLayout;
    this.flipFoldRunFinishReportView = flipFoldRunFinishReportView;
    this.ivPrivacy = ivPrivacy;
    this.llTitle = llTitle;
    this.mapCover = mapCover;
    this.mapLine = mapLine;
    this.mapview = mapview;
    this.runFiniishLayout = runFiniishLayout;
    this.runFinishBackLayout = runFinishBackLayout;
    this.runFlipRecordView = runFlipRecordView;
    this.runTitle = runTitle;
    this.runningMapLocationImg = runningMapLocationImg;
    this.scrollView = scrollView;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunActivityRunFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunActivityRunFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; a given parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.run_activity_run_finish, parent, false);
    // Manual attach after inflation; attachToParent true requires a non-null parent, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose tree carries the fifteen ids can be bound. The root must be a
   * CoordinatorLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static RunActivityRunFinishBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw, so the code after this block runs only when a
    // lookup failed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.flip_fold_run_finish_report_view;
      ConstraintLayout flipFoldRunFinishReportView = ViewBindings.findChildViewById(rootView, id);
      if (flipFoldRunFinishReportView == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.map_cover;
      View mapCover = ViewBindings.findChildViewById(rootView, id);
      if (mapCover == null) {
        break missingId;
      }

      id = R.id.map_line;
      RunMapLineView mapLine = ViewBindings.findChildViewById(rootView, id);
      if (mapLine == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.run_finiish_layout;
      // Looked up as a plain View since only its presence is checked here; typed access comes from
      // the nested binding built next.
      View runFiniishLayout = ViewBindings.findChildViewById(rootView, id);
      if (runFiniishLayout == null) {
        break missingId;
      }
      // Wrapped immediately, before the six remaining ids are checked, so the nested binding is
      // built even when a later view such as share_layout turns out to be missing.
      RunFinishDataBinding binding_runFiniishLayout = RunFinishDataBinding.bind(runFiniishLayout);

      id = R.id.run_finish_back_layout;
      CardView runFinishBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (runFinishBackLayout == null) {
        break missingId;
      }

      id = R.id.run_flip_record_view;
      RunRalleVioView runFlipRecordView = ViewBindings.findChildViewById(rootView, id);
      if (runFlipRecordView == null) {
        break missingId;
      }

      id = R.id.run_title;
      CustomTitleView runTitle = ViewBindings.findChildViewById(rootView, id);
      if (runTitle == null) {
        break missingId;
      }

      id = R.id.running_map_location_img;
      ImageView runningMapLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (runningMapLocationImg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_layout;
      CardView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw run_finiish_layout view, into the runFiniishLayout
      // field.
      return new RunActivityRunFinishBinding((CoordinatorLayout) rootView, appBar,
          collapsingLayout, flipFoldRunFinishReportView, ivPrivacy, llTitle, mapCover, mapLine,
          mapview, binding_runFiniishLayout, runFinishBackLayout, runFlipRecordView, runTitle,
          runningMapLocationImg, scrollView, shareLayout);
    }
    // For example, if share_layout is missing, the fourteen earlier lookups and the nested bind
    // have already completed. id then holds R.id.share_layout, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
