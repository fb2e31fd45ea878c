/*
 * Builds a typed holder for the views of the long_exo_player_control_view layout, either by
 * inflating that layout or by binding a view tree that already exists. Both inflate overloads end
 * in bind. bind looks up each required child by id, stops at the first one that is missing and
 * throws with its resource name, and otherwise passes every view it found to the private
 * constructor. The root must be a ConstraintLayout, and it is stored twice: once as the root and
 * once as idVideoParentLayout. An instance only holds references, so it stays valid as long as the
 * view tree it was bound from.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class LongExoPlayerControlViewBinding implements ViewBinding {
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
   * Same object as the root, because bind casts the root here instead of searching for a child
   * with this id.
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

  /**
   * Declared as a plain View, so any view class under the id video_change_position passes bind.
   */
  @NonNull
  public final View videoChangePosition;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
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
    // With no parent, the inflater ignores the root's layout_ attributes until the view is added
    // to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type without adding the view. This keeps the returned view the layout root. If
    // attachToRoot were true, the parent would be returned instead, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.long_exo_player_control_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in field order, so when several views are absent the earliest one is reported.
    // For example, if exo_pause and next_action are both missing, id still holds R.id.exo_pause
    // when the block is left.
    missingId: {
      id = R.id.action_progress_view;
      // findViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment, before the null check runs.
      ProgressView actionProgressView = rootView.findViewById(id);
      if (actionProgressView == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after the first four lookups succeed, so a missing earlier view is reported first.
      ConstraintLayout idVideoParentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_course_action_link_screen;
      ImageView ivCourseActionLinkScreen = rootView.findViewById(id);
      if (ivCourseActionLinkScreen == null) {
        break missingId;
      }

      id = R.id.iv_course_action_list;
      ImageView ivCourseActionList = rootView.findViewById(id);
      if (ivCourseActionList == null) {
        break missingId;
      }

      id = R.id.next_action;
      AppCompatImageView nextAction = rootView.findViewById(id);
      if (nextAction == null) {
        break missingId;
      }

      id = R.id.play_pause_control_layout;
      GeneralRoundFrameLayout playPauseControlLayout = rootView.findViewById(id);
      if (playPauseControlLayout == null) {
        break missingId;
      }

      id = R.id.previous_action;
      AppCompatImageView previousAction = rootView.findViewById(id);
      if (previousAction == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_course_action_name;
      TextView tvCourseActionName = rootView.findViewById(id);
      if (tvCourseActionName == null) {
        break missingId;
      }

      id = R.id.video_change_position;
      View videoChangePosition = rootView.findViewById(id);
      if (videoChangePosition == null) {
        break missingId;
      }

      return new LongExoPlayerControlViewBinding((ConstraintLayout) rootView, actionProgressView,
          endGuideLine, exoPause, exoPlay, idVideoParentLayout, ivCourseActionLinkScreen,
          ivCourseActionList, nextAction, playPauseControlLayout, previousAction, startGuideLine,
          tvCourseActionName, videoChangePosition);
    }
    // getResourceName turns the int id into a name of the form package:id/exo_pause, so the
    // message gives a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
