/*
 * Gives typed access to the views of the activity_health_habit layout: title and date rows, edit
 * and statistics icons, two lists, progress, tips and empty-state rows, a close control and a
 * CustomLottieView. inflate loads the layout and hands its root to bind. bind looks each child up
 * by id, in field order, and throws a NullPointerException naming the first id that is absent.
 * habitRootView is not looked up: it is the root view itself, so the binding holds the root under
 * two fields, and that root must be a ConstraintLayout.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ActivityHealthHabitBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as habitRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The same object as the private rootView, exposed as a public field alongside the child views.
   */
  @NonNull
  public final ConstraintLayout habitRootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivStatistics;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final LinearLayout llClockTips;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Typed as FrameLayout despite its ll prefix. bind assigns the lookup to that type, so the
   * layout view with id ll_title must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final CustomLottieView lvStrewFlowers;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvHabitRecentWeek;

  @NonNull
  public final LinearLayout titleDate;

  @NonNull
  public final TextView tvClockTips;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with rootView and habitRootView being the same view, and only after
   * every child lookup has succeeded.
   */
  private ActivityHealthHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout habitRootView,
      @NonNull ImageView ivEdit, @NonNull ImageView ivStatistics, @NonNull ImageView ivTitleArrow,
      @NonNull LinearLayout llClockTips, @NonNull LinearLayout llCloseButton,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llProgress, @NonNull FrameLayout llTitle,
      @NonNull CustomLottieView lvStrewFlowers, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvHabitRecentWeek, @NonNull LinearLayout titleDate,
      @NonNull TextView tvClockTips, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.habitRootView = habitRootView;
    this.ivEdit = ivEdit;
    this.ivStatistics = ivStatistics;
    this.ivTitleArrow = ivTitleArrow;
    this.llClockTips = llClockTips;
    this.llCloseButton = llCloseButton;
    this.llNoData = llNoData;
    this.llProgress = llProgress;
    this.llTitle = llTitle;
    this.lvStrewFlowers = lvStrewFlowers;
    this.recyclerView = recyclerView;
    this.rvHabitRecentWeek = rvHabitRecentWeek;
    this.titleDate = titleDate;
    this.tvClockTips = tvClockTips;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given layout params from a container nor attached; the caller
    // places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. The
    // parent only shapes layout params, and addView does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_health_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthHabitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the failed one, and the code after
    // the block can report it.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Taken by casting rather than by findChildViewById, which searches only below the root and
      // would return null for the root itself. The cast runs before the remaining lookups, so a
      // root that is not a ConstraintLayout throws ClassCastException here even if later children
      // are missing.
      ConstraintLayout habitRootView = (ConstraintLayout) rootView;

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_statistics;
      ImageView ivStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivStatistics == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.ll_clock_tips;
      LinearLayout llClockTips = ViewBindings.findChildViewById(rootView, id);
      if (llClockTips == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_strew_flowers;
      // The result is cast to CustomLottieView on assignment. A view with this id but of another
      // type throws ClassCastException instead of taking the missing-id path.
      CustomLottieView lvStrewFlowers = ViewBindings.findChildViewById(rootView, id);
      if (lvStrewFlowers == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_habit_recent_week;
      RecyclerView rvHabitRecentWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvHabitRecentWeek == null) {
        break missingId;
      }

      id = R.id.title_date;
      LinearLayout titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.tv_clock_tips;
      TextView tvClockTips = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTips == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeed. rootView goes in twice: once cast as
      // the private root and once as habitRootView.
      return new ActivityHealthHabitBinding((ConstraintLayout) rootView, closeButton,
          habitRootView, ivEdit, ivStatistics, ivTitleArrow, llClockTips, llCloseButton, llNoData,
          llProgress, llTitle, lvStrewFlowers, recyclerView, rvHabitRecentWeek, titleDate,
          tvClockTips, tvProgress, tvTitle);
    }
    // If, for example, every view up to tv_progress is found but tv_title is absent, id still
    // holds tv_title's id and the message ends in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
