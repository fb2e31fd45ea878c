/*
 * Binds the views of the activity_rope_exerciseing_challenge_gap_no layout to typed final fields,
 * so callers reach them without doing their own lookups. Either inflate builds the view tree from
 * that layout resource and hands its root to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up nine children by id in a fixed order. Only when all nine are
 * found does it call the private constructor, which stores them. The first missing id ends the
 * lookup with a NullPointerException that names that id.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.view.RopeStopButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunRoundProgressBar;
import com.fenvatia.haoqing.ui.view.rope.TimeCircularView;

public final class ActivityRopeExerciseingChallengeGapNoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the root
   * to this type, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the included view rather than a view itself, so its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final RelativeLayout ropeActionLayout;

  /**
   * Filled from the child with id rope_train_info_layout.
   */
  @NonNull
  public final LinearLayout ralviVoInfoLayout;

  @NonNull
  public final TimeCircularView ropev1TrainTimeModeTargetLayout;

  @NonNull
  public final RunRoundProgressBar runningStopPb;

  @NonNull
  public final RopeStopButtonRelativeLayout stopLayout;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null once the
   * object exists.
   */
  private ActivityRopeExerciseingChallengeGapNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainTitleLayoutBinding includeLayout, @NonNull RelativeLayout ropeActionLayout,
      @NonNull LinearLayout ralviVoInfoLayout, @NonNull TimeCircularView ropev1TrainTimeModeTargetLayout,
      @NonNull RunRoundProgressBar runningStopPb, @NonNull RopeStopButtonRelativeLayout stopLayout,
      @NonNull TextView tvEnergy, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ropeActionLayout = ropeActionLayout;
    this.ralviVoInfoLayout = ralviVoInfoLayout;
    this.ropev1TrainTimeModeTargetLayout = ropev1TrainTimeModeTargetLayout;
    this.runningStopPb = runningStopPb;
    this.stopLayout = stopLayout;
    this.tvEnergy = tvEnergy;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityRopeExerciseingChallengeGapNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityRopeExerciseingChallengeGapNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the root from
    // that parent, while the adding stays under this method's control.
    View root = inflater.inflate(R.layout.activity_rope_exerciseing_challenge_gap_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseingChallengeGapNoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id.
    int id;
    // Lookups run in the order below, so when several views are missing only the first of them in
    // this order is reported.
    missingId: {
      id = R.id.include_layout;
      View include_layout = ViewBindings.findChildViewById(rootView, id);
      if (include_layout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later view turns out missing and the call then throws.
      ItemMainTitleLayoutBinding includeLayout = ItemMainTitleLayoutBinding.bind(include_layout);

      id = R.id.rope_action_Layout;
      RelativeLayout ropeActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropeActionLayout == null) {
        break missingId;
      }

      id = R.id.rope_train_info_layout;
      LinearLayout ralviVoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ralviVoInfoLayout == null) {
        break missingId;
      }

      id = R.id.ropev1_train_time_mode_target_layout;
      TimeCircularView ropev1TrainTimeModeTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev1TrainTimeModeTargetLayout == null) {
        break missingId;
      }

      id = R.id.running_stop_pb;
      RunRoundProgressBar runningStopPb = ViewBindings.findChildViewById(rootView, id);
      if (runningStopPb == null) {
        break missingId;
      }

      id = R.id.stop_layout;
      RopeStopButtonRelativeLayout stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ActivityRopeExerciseingChallengeGapNoBinding((ConstraintLayout) rootView,
          includeLayout, ropeActionLayout, ralviVoInfoLayout, ropev1TrainTimeModeTargetLayout,
          runningStopPb, stopLayout, tvEnergy, tvTime, tvType);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // full name of the form package:id/tv_type when tv_type is absent, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
