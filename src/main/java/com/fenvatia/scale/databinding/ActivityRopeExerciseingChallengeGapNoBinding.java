/*
 * Binds the layout R.layout.activity_rope_exerciseing_challenge_gap_no to a ConstraintLayout root
 * and six typed child views, the first of them a TimeCircularView. inflate builds the tree and
 * passes it to bind. bind checks each required id in a fixed order and returns a binding only when
 * all six are present. Otherwise it throws, naming the first id it did not find. The fields are
 * final and set only by the private constructor.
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

public final class ActivityRopeExerciseingChallengeGapNoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TimeCircularView, so the cast in bind needs that class or a subclass under
     * ropev1_train_time_mode_target_layout.
     */
    @NonNull
    public final TimeCircularView ropev1TrainTimeModeTargetLayout;

    /**
     * The casts in bind need RunRoundProgressBar here and RunStopButtonRelativeLayout for
     * stopLayout, or a subclass of each, else ClassCastException.
     */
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
     * Private, so instances come only from bind after every view passed its null check.
     */
    private ActivityRopeExerciseingChallengeGapNoBinding(@NonNull ConstraintLayout rootView,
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

    /**
     * Leaves the root detached and without container layout params; the caller places getRoot
     * itself.
     */
    @NonNull
    public static ActivityRopeExerciseingChallengeGapNoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate gets false so it returns the layout root rather than parent, while parent still
     * supplies layout params; a true attachToParent with a null parent throws NullPointerException
     * at addView.
     */
    @NonNull
    public static ActivityRopeExerciseingChallengeGapNoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rope_exerciseing_challenge_gap_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView and its descendants are searched; rootView must itself be a ConstraintLayout for
     * the final cast.
     */
    @NonNull
    public static ActivityRopeExerciseingChallengeGapNoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so a break reports the first failure in this order;
        // with running_stop_pb and tv_time both absent, running_stop_pb is named.
        missingId: {
            id = R.id.ropev1_train_time_mode_target_layout;
            TimeCircularView ropev1TrainTimeModeTargetLayout = (TimeCircularView) rootView.findViewById(id);
            if (ropev1TrainTimeModeTargetLayout == null) {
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

            // Every argument is non-null at this point, since each lookup passed its check.
            return new ActivityRopeExerciseingChallengeGapNoBinding((ConstraintLayout) rootView,
                    ropev1TrainTimeModeTargetLayout, runningStopPb, stopLayout, tvEnergy, tvTime,
                    tvType);
        }
        // getResourceName gives the package:type/entry form, so the message names the id instead
        // of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
