/*
 * Wraps the inflated player control layout in an object with typed fields. inflate loads the
 * layout without attaching it, adds it to the parent if asked, and hands the root to bind. bind
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor. The object holds thirteen public view fields, and one of them is the root itself,
 * so callers reach the play, pause, next, previous, list and progress controls without further
 * lookups. If any child is missing, bind throws before an object exists, so a constructed binding
 * has every field set.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class LongExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance that bind stores in idVideoParentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressView actionProgressView;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  /**
   * This field is not looked up by id. bind casts the root view itself into it, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout idVideoParentLayout;

  @NonNull
  public final ImageView ivCourseActionLinkScreen;

  @NonNull
  public final ImageView ivCourseActionList;

  @NonNull
  public final AppCompatImageView nextAction;

  @NonNull
  public final GeneralRoundFrameLayout playPauseControlLayout;

  @NonNull
  public final AppCompatImageView previousAction;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView tvCourseActionName;

  @NonNull
  public final View videoChangePosition;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind has
   * already checked every argument for null.
   */
  private LongExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView actionProgressView, @NonNull Guideline endGuideLine,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull ConstraintLayout idVideoParentLayout, @NonNull ImageView ivCourseActionLinkScreen,
      @NonNull ImageView ivCourseActionList, @NonNull AppCompatImageView nextAction,
      @NonNull GeneralRoundFrameLayout playPauseControlLayout,
      @NonNull AppCompatImageView previousAction, @NonNull Guideline startGuideLine,
      @NonNull TextView tvCourseActionName, @NonNull View videoChangePosition) {
    this.rootView = rootView;
    this.actionProgressView = actionProgressView;
    this.endGuideLine = endGuideLine;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.idVideoParentLayout = idVideoParentLayout;
    this.ivCourseActionLinkScreen = ivCourseActionLinkScreen;
    this.ivCourseActionList = ivCourseActionList;
    this.nextAction = nextAction;
    this.playPauseControlLayout = playPauseControlLayout;
    this.previousAction = previousAction;
    this.startGuideLine = startGuideLine;
    this.tvCourseActionName = tvCourseActionName;
    this.videoChangePosition = videoChangePosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards means parent still supplies the
    // layout params. bind also receives the inflated root rather than the parent, which inflate
    // would return if attaching were done here.
    View root = inflater.inflate(R.layout.long_exo_player_control_view, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores its id before searching, so a break reports exactly that view. If several
      // views are absent, only the first in this order is named. For example, if exo_play is the
      // first absent one, the three lookups before it succeed, the message names exo_play, and the
      // later views are never searched.
      id = R.id.action_progress_view;
      ProgressView actionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (actionProgressView == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out of the block. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and that happens before the
      // remaining children are checked.
      ConstraintLayout idVideoParentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_course_action_link_screen;
      ImageView ivCourseActionLinkScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseActionLinkScreen == null) {
        break missingId;
      }

      id = R.id.iv_course_action_list;
      ImageView ivCourseActionList = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseActionList == null) {
        break missingId;
      }

      id = R.id.next_action;
      AppCompatImageView nextAction = ViewBindings.findChildViewById(rootView, id);
      if (nextAction == null) {
        break missingId;
      }

      id = R.id.play_pause_control_layout;
      GeneralRoundFrameLayout playPauseControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playPauseControlLayout == null) {
        break missingId;
      }

      id = R.id.previous_action;
      AppCompatImageView previousAction = ViewBindings.findChildViewById(rootView, id);
      if (previousAction == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_course_action_name;
      TextView tvCourseActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionName == null) {
        break missingId;
      }

      id = R.id.video_change_position;
      View videoChangePosition = ViewBindings.findChildViewById(rootView, id);
      if (videoChangePosition == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups returned non-null views.
      return new LongExoPlayerControlViewBinding((ConstraintLayout) rootView, actionProgressView,
          endGuideLine, exoPause, exoPlay, idVideoParentLayout, ivCourseActionLinkScreen,
          ivCourseActionList, nextAction, playPauseControlLayout, previousAction, startGuideLine,
          tvCourseActionName, videoChangePosition);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception and never a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
