/*
 * Holds typed references to the views of the activity_rope_exerciseing_num layout so callers do
 * not repeat ID lookups. Callers either use an inflate overload, which builds the view tree and
 * then hands it to bind, or pass an already inflated tree straight to bind. bind looks up six
 * child views in a fixed order and creates the instance only when all of them are found; otherwise
 * it throws, naming the first ID it could not find.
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
import com.fenvatia.haoqing.ui.view.rope.CountCircularView;

public final class ActivityRopeExerciseingNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountCircularView ropev1TrainCountModeTargetLayout;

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
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityRopeExerciseingNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountCircularView ropev1TrainCountModeTargetLayout,
      @NonNull RunRoundProgressBar runningStopPb,
      @NonNull RunStopButtonRelativeLayout stopLayout, @NonNull TextView tvEnergy,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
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
  public static ActivityRopeExerciseingNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeExerciseingNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but still return the layout's own root, which bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_rope_exerciseing_num, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseingNumBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup last tried, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ropev1_train_count_mode_target_layout;
      // findViewById searches rootView and all its descendants; a null result from any lookup
      // skips the return and falls through to the error path.
      CountCircularView ropev1TrainCountModeTargetLayout = rootView.findViewById(id);
      if (ropev1TrainCountModeTargetLayout == null) {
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

      // Reached only when all six lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise a ClassCastException is raised here instead.
      return new ActivityRopeExerciseingNumBinding((ConstraintLayout) rootView,
          ropev1TrainCountModeTargetLayout, runningStopPb, stopLayout, tvEnergy, tvTime, tvType);
    }
    // Turns the numeric ID into its full resource name, for example package:id/tv_time when tvTime
    // was not found, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
