/*
 * Binds the dialog_course_play_pause layout to typed view fields, so callers can reach each child
 * view without their own findViewById calls. Control flows from either inflate overload into bind,
 * which looks up every required child by id and hands them all to the private constructor. The
 * finished binding is immutable: it holds one reference per view, plus the root returned by
 * getRoot. A layout missing any required id fails inside bind with that id's resource name, before
 * any binding exists.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * already passed bind's null check.
 */
public final class DialogCoursePlayPauseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that bind casts from its
   * argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressView courseActionProgressView;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout coursePlayPauseRootView;

  @NonNull
  public final LinearLayout layoutContinueCourse;

  @NonNull
  public final LinearLayout layoutCoursePlayProgressDesc;

  @NonNull
  public final LinearLayout layoutFinishCourse;

  @NonNull
  public final GeneralRoundConstraintLayout layoutNextAction;

  @NonNull
  public final TextureVideoPlayer playerPreviewAction;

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
   * Stores each reference as given and checks nothing, because bind has already rejected null
   * views.
   */
  private DialogCoursePlayPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView courseActionProgressView,
      @NonNull ConstraintLayout coursePlayPauseRootView,
      @NonNull LinearLayout layoutContinueCourse,
      @NonNull LinearLayout layoutCoursePlayProgressDesc, @NonNull LinearLayout layoutFinishCourse,
      @NonNull GeneralRoundConstraintLayout layoutNextAction,
      @NonNull TextureVideoPlayer playerPreviewAction, @NonNull View tagNextActionNameTitle,
      @NonNull Guideline topLine, @NonNull TextView tvCompleteDesc,
      @NonNull TextView tvCoursePlayPreview, @NonNull TextView tvCoursePlayProgressDesc,
      @NonNull TextView tvNextActionName, @NonNull TextView tvNextActionNameTitle) {
    this.rootView = rootView;
    this.courseActionProgressView = courseActionProgressView;
    this.coursePlayPauseRootView = coursePlayPauseRootView;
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

  /**
   * Returns the top-level view that callers add to a dialog or window; inflate has already
   * attached it when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the views with no parent, so root layout parameters from the XML are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static DialogCoursePlayPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoursePlayPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout parameters here;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_course_play_pause, parent, false);
    // Attaches by hand after inflation, so when attachToParent is true the parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws even though the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogCoursePlayPauseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each id is assigned before its lookup, so after a break it still names the view that failed.
    // Lookups run in a fixed order: if both layout_continue_course and tv_complete_desc were
    // absent, only layout_continue_course would be reported.
    missingId: {
      id = R.id.course_action_progress_view;
      ProgressView courseActionProgressView = rootView.findViewById(R.id.course_action_progress_view);
      if (courseActionProgressView == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here
      // rather than the missing-view exception.
      ConstraintLayout coursePlayPauseRootView = (ConstraintLayout) rootView;

      id = R.id.layout_continue_course;
      LinearLayout layoutContinueCourse = rootView.findViewById(R.id.layout_continue_course);
      if (layoutContinueCourse == null) {
        break missingId;
      }

      id = R.id.layout_course_play_progress_desc;
      LinearLayout layoutCoursePlayProgressDesc = rootView.findViewById(R.id.layout_course_play_progress_desc);
      if (layoutCoursePlayProgressDesc == null) {
        break missingId;
      }

      id = R.id.layout_finish_course;
      LinearLayout layoutFinishCourse = rootView.findViewById(R.id.layout_finish_course);
      if (layoutFinishCourse == null) {
        break missingId;
      }

      id = R.id.layout_next_action;
      GeneralRoundConstraintLayout layoutNextAction = rootView.findViewById(R.id.layout_next_action);
      if (layoutNextAction == null) {
        break missingId;
      }

      id = R.id.player_preview_action;
      TextureVideoPlayer playerPreviewAction = rootView.findViewById(R.id.player_preview_action);
      if (playerPreviewAction == null) {
        break missingId;
      }

      id = R.id.tag_next_action_name_title;
      View tagNextActionNameTitle = rootView.findViewById(R.id.tag_next_action_name_title);
      if (tagNextActionNameTitle == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = rootView.findViewById(R.id.top_line);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_complete_desc;
      TextView tvCompleteDesc = rootView.findViewById(R.id.tv_complete_desc);
      if (tvCompleteDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_play_preview;
      TextView tvCoursePlayPreview = rootView.findViewById(R.id.tv_course_play_preview);
      if (tvCoursePlayPreview == null) {
        break missingId;
      }

      id = R.id.tv_course_play_progress_desc;
      TextView tvCoursePlayProgressDesc = rootView.findViewById(R.id.tv_course_play_progress_desc);
      if (tvCoursePlayProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_next_action_name;
      TextView tvNextActionName = rootView.findViewById(R.id.tv_next_action_name);
      if (tvNextActionName == null) {
        break missingId;
      }

      id = R.id.tv_next_action_name_title;
      TextView tvNextActionNameTitle = rootView.findViewById(R.id.tv_next_action_name_title);
      if (tvNextActionNameTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null views.
      return new DialogCoursePlayPauseBinding((ConstraintLayout) rootView, courseActionProgressView,
          coursePlayPauseRootView, layoutContinueCourse, layoutCoursePlayProgressDesc,
          layoutFinishCourse, layoutNextAction, playerPreviewAction, tagNextActionNameTitle, topLine,
          tvCompleteDesc, tvCoursePlayPreview, tvCoursePlayProgressDesc, tvNextActionName,
          tvNextActionNameTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that expect a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
