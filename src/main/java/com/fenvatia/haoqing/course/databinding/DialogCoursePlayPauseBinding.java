/*
 * Binds the views of the dialog_course_play_pause layout into one object, so callers reach each
 * child through a typed final field instead of repeated lookups. Both inflate overloads inflate
 * the layout and pass the resulting root to bind. bind resolves each required child by its ID in a
 * fixed order and either builds the binding or throws, naming the first ID it could not find. The
 * binding holds nothing but these references, and getRoot returns the same view that bind
 * received.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * An instance is created only after bind found every listed child, so none of these final fields
 * is null once construction finishes.
 */
public final class DialogCoursePlayPauseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressView courseActionProgressView;

  @NonNull
  public final ConstraintLayout coursePlayPauseRootView;

  /**
   * Guidelines are bound like any other child, so removing either guideline from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline fold;

  @NonNull
  public final View holderView;

  @NonNull
  public final LinearLayout layoutContinueCourse;

  @NonNull
  public final LinearLayout layoutCoursePlayProgressDesc;

  @NonNull
  public final LinearLayout layoutFinishCourse;

  @NonNull
  public final GeneralRoundConstraintLayout layoutNextAction;

  /**
   * Typed as the project's own TextureVideoPlayer; if the view with this ID had another class, the
   * assignment in bind would throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TextureVideoPlayer playerPreviewAction;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tagNextActionNameTitle;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView tvCompleteDesc;

  @NonNull
  public final TextView tvCoursePlayPreview;

  @NonNull
  public final TextView tvCoursePlayProgressDesc;

  @NonNull
  public final TextView tvNextActionName;

  @NonNull
  public final TextView tvNextActionNameTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * resolved.
   */
  private DialogCoursePlayPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView courseActionProgressView,
      @NonNull ConstraintLayout coursePlayPauseRootView, @NonNull Guideline fold,
      @NonNull View holderView, @NonNull LinearLayout layoutContinueCourse,
      @NonNull LinearLayout layoutCoursePlayProgressDesc, @NonNull LinearLayout layoutFinishCourse,
      @NonNull GeneralRoundConstraintLayout layoutNextAction,
      @NonNull TextureVideoPlayer playerPreviewAction, @NonNull View tagNextActionNameTitle,
      @NonNull Guideline topLine, @NonNull TextView tvCompleteDesc,
      @NonNull TextView tvCoursePlayPreview, @NonNull TextView tvCoursePlayProgressDesc,
      @NonNull TextView tvNextActionName, @NonNull TextView tvNextActionNameTitle) {
    this.rootView = rootView;
    this.courseActionProgressView = courseActionProgressView;
    this.coursePlayPauseRootView = coursePlayPauseRootView;
    this.fold = fold;
    this.holderView = holderView;
    this.layoutContinueCourse = layoutContinueCourse;
    this.layoutCoursePlayProgressDesc = layoutCoursePlayProgressDesc;
    this.layoutFinishCourse = layoutFinishCourse;
    this.layoutNextAction = layoutNextAction;
    this.playerPreviewAction = playerPreviewAction;
    this.tagNextActionNameTitle = tagNextActionNameTitle;
    this.topLine = topLine;
    this.tvCompleteDesc = tvCompleteDesc;
    this.tvCoursePlayPreview = tvCoursePlayPreview;
    this.tvCoursePlayProgressDesc = tvCoursePlayProgressDesc;
    this.tvNextActionName = tvNextActionName;
    this.tvNextActionNameTitle = tvNextActionNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view handed to bind; coursePlayPauseRootView is a separate lookup by ID beneath
    // it.
    return rootView;
  }

  @NonNull
  public static DialogCoursePlayPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoursePlayPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because true would make inflate
    // return the parent instead of the layout root that bind needs; the parent still supplies
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_course_play_pause, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    // The root is added before binding, so if bind throws, the view is already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogCoursePlayPauseBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks straight out to the throw below, with id still holding the ID that
    // failed; the return inside the block is the only normal exit.
    missingId: {
      // Lookups run in this fixed order, so only the first missing child is reported; with both
      // fold and top_line absent, the error names fold.
      id = R.id.course_action_progress_view;
      ProgressView courseActionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseActionProgressView == null) {
        break missingId;
      }

      id = R.id.course_play_pause_root_view;
      ConstraintLayout coursePlayPauseRootView = ViewBindings.findChildViewById(rootView, id);
      if (coursePlayPauseRootView == null) {
        break missingId;
      }

      id = R.id.fold;
      Guideline fold = ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.holder_view;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.layout_continue_course;
      LinearLayout layoutContinueCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinueCourse == null) {
        break missingId;
      }

      id = R.id.layout_course_play_progress_desc;
      LinearLayout layoutCoursePlayProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoursePlayProgressDesc == null) {
        break missingId;
      }

      id = R.id.layout_finish_course;
      LinearLayout layoutFinishCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishCourse == null) {
        break missingId;
      }

      id = R.id.layout_next_action;
      GeneralRoundConstraintLayout layoutNextAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextAction == null) {
        break missingId;
      }

      id = R.id.player_preview_action;
      TextureVideoPlayer playerPreviewAction = ViewBindings.findChildViewById(rootView, id);
      if (playerPreviewAction == null) {
        break missingId;
      }

      id = R.id.tag_next_action_name_title;
      View tagNextActionNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagNextActionNameTitle == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_complete_desc;
      TextView tvCompleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_play_preview;
      TextView tvCoursePlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePlayPreview == null) {
        break missingId;
      }

      id = R.id.tv_course_play_progress_desc;
      TextView tvCoursePlayProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePlayProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_next_action_name;
      TextView tvNextActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextActionName == null) {
        break missingId;
      }

      id = R.id.tv_next_action_name_title;
      TextView tvNextActionNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextActionNameTitle == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout, and it runs only after
      // every child lookup succeeded.
      return new DialogCoursePlayPauseBinding((ConstraintLayout) rootView, courseActionProgressView,
          coursePlayPauseRootView, fold, holderView, layoutContinueCourse,
          layoutCoursePlayProgressDesc, layoutFinishCourse, layoutNextAction, playerPreviewAction,
          tagNextActionNameTitle, topLine, tvCompleteDesc, tvCoursePlayPreview,
          tvCoursePlayProgressDesc, tvNextActionName, tvNextActionNameTitle);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
