/*
 * Gives typed access to the twenty-seven child views of the activity_jogging_train layout, so
 * callers never look them up by id. The flow is the same as for the main jogging screen. Either
 * overload of inflate creates the view tree and hands it to bind, or bind takes a root that is
 * already inflated. bind checks each required child in a fixed order and only then calls the
 * private constructor. The first missing view ends the attempt with a NullPointerException naming
 * its resource. Several ids here match those of ActivityJoggingMainBinding, including the progress
 * view, title view, stride rate views and bpm choices, but each is searched within its own root.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.run.view.RunCenterButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunResumeButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunRoundProgressBar;
import com.fenvatia.haoqing.running.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.haoqing.ui.activity.main.jogging.view.JoggingProgressView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * An instance exists only after bind has found every view, so callers can use any field without a
 * null check.
 */
public final class ActivityJoggingTrainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two foot images are separate fields, so each foot can be changed on its own.
     */
    @NonNull
    public final ImageView ivJoggingLeftFoot;

    @NonNull
    public final ImageView ivJoggingRightFoot;

    @NonNull
    public final JoggingProgressView joggingProgressView;

    /**
     * Holds the rounded container typed as GeneralRoundConstraintLayout; bind fails with
     * ClassCastException rather than a missing-view error if the layout declares a different class
     * under this id.
     */
    @NonNull
    public final GeneralRoundConstraintLayout joggingTrainLayout;

    /**
     * A plain ConstraintLayout, distinct from the root, that holds the action buttons below.
     */
    @NonNull
    public final ConstraintLayout runActionLayout;

    /**
     * The pause, resume and stop controls each have their own custom type, so callers get each
     * one's own API without casting.
     */
    @NonNull
    public final RunCenterButtonRelativeLayout runRunningPauseLayout;

    @NonNull
    public final RunResumeButtonRelativeLayout runRunningResumeLayout;

    @NonNull
    public final RunStopButtonRelativeLayout runRunningStopLayout;

    /**
     * Typed as RunRoundProgressBar; it is found by its own id, independent of the stop layout
     * field.
     */
    @NonNull
    public final RunRoundProgressBar runningStopPb;

    @NonNull
    public final LinearLayout strideRatePopular;

    @NonNull
    public final CustomTitleView titleView;

    /**
     * The four bpm choices are separate fields in the same order as their ids, 150, 180, 200 and
     * more.
     */
    @NonNull
    public final TextView tvBpm150;

    @NonNull
    public final TextView tvBpm180;

    @NonNull
    public final TextView tvBpm200;

    @NonNull
    public final TextView tvBpmMore;

    /**
     * Each statistic has a value view and a matching title view stored as neighbouring fields,
     * such as tvJoggingCalorie and tvJoggingCalorieTitle.
     */
    @NonNull
    public final TextView tvJoggingCalorie;

    @NonNull
    public final TextView tvJoggingCalorieTitle;

    @NonNull
    public final TextView tvJoggingDistance;

    @NonNull
    public final TextView tvJoggingDistanceTitle;

    @NonNull
    public final TextView tvJoggingDurationProgress;

    @NonNull
    public final TextView tvJoggingPace;

    @NonNull
    public final TextView tvJoggingPaceTitle;

    /**
     * The percent text is a separate field from the duration text, so a caller can update either
     * one alone.
     */
    @NonNull
    public final TextView tvJoggingProgressPercent;

    @NonNull
    public final TextView tvJoggingStep;

    @NonNull
    public final TextView tvJoggingStepTitle;

    @NonNull
    public final TextView tvJoggingStrideRate;

    @NonNull
    public final TextView tvJoggingTargetInfo;

    /**
     * Assigns each checked reference once; the parameter order must match the argument order in
     * bind, because most parameters share a type and the compiler cannot catch two being swapped.
     */
    private ActivityJoggingTrainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivJoggingLeftFoot, @NonNull ImageView ivJoggingRightFoot,
            @NonNull JoggingProgressView joggingProgressView,
            @NonNull GeneralRoundConstraintLayout joggingTrainLayout,
            @NonNull ConstraintLayout runActionLayout,
            @NonNull RunCenterButtonRelativeLayout runRunningPauseLayout,
            @NonNull RunResumeButtonRelativeLayout runRunningResumeLayout,
            @NonNull RunStopButtonRelativeLayout runRunningStopLayout,
            @NonNull RunRoundProgressBar runningStopPb, @NonNull LinearLayout strideRatePopular,
            @NonNull CustomTitleView titleView, @NonNull TextView tvBpm150,
            @NonNull TextView tvBpm180, @NonNull TextView tvBpm200, @NonNull TextView tvBpmMore,
            @NonNull TextView tvJoggingCalorie, @NonNull TextView tvJoggingCalorieTitle,
            @NonNull TextView tvJoggingDistance, @NonNull TextView tvJoggingDistanceTitle,
            @NonNull TextView tvJoggingDurationProgress, @NonNull TextView tvJoggingPace,
            @NonNull TextView tvJoggingPaceTitle, @NonNull TextView tvJoggingProgressPercent,
            @NonNull TextView tvJoggingStep, @NonNull TextView tvJoggingStepTitle,
            @NonNull TextView tvJoggingStrideRate, @NonNull TextView tvJoggingTargetInfo) {
        this.rootView = rootView;
        this.ivJoggingLeftFoot = ivJoggingLeftFoot;
        this.ivJoggingRightFoot = ivJoggingRightFoot;
        this.joggingProgressView = joggingProgressView;
        this.joggingTrainLayout = joggingTrainLayout;
        this.runActionLayout = runActionLayout;
        this.runRunningPauseLayout = runRunningPauseLayout;
        this.runRunningResumeLayout = runRunningResumeLayout;
        this.runRunningStopLayout = runRunningStopLayout;
        this.runningStopPb = runningStopPb;
        this.strideRatePopular = strideRatePopular;
        this.titleView = titleView;
        this.tvBpm150 = tvBpm150;
        this.tvBpm180 = tvBpm180;
        this.tvBpm200 = tvBpm200;
        this.tvBpmMore = tvBpmMore;
        this.tvJoggingCalorie = tvJoggingCalorie;
        this.tvJoggingCalorieTitle = tvJoggingCalorieTitle;
        this.tvJoggingDistance = tvJoggingDistance;
        this.tvJoggingDistanceTitle = tvJoggingDistanceTitle;
        this.tvJoggingDurationProgress = tvJoggingDurationProgress;
        this.tvJoggingPace = tvJoggingPace;
        this.tvJoggingPaceTitle = tvJoggingPaceTitle;
        this.tvJoggingProgressPercent = tvJoggingProgressPercent;
        this.tvJoggingStep = tvJoggingStep;
        this.tvJoggingStepTitle = tvJoggingStepTitle;
        this.tvJoggingStrideRate = tvJoggingStrideRate;
        this.tvJoggingTargetInfo = tvJoggingTargetInfo;
    }

    /**
     * Returns the same root on every call; an activity would normally pass this to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand that inflates without a parent, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityJoggingTrainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed whenever attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityJoggingTrainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: passing true would make LayoutInflater return the
        // parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_jogging_train, parent, false);
        // Attaching by hand after inflating keeps the parent's layout params on the root and still
        // returns the layout root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with ClassCastException when rootView is not a ConstraintLayout, and with
     * NullPointerException when any of the twenty-seven children is absent.
     */
    @NonNull
    public static ActivityJoggingTrainBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        // A failed lookup jumps past the constructor call to the error code, with id still holding
        // the id of the view that failed.
        missingId: {
            // Lookups follow declaration order, so only the first absent view is reported; if both
            // the left foot image and the step text are missing, the message names
            // iv_jogging_left_foot.
            id = R.id.iv_jogging_left_foot;
            ImageView ivJoggingLeftFoot = ViewBindings.findChildViewById(rootView, id);
            if (ivJoggingLeftFoot == null) {
                break missingId;
            }

            id = R.id.iv_jogging_right_foot;
            ImageView ivJoggingRightFoot = ViewBindings.findChildViewById(rootView, id);
            if (ivJoggingRightFoot == null) {
                break missingId;
            }

            id = R.id.jogging_progress_view;
            JoggingProgressView joggingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (joggingProgressView == null) {
                break missingId;
            }

            id = R.id.jogging_train_layout;
            GeneralRoundConstraintLayout joggingTrainLayout = ViewBindings.findChildViewById(rootView, id);
            if (joggingTrainLayout == null) {
                break missingId;
            }

            // findChildViewById searches the children of rootView, so this inner layout is found
            // there and not mistaken for the root, which is also a ConstraintLayout.
            id = R.id.run_action_layout;
            ConstraintLayout runActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (runActionLayout == null) {
                break missingId;
            }

            // The pause, resume and stop layouts are three separate lookups, so each must be
            // present in the layout even when only one is meant to be visible.
            id = R.id.run_running_pause_layout;
            RunCenterButtonRelativeLayout runRunningPauseLayout = ViewBindings.findChildViewById(rootView, id);
            if (runRunningPauseLayout == null) {
                break missingId;
            }

            id = R.id.run_running_resume_layout;
            RunResumeButtonRelativeLayout runRunningResumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (runRunningResumeLayout == null) {
                break missingId;
            }

            id = R.id.run_running_stop_layout;
            RunStopButtonRelativeLayout runRunningStopLayout = ViewBindings.findChildViewById(rootView, id);
            if (runRunningStopLayout == null) {
                break missingId;
            }

            // A wrong declared class for this id fails at the assignment with ClassCastException,
            // not through the missing-id path.
            id = R.id.running_stop_pb;
            RunRoundProgressBar runningStopPb = ViewBindings.findChildViewById(rootView, id);
            if (runningStopPb == null) {
                break missingId;
            }

            id = R.id.stride_rate_popular;
            LinearLayout strideRatePopular = ViewBindings.findChildViewById(rootView, id);
            if (strideRatePopular == null) {
                break missingId;
            }

            id = R.id.title_view;
            CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_bpm_150;
            TextView tvBpm150 = ViewBindings.findChildViewById(rootView, id);
            if (tvBpm150 == null) {
                break missingId;
            }

            id = R.id.tv_bpm_180;
            TextView tvBpm180 = ViewBindings.findChildViewById(rootView, id);
            if (tvBpm180 == null) {
                break missingId;
            }

            id = R.id.tv_bpm_200;
            TextView tvBpm200 = ViewBindings.findChildViewById(rootView, id);
            if (tvBpm200 == null) {
                break missingId;
            }

            id = R.id.tv_bpm_more;
            TextView tvBpmMore = ViewBindings.findChildViewById(rootView, id);
            if (tvBpmMore == null) {
                break missingId;
            }

            // The value and title views of each statistic are checked one after the other, so a
            // missing title is reported before any later statistic is checked.
            id = R.id.tv_jogging_calorie;
            TextView tvJoggingCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingCalorie == null) {
                break missingId;
            }

            id = R.id.tv_jogging_calorie_title;
            TextView tvJoggingCalorieTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingCalorieTitle == null) {
                break missingId;
            }

            id = R.id.tv_jogging_distance;
            TextView tvJoggingDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingDistance == null) {
                break missingId;
            }

            id = R.id.tv_jogging_distance_title;
            TextView tvJoggingDistanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingDistanceTitle == null) {
                break missingId;
            }

            id = R.id.tv_jogging_duration_progress;
            TextView tvJoggingDurationProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingDurationProgress == null) {
                break missingId;
            }

            id = R.id.tv_jogging_pace;
            TextView tvJoggingPace = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingPace == null) {
                break missingId;
            }

            id = R.id.tv_jogging_pace_title;
            TextView tvJoggingPaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingPaceTitle == null) {
                break missingId;
            }

            id = R.id.tv_jogging_progress_percent;
            TextView tvJoggingProgressPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingProgressPercent == null) {
                break missingId;
            }

            id = R.id.tv_jogging_step;
            TextView tvJoggingStep = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingStep == null) {
                break missingId;
            }

            id = R.id.tv_jogging_step_title;
            TextView tvJoggingStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingStepTitle == null) {
                break missingId;
            }

            id = R.id.tv_jogging_stride_rate;
            TextView tvJoggingStrideRate = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingStrideRate == null) {
                break missingId;
            }

            // This is the last lookup; reaching the next line means every required view was found.
            id = R.id.tv_jogging_target_info;
            TextView tvJoggingTargetInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvJoggingTargetInfo == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly; because many of them
            // are TextViews, a swap would still compile but would bind the wrong views to the
            // wrong fields.
            return new ActivityJoggingTrainBinding((ConstraintLayout) rootView, ivJoggingLeftFoot,
                    ivJoggingRightFoot, joggingProgressView, joggingTrainLayout, runActionLayout,
                    runRunningPauseLayout, runRunningResumeLayout, runRunningStopLayout,
                    runningStopPb, strideRatePopular, titleView, tvBpm150, tvBpm180, tvBpm200,
                    tvBpmMore, tvJoggingCalorie, tvJoggingCalorieTitle, tvJoggingDistance,
                    tvJoggingDistanceTitle, tvJoggingDurationProgress, tvJoggingPace,
                    tvJoggingPaceTitle, tvJoggingProgressPercent, tvJoggingStep, tvJoggingStepTitle,
                    tvJoggingStrideRate, tvJoggingTargetInfo);
        }
        // getResourceName converts the numeric id into a readable package:id/entry name for the
        // exception message; it is called only on failure, so successful binds pay nothing for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
