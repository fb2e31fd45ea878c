/*
 * Binds the rope challenge exercise screen's layout, including app-specific views such as
 * CountCircularView, RunRoundProgressBar and RopeStopButtonRelativeLayout, to typed fields.
 * inflate builds R.layout.activity_rope_exerciseing_challenge_gap and passes its root to bind.
 * bind finds each required child by id, binds the included title first, and returns one holder
 * only if every view is present. Otherwise it throws NullPointerException naming the first missing
 * id. The root must be a ConstraintLayout.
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
import com.fenvatia.haoqing.ui.view.rope.CountCircularView;

public final class ActivityRopeExerciseingChallengeGapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  /**
   * Bound from R.id.rope_action_Layout, whose id keeps an uppercase L; layout ids are
   * case-sensitive.
   */
  @NonNull
  public final RelativeLayout ropeActionLayout;

  /**
   * Filled from R.id.rope_train_info_layout; the field name does not follow that id, so edit the
   * layout by the id.
   */
  @NonNull
  public final LinearLayout ralviVoInfoLayout;

  @NonNull
  public final CountCircularView ropev1TrainCountModeTargetLayout;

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
   * Private; bind is the only caller and passes views in this exact order, which matters because
   * the three TextView parameters could be swapped without a compile error.
   */
  private ActivityRopeExerciseingChallengeGapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMainTitleLayoutBinding includeLayout,
      @NonNull RelativeLayout ropeActionLayout, @NonNull LinearLayout ralviVoInfoLayout,
      @NonNull CountCircularView ropev1TrainCountModeTargetLayout,
      @NonNull RunRoundProgressBar runningStopPb, @NonNull RopeStopButtonRelativeLayout stopLayout,
      @NonNull TextView tvEnergy, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ropeActionLayout = ropeActionLayout;
    this.ralviVoInfoLayout = ralviVoInfoLayout;
    this.ropev1TrainCountModeTargetLayout = ropev1TrainCountModeTargetLayout;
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

  @NonNull
  public static ActivityRopeExerciseingChallengeGapBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeExerciseingChallengeGapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root, so bind receives the layout's own
    // root. parent, if given, only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_rope_exerciseing_challenge_gap, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseingChallengeGapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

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

      id = R.id.ropev1_train_count_mode_target_layout;
      // Custom view types are checked on assignment: a plain view under this id would throw
      // ClassCastException, not be treated as missing.
      CountCircularView ropev1TrainCountModeTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev1TrainCountModeTargetLayout == null) {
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

      return new ActivityRopeExerciseingChallengeGapBinding((ConstraintLayout) rootView,
          binding_includeLayout, ropeActionLayout, ralviVoInfoLayout, ropev1TrainCountModeTargetLayout,
          runningStopPb, stopLayout, tvEnergy, tvTime, tvType);
    }
    // Example: with include_layout absent, id is R.id.include_layout at the break, so the message
    // names that resource and no other lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
