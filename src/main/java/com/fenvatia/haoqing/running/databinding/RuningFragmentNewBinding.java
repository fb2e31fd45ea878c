/*
 * Gives typed access to the views of the runing_fragment_new layout. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up 37 required children by ID,
 * casts each to its expected class, and passes them with the root to the private constructor.
 * Callers then reach the views through the public final fields, and the tree's root through
 * getRoot. If any of those IDs is absent, bind throws instead of returning, so no instance ever
 * exists with a null field; each call to bind yields a new object over the tree it is given.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ColorArcProgressBar;
import com.fenvatia.haoqing.running.activity.run.view.RunCenterButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunImageView;
import com.fenvatia.haoqing.running.activity.run.view.RunResumeButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunRoundProgressBar;
import com.fenvatia.haoqing.running.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunUnLockRelativeLayout;
import com.fenvatia.haoqing.running.activity.view.RunRalleVioView;

/**
 * Implements ViewBinding so callers can treat it like any other binding and get the root through
 * getRoot; it holds only references to views that already exist and creates none of them itself.
 */
public final class RuningFragmentNewBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is the same object bind received, cast
     * to ConstraintLayout, so the layout's top-level element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is final and assigned once in the constructor, and bind checks each
     * one for null before constructing, so a binding never has a null field. The binding keeps
     * strong references to all of these views, so keeping it alive also keeps the whole tree
     * reachable.
     */
    @NonNull
    public final LinearLayout gpsLayout;

    @NonNull
    public final ImageView ivRunFlipFoldBg;

    @NonNull
    public final TextView progressTargetUnit;

    @NonNull
    public final TextView progressTargetValue;

    @NonNull
    public final ConstraintLayout runActionLayout;

    @NonNull
    public final LinearLayout runCenterAllLayout;

    @NonNull
    public final TextView runCenterInfoTitle;

    @NonNull
    public final TextView runCenterInfoValue;

    /**
     * Typed as the project view class RunRalleVioView, so the element with this ID in the layout
     * must be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final RunRalleVioView runFlipRecordView;

    @NonNull
    public final TextView runFreeCenterInfoValue;

    @NonNull
    public final ImageView runFreeModelImg;

    @NonNull
    public final TextView runGpsStatusDesc;

    @NonNull
    public final ImageView runGpsStatusImg;

    @NonNull
    public final ConstraintLayout runRealInfoLayout;

    @NonNull
    public final TextView runRightInfoTitle;

    @NonNull
    public final TextView runRightInfoValue;

    /**
     * Declared as RunImageView, not a layout class, so only the RunImageView API is available
     * through this field despite its name.
     */
    @NonNull
    public final RunImageView runRunningLockLayout;

    @NonNull
    public final RelativeLayout runRunningMapLayout;

    @NonNull
    public final RelativeLayout runRunningMapTargetLayout;

    /**
     * The pause, resume, stop and unlock fields use four distinct project view classes; each
     * element in the layout must be of the matching class for bind's cast to succeed.
     */
    @NonNull
    public final RunCenterButtonRelativeLayout runRunningPauseLayout;

    @NonNull
    public final RunResumeButtonRelativeLayout runRunningResumeLayout;

    @NonNull
    public final RelativeLayout runRunningSettingLayout;

    @NonNull
    public final RunStopButtonRelativeLayout runRunningStopLayout;

    @NonNull
    public final RunUnLockRelativeLayout runRunningUnlockLayout;

    @NonNull
    public final RelativeLayout runRunninginfoLayout;

    /**
     * Kept as a plain View, so bind applies no cast here and any element type with this ID is
     * accepted.
     */
    @NonNull
    public final View runShadeView;

    @NonNull
    public final TextView runSpeedValue;

    /**
     * ColorArcProgressBar comes from the shared ui.view package, unlike the Run-prefixed classes,
     * which come from the running activity's view package.
     */
    @NonNull
    public final ColorArcProgressBar runningArcPb;

    @NonNull
    public final RelativeLayout runningFreeLayout;

    @NonNull
    public final RelativeLayout runningGpsStatusLy;

    /**
     * This field and runningUnlockPb share the RunRoundProgressBar class but are bound to two
     * different IDs, so they are separate view instances.
     */
    @NonNull
    public final RunRoundProgressBar runningStopPb;

    @NonNull
    public final RelativeLayout runningTargetLayout;

    @NonNull
    public final TextView runningTargetStateTv;

    @NonNull
    public final ImageView runningTrophyImg;

    @NonNull
    public final TextView runningUnit;

    @NonNull
    public final RunRoundProgressBar runningUnlockPb;

    @NonNull
    public final TextView tvRunTrackFlipTip;

    /**
     * Private, so bind is the only way to create an instance, and every argument reaching it has
     * already passed bind's null check.
     */
    private RuningFragmentNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout gpsLayout,
            @NonNull ImageView ivRunFlipFoldBg, @NonNull TextView progressTargetUnit,
            @NonNull TextView progressTargetValue, @NonNull ConstraintLayout runActionLayout,
            @NonNull LinearLayout runCenterAllLayout, @NonNull TextView runCenterInfoTitle,
            @NonNull TextView runCenterInfoValue, @NonNull RunRalleVioView runFlipRecordView,
            @NonNull TextView runFreeCenterInfoValue, @NonNull ImageView runFreeModelImg,
            @NonNull TextView runGpsStatusDesc, @NonNull ImageView runGpsStatusImg,
            @NonNull ConstraintLayout runRealInfoLayout, @NonNull TextView runRightInfoTitle,
            @NonNull TextView runRightInfoValue, @NonNull RunImageView runRunningLockLayout,
            @NonNull RelativeLayout runRunningMapLayout, @NonNull RelativeLayout runRunningMapTargetLayout,
            @NonNull RunCenterButtonRelativeLayout runRunningPauseLayout,
            @NonNull RunResumeButtonRelativeLayout runRunningResumeLayout,
            @NonNull RelativeLayout runRunningSettingLayout, @NonNull RunStopButtonRelativeLayout runRunningStopLayout,
            @NonNull RunUnLockRelativeLayout runRunningUnlockLayout, @NonNull RelativeLayout runRunninginfoLayout,
            @NonNull View runShadeView, @NonNull TextView runSpeedValue, @NonNull ColorArcProgressBar runningArcPb,
            @NonNull RelativeLayout runningFreeLayout, @NonNull RelativeLayout runningGpsStatusLy,
            @NonNull RunRoundProgressBar runningStopPb, @NonNull RelativeLayout runningTargetLayout,
            @NonNull TextView runningTargetStateTv, @NonNull ImageView runningTrophyImg, @NonNull TextView runningUnit,
            @NonNull RunRoundProgressBar runningUnlockPb, @NonNull TextView tvRunTrackFlipTip) {
        // Plain field assignment in the same order as the parameters; no view is copied, wrapped
        // or changed.
        this.rootView = rootView;
        this.gpsLayout = gpsLayout;
        this.ivRunFlipFoldBg = ivRunFlipFoldBg;
        this.progressTargetUnit = progressTargetUnit;
        this.progressTargetValue = progressTargetValue;
        this.runActionLayout = runActionLayout;
        this.runCenterAllLayout = runCenterAllLayout;
        this.runCenterInfoTitle = runCenterInfoTitle;
        this.runCenterInfoValue = runCenterInfoValue;
        this.runFlipRecordView = runFlipRecordView;
        this.runFreeCenterInfoValue = runFreeCenterInfoValue;
        this.runFreeModelImg = runFreeModelImg;
        this.runGpsStatusDesc = runGpsStatusDesc;
        this.runGpsStatusImg = runGpsStatusImg;
        this.runRealInfoLayout = runRealInfoLayout;
        this.runRightInfoTitle = runRightInfoTitle;
        this.runRightInfoValue = runRightInfoValue;
        this.runRunningLockLayout = runRunningLockLayout;
        this.runRunningMapLayout = runRunningMapLayout;
        this.runRunningMapTargetLayout = runRunningMapTargetLayout;
        this.runRunningPauseLayout = runRunningPauseLayout;
        this.runRunningResumeLayout = runRunningResumeLayout;
        this.runRunningSettingLayout = runRunningSettingLayout;
        this.runRunningStopLayout = runRunningStopLayout;
        this.runRunningUnlockLayout = runRunningUnlockLayout;
        this.runRunninginfoLayout = runRunninginfoLayout;
        this.runShadeView = runShadeView;
        this.runSpeedValue = runSpeedValue;
        this.runningArcPb = runningArcPb;
        this.runningFreeLayout = runningFreeLayout;
        this.runningGpsStatusLy = runningGpsStatusLy;
        this.runningStopPb = runningStopPb;
        this.runningTargetLayout = runningTargetLayout;
        this.runningTargetStateTv = runningTargetStateTv;
        this.runningTrophyImg = runningTrophyImg;
        this.runningUnit = runningUnit;
        this.runningUnlockPb = runningUnlockPb;
        this.tvRunTrackFlipTip = tvRunTrackFlipTip;
    }

    /**
     * Returns the ConstraintLayout that bind was given, which is the view a caller attaches or
     * returns from a fragment's view creation.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with a null parent and no attaching. With no
     * parent, the root gets no layout params generated from a container.
     */
    @NonNull
    public static RuningFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly to add the
     * root.
     */
    @NonNull
    public static RuningFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attaching, even when the caller asked for it. Passing parent
        // still lets the inflater build layout params suited to that container, but the view is
        // not added here.
        View root = inflater.inflate(R.layout.runing_fragment_new, parent, false);
        // Attaching is done by hand after inflation so that the returned root is always the
        // inflated layout itself. A true attach flag passed to the inflater would return the
        // parent instead.
        if (attachToParent) {
            // Adds the root with the layout params produced during inflation; with attachToParent
            // false the caller must add it later or the views stay off-screen.
            parent.addView(root);
        }
        // Binding runs after any addView, so the lookups search the finished inflated tree;
        // attaching does not change which children are found.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as it holds every required ID. A wrong
     * element class for any ID makes a cast throw ClassCastException rather than the missing-ID
     * error.
     */
    @NonNull
    public static RuningFragmentNewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup leave with a single break. Because id is
        // updated just before each lookup, it still holds the ID that failed when control reaches
        // the error path after the block.
        missingId: {
            // Lookups follow the same order as the constructor parameters. The first absent ID
            // stops the search, so later absent IDs go unreported until the earlier one is fixed.
            id = R.id.gps_layout;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and returns null when nothing matches. The cast is applied only
            // to a non-null result.
            LinearLayout gpsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gpsLayout == null) {
                // Exits the labeled block at once. No later lookup runs, and no binding object is
                // created for this tree.
                break missingId;
            }
            id = R.id.iv_run_flip_fold_bg;
            ImageView ivRunFlipFoldBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRunFlipFoldBg == null) {
                break missingId;
            }
            id = R.id.progress_target_unit;
            TextView progressTargetUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressTargetUnit == null) {
                break missingId;
            }
            id = R.id.progress_target_value;
            TextView progressTargetValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressTargetValue == null) {
                break missingId;
            }
            id = R.id.run_action_layout;
            ConstraintLayout runActionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (runActionLayout == null) {
                break missingId;
            }
            id = R.id.run_center_all_layout;
            LinearLayout runCenterAllLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (runCenterAllLayout == null) {
                break missingId;
            }
            id = R.id.run_center_info_title;
            TextView runCenterInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runCenterInfoTitle == null) {
                break missingId;
            }
            id = R.id.run_center_info_value;
            TextView runCenterInfoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runCenterInfoValue == null) {
                break missingId;
            }
            id = R.id.run_flip_record_view;
            RunRalleVioView runFlipRecordView = (RunRalleVioView) ViewBindings.findChildViewById(rootView, id);
            if (runFlipRecordView == null) {
                break missingId;
            }
            id = R.id.run_free_center_info_value;
            TextView runFreeCenterInfoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runFreeCenterInfoValue == null) {
                break missingId;
            }
            id = R.id.run_free_model_img;
            ImageView runFreeModelImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (runFreeModelImg == null) {
                break missingId;
            }
            id = R.id.run_gps_status_desc;
            TextView runGpsStatusDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runGpsStatusDesc == null) {
                break missingId;
            }
            id = R.id.run_gps_status_img;
            ImageView runGpsStatusImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (runGpsStatusImg == null) {
                break missingId;
            }
            id = R.id.run_real_info_layout;
            ConstraintLayout runRealInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (runRealInfoLayout == null) {
                break missingId;
            }
            id = R.id.run_right_info_title;
            TextView runRightInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runRightInfoTitle == null) {
                break missingId;
            }
            id = R.id.run_right_info_value;
            TextView runRightInfoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runRightInfoValue == null) {
                break missingId;
            }
            id = R.id.run_running_lock_layout;
            RunImageView runRunningLockLayout = (RunImageView) ViewBindings.findChildViewById(rootView, id);
            if (runRunningLockLayout == null) {
                break missingId;
            }
            id = R.id.run_running_map_layout;
            RelativeLayout runRunningMapLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runRunningMapLayout == null) {
                break missingId;
            }
            id = R.id.run_running_map_target_layout;
            RelativeLayout runRunningMapTargetLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runRunningMapTargetLayout == null) {
                break missingId;
            }
            id = R.id.run_running_pause_layout;
            RunCenterButtonRelativeLayout runRunningPauseLayout = (RunCenterButtonRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runRunningPauseLayout == null) {
                break missingId;
            }
            id = R.id.run_running_resume_layout;
            RunResumeButtonRelativeLayout runRunningResumeLayout = (RunResumeButtonRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runRunningResumeLayout == null) {
                break missingId;
            }
            id = R.id.run_running_setting_layout;
            RelativeLayout runRunningSettingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runRunningSettingLayout == null) {
                break missingId;
            }
            id = R.id.run_running_stop_layout;
            RunStopButtonRelativeLayout runRunningStopLayout = (RunStopButtonRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runRunningStopLayout == null) {
                break missingId;
            }
            id = R.id.run_running_unlock_layout;
            RunUnLockRelativeLayout runRunningUnlockLayout = (RunUnLockRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runRunningUnlockLayout == null) {
                break missingId;
            }
            id = R.id.run_runninginfo_layout;
            RelativeLayout runRunninginfoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runRunninginfoLayout == null) {
                break missingId;
            }
            // Fetched without a cast, matching the plain View field type.
            id = R.id.run_shade_view;
            View runShadeView = ViewBindings.findChildViewById(rootView, id);
            if (runShadeView == null) {
                break missingId;
            }
            id = R.id.run_speed_value;
            TextView runSpeedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runSpeedValue == null) {
                break missingId;
            }
            id = R.id.running_arc_pb;
            ColorArcProgressBar runningArcPb = (ColorArcProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (runningArcPb == null) {
                break missingId;
            }
            id = R.id.running_free_layout;
            RelativeLayout runningFreeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runningFreeLayout == null) {
                break missingId;
            }
            id = R.id.running_gps_status_ly;
            RelativeLayout runningGpsStatusLy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runningGpsStatusLy == null) {
                break missingId;
            }
            id = R.id.running_stop_pb;
            RunRoundProgressBar runningStopPb = (RunRoundProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (runningStopPb == null) {
                break missingId;
            }
            id = R.id.running_target_layout;
            RelativeLayout runningTargetLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (runningTargetLayout == null) {
                break missingId;
            }
            id = R.id.running_target_state_tv;
            TextView runningTargetStateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runningTargetStateTv == null) {
                break missingId;
            }
            id = R.id.running_trophy_img;
            ImageView runningTrophyImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (runningTrophyImg == null) {
                break missingId;
            }
            id = R.id.running_unit;
            TextView runningUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runningUnit == null) {
                break missingId;
            }
            id = R.id.running_unlock_pb;
            RunRoundProgressBar runningUnlockPb = (RunRoundProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (runningUnlockPb == null) {
                break missingId;
            }
            // Last required lookup; once it passes, all 37 children are known to be non-null.
            id = R.id.tv_run_track_flip_tip;
            TextView tvRunTrackFlipTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunTrackFlipTip == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root is cast to ConstraintLayout
            // here, so a root of any other class throws ClassCastException at this point instead.
            return new RuningFragmentNewBinding((ConstraintLayout) rootView, gpsLayout,
                    ivRunFlipFoldBg, progressTargetUnit, progressTargetValue, runActionLayout,
                    runCenterAllLayout, runCenterInfoTitle, runCenterInfoValue, runFlipRecordView,
                    runFreeCenterInfoValue, runFreeModelImg, runGpsStatusDesc, runGpsStatusImg,
                    runRealInfoLayout, runRightInfoTitle, runRightInfoValue, runRunningLockLayout,
                    runRunningMapLayout, runRunningMapTargetLayout, runRunningPauseLayout,
                    runRunningResumeLayout, runRunningSettingLayout, runRunningStopLayout,
                    runRunningUnlockLayout, runRunninginfoLayout, runShadeView, runSpeedValue,
                    runningArcPb, runningFreeLayout, runningGpsStatusLy, runningStopPb,
                    runningTargetLayout, runningTargetStateTv, runningTrophyImg, runningUnit,
                    runningUnlockPb, tvRunTrackFlipTip);
        }
        // getResourceName returns the full "package:type/entry" name, for example
        // "<package>:id/run_speed_value" when that ID is the first one absent. This step runs only
        // after a break, so id always holds the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException with the resource name appended. Callers that catch
        // this see the first absent ID only, not the full list.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
