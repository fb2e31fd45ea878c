/*
 * Binds the layout R.layout.activity_rope_exerciseing_freedom to a ConstraintLayout root and eight
 * typed children: a RunRoundProgressBar, a RunStopButtonRelativeLayout and six TextViews. inflate
 * builds the tree and passes it to bind. bind looks up each child in a fixed order and returns a
 * binding only when all eight are found. Otherwise it throws with the first missing id. The object
 * holds no state beyond these final fields.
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

public final class ActivityRopeExerciseingFreedomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The cast in bind needs RunRoundProgressBar or a subclass under running_stop_pb, and
     * RunStopButtonRelativeLayout for stopLayout, else ClassCastException.
     */
    @NonNull
    public final RunRoundProgressBar runningStopPb;

    @NonNull
    public final RunStopButtonRelativeLayout stopLayout;

    /**
     * text1, text2 and text3 come from ids of those exact names; the three must all be present for
     * bind to succeed.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView tvEnergy;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances only come from bind with every view already null-checked.
     */
    private ActivityRopeExerciseingFreedomBinding(@NonNull ConstraintLayout rootView,
            @NonNull RunRoundProgressBar runningStopPb,
            @NonNull RunStopButtonRelativeLayout stopLayout, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView tvEnergy,
            @NonNull TextView tvNum, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.runningStopPb = runningStopPb;
        this.stopLayout = stopLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.tvEnergy = tvEnergy;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without layout params from a container, for callers that place
     * getRoot themselves.
     */
    @NonNull
    public static ActivityRopeExerciseingFreedomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate always receives false so it returns the layout root, not parent; the manual addView
     * that follows needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivityRopeExerciseingFreedomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rope_exerciseing_freedom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants; all eight ids must be in that subtree,
     * and rootView must be a ConstraintLayout.
     */
    @NonNull
    public static ActivityRopeExerciseingFreedomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is written before every lookup, so a break leaves the failed id. Lookups run in field
        // order, so with text2 and tv_num both absent the message names text2.
        missingId: {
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

            id = R.id.text1;
            TextView text1 = (TextView) rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = (TextView) rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = (TextView) rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.tv_energy;
            TextView tvEnergy = (TextView) rootView.findViewById(id);
            if (tvEnergy == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast requires the layout's
            // top element to be a ConstraintLayout.
            return new ActivityRopeExerciseingFreedomBinding((ConstraintLayout) rootView,
                    runningStopPb, stopLayout, text1, text2, text3, tvEnergy, tvNum, tvTime);
        }
        // Converts the integer id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null or a partial binding; a missing view surfaces here as a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
