/*
 * Holds typed references to the views of the activity_rope_exerciseing_time layout, whose shape
 * matches the count variant except that its target view is a TimeCircularView. A binding is made
 * by calling an inflate overload, which inflates the layout and passes it to bind, or by calling
 * bind directly on an existing tree. bind checks six child views in a set order and throws on the
 * first one that is absent, so a returned binding never holds a null view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.runningmodule.activity.run.view.RunRoundProgressBar;
import com.fenvatia.haoqing.running.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.rope.TimeCircularView;

public final class ActivityRopeExerciseingTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimeCircularView ropev1TrainTimeModeTargetLayout;

  @NonNull
  public final RunRoundProgressBar runningStopPb;

  @NonNull
  public final RunStopButtonRelativeLayout stopLayout;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so only bind can create instances, and it does so only after every lookup has
   * succeeded.
   */
  private ActivityRopeExerciseingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimeCircularView ropev1TrainTimeModeTargetLayout,
      @NonNull RunRoundProgressBar runningStopPb,
      @NonNull RunStopButtonRelativeLayout stopLayout, @NonNull TextView tvEnergy,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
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

  @NonNull
  public static ActivityRopeExerciseingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root receives no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeExerciseingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_rope_exerciseing_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseingTimeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it holds exactly the ID that
    // was not found.
    int id;
    missingId: {
      // Lookups run in this order; if several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.ropev1_train_time_mode_target_layout;
      TimeCircularView ropev1TrainTimeModeTargetLayout = rootView.findViewById(id);
      if (ropev1TrainTimeModeTargetLayout == null) {
        break missingId;
      }

      id = R.id.running_stop_pb;
      RunRoundProgressBar runningStopPb = rootView.findViewById(id);
      if (runningStopPb == null) {
        break missingId;
      }

      id = R.id.stop_layout;
      RunStopButtonRelativeLayout stopLayout = rootView.findViewById(id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = rootView.findViewById(id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All six views were found; the layout root must be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityRopeExerciseingTimeBinding((ConstraintLayout) rootView,
          ropev1TrainTimeModeTargetLayout, runningStopPb, stopLayout, tvEnergy, tvTime, tvType);
    }
    // getResourceName yields a readable name such as package:id/tv_energy, which makes the
    // exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
