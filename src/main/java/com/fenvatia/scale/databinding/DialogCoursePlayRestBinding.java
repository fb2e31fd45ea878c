/*
 * Binds the dialog_course_play_rest layout to typed view fields, in the same way as the pause
 * dialog binding. Either inflate overload creates the view tree and passes it to bind. bind
 * resolves fifteen child ids in a fixed order and then builds the binding through the private
 * constructor. This layout adds restProgressView, tvAddRestTime, tvRestTime and tvSkipRest, and it
 * has no continue or finish course layouts. A missing required id stops bind with an exception
 * that carries that id's resource name, and no partial binding is ever returned.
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
 * The private constructor leaves bind as the only way to create an instance, so no field can hold
 * null.
 */
public final class DialogCoursePlayRestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it from the argument after a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressView courseActionProgressView;

  /**
   * Alias of the root view: bind stores the cast root here instead of searching for a child, so it
   * equals getRoot.
   */
  @NonNull
  public final ConstraintLayout coursePlayRestRootView;

  @NonNull
  public final LinearLayout layoutCoursePlayProgressDesc;

  @NonNull
  public final GeneralRoundConstraintLayout layoutNextAction;

  @NonNull
  public final TextureVideoPlayer playerPreviewAction;

  /**
   * A second ProgressView that sits beside courseActionProgressView and is looked up under its own
   * id, rest_progress_view.
   */
  @NonNull
  public final ProgressView restProgressView;

  @NonNull
  public final View tagNextActionNameTitle;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView tvAddRestTime;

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

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvSkipRest;

  /**
   * Copies the references without validation, because bind has already confirmed that each one is
   * present.
   */
  private DialogCoursePlayRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView courseActionProgressView,
      @NonNull ConstraintLayout coursePlayRestRootView,
      @NonNull LinearLayout layoutCoursePlayProgressDesc,
      @NonNull GeneralRoundConstraintLayout layoutNextAction,
      @NonNull TextureVideoPlayer playerPreviewAction, @NonNull ProgressView restProgressView,
      @NonNull View tagNextActionNameTitle, @NonNull Guideline topLine,
      @NonNull TextView tvAddRestTime, @NonNull TextView tvCompleteDesc,
      @NonNull TextView tvCoursePlayPreview, @NonNull TextView tvCoursePlayProgressDesc,
      @NonNull TextView tvNextActionName, @NonNull TextView tvNextActionNameTitle,
      @NonNull TextView tvRestTime, @NonNull TextView tvSkipRest) {
    this.rootView = rootView;
    this.courseActionProgressView = courseActionProgressView;
    this.coursePlayRestRootView = coursePlayRestRootView;
    this.layoutCoursePlayProgressDesc = layoutCoursePlayProgressDesc;
    this.layoutNextAction = layoutNextAction;
    this.playerPreviewAction = playerPreviewAction;
    this.restProgressView = restProgressView;
    this.tagNextActionNameTitle = tagNextActionNameTitle;
    this.topLine = topLine;
    this.tvAddRestTime = tvAddRestTime;
    this.tvCompleteDesc = tvCompleteDesc;
    this.tvCoursePlayPreview = tvCoursePlayPreview;
    this.tvCoursePlayProgressDesc = tvCoursePlayProgressDesc;
    this.tvNextActionName = tvNextActionName;
    this.tvNextActionNameTitle = tvNextActionNameTitle;
    this.tvRestTime = tvRestTime;
    this.tvSkipRest = tvSkipRest;
  }

  /**
   * Returns the ConstraintLayout root that callers place in the dialog; it is already in the
   * parent if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so root layout
   * parameters from the XML are not resolved against a container.
   */
  @NonNull
  public static DialogCoursePlayRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoursePlayRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses the parent only to build layout
    // parameters and never adds the view itself.
    View root = inflater.inflate(R.layout.dialog_course_play_rest, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true; a null parent
    // throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so if a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogCoursePlayRestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Setting id before each findViewById keeps it pointing at the lookup that broke out. For
    // example, if tv_rest_time and tv_skip_rest were both missing, the message would name only
    // tv_rest_time, because it is checked first.
    missingId: {
      id = R.id.course_action_progress_view;
      ProgressView courseActionProgressView = rootView.findViewById(R.id.course_action_progress_view);
      if (courseActionProgressView == null) {
        break missingId;
      }

      // An unchecked cast: a root of any other type throws ClassCastException, and only after
      // course_action_progress_view has been found.
      ConstraintLayout coursePlayRestRootView = (ConstraintLayout) rootView;

      id = R.id.layout_course_play_progress_desc;
      LinearLayout layoutCoursePlayProgressDesc = rootView.findViewById(R.id.layout_course_play_progress_desc);
      if (layoutCoursePlayProgressDesc == null) {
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

      id = R.id.rest_progress_view;
      ProgressView restProgressView = rootView.findViewById(R.id.rest_progress_view);
      if (restProgressView == null) {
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

      id = R.id.tv_add_rest_time;
      TextView tvAddRestTime = rootView.findViewById(R.id.tv_add_rest_time);
      if (tvAddRestTime == null) {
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

      id = R.id.tv_rest_time;
      TextView tvRestTime = rootView.findViewById(R.id.tv_rest_time);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tv_skip_rest;
      TextView tvSkipRest = rootView.findViewById(R.id.tv_skip_rest);
      if (tvSkipRest == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups succeed; the cast root is passed twice, as
      // rootView and as coursePlayRestRootView.
      return new DialogCoursePlayRestBinding((ConstraintLayout) rootView, courseActionProgressView,
          coursePlayRestRootView, layoutCoursePlayProgressDesc, layoutNextAction,
          playerPreviewAction, restProgressView, tagNextActionNameTitle, topLine, tvAddRestTime,
          tvCompleteDesc, tvCoursePlayPreview, tvCoursePlayProgressDesc, tvNextActionName,
          tvNextActionNameTitle, tvRestTime, tvSkipRest);
    }
    // getResourceName gives the full resource name of the failed id, for example
    // package:id/tv_skip_rest, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the resource name, not the numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
