/*
 * Binds the layout R.layout.activity_rope_exerciseing_challenge_gap to a ConstraintLayout root and
 * six typed child views, including a CountCircularView, a RunRoundProgressBar and a
 * RunStopButtonRelativeLayout. inflate builds the tree and passes it to bind. bind checks each
 * child in a fixed order and returns a binding only when all six exist. Otherwise it throws with
 * the name of the first missing id. The fields never change after construction.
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

public final class ActivityRopeExerciseingChallengeGapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CountCircularView, so the layout must put that class or a subclass under this id,
     * or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final CountCircularView ropev1TrainCountModeTargetLayout;

    /**
     * The cast in bind succeeds only if the layout uses RunRoundProgressBar or a subclass under
     * running_stop_pb.
     */
    @NonNull
    public final RunRoundProgressBar runningStopPb;

    /**
     * Likewise, the layout must use RunStopButtonRelativeLayout or a subclass under stop_layout
     * for the cast in bind to succeed.
     */
    @NonNull
    public final RunStopButtonRelativeLayout stopLayout;

    @NonNull
    public final TextView tvEnergy;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so the only way to get an instance is bind, which has null-checked every argument.
     */
    private ActivityRopeExerciseingChallengeGapBinding(@NonNull ConstraintLayout rootView,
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

    /**
     * Inflates with no parent, so the returned root is detached and has no layout params from a
     * container.
     */
    @NonNull
    public static ActivityRopeExerciseingChallengeGapBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is told not to attach so it returns the layout root and not parent; attachment is
     * done by hand, which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityRopeExerciseingChallengeGapBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rope_exerciseing_challenge_gap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, so all six ids must sit somewhere in
     * that subtree, and rootView itself must be a ConstraintLayout.
     */
    @NonNull
    public static ActivityRopeExerciseingChallengeGapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it still names the failed one. With both
        // tv_energy and tv_type absent, tv_energy is checked first and is the one reported.
        missingId: {
            id = R.id.ropev1_train_count_mode_target_layout;
            CountCircularView ropev1TrainCountModeTargetLayout = (CountCircularView) rootView.findViewById(id);
            if (ropev1TrainCountModeTargetLayout == null) {
                break missingId;
            }

            id = R.id.running_stop_pb;
            RunRoundProgressBar runningStopPb = (RunRoundProgressBar) rootView.findViewById(id);
            if (runningStopPb == null) {
                break missingId;
            }

            id = R.id.stop_layout;
            RunStopButtonRelativeLayout stopLayout = (RunStopButtonRelativeLayout) rootView.findViewById(id);
            if (stopLayout == null) {
                break missingId;
            }

            id = R.id.tv_energy;
            TextView tvEnergy = (TextView) rootView.findViewById(id);
            if (tvEnergy == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = (TextView) rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new ActivityRopeExerciseingChallengeGapBinding((ConstraintLayout) rootView,
                    ropev1TrainCountModeTargetLayout, runningStopPb, stopLayout, tvEnergy, tvTime,
                    tvType);
        }
        // Turns the integer id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
