/*
 * Binds the thirty-two views of the runing_fragment_new layout to typed final fields, with the
 * layout's root held privately as a RelativeLayout. The inflate overloads inflate without
 * attaching, add the root to a parent when asked, and pass it to bind. bind looks up each id in a
 * fixed order, casting each view to its declared type, and calls the private constructor only
 * after all of them succeed. Several fields use custom view classes, so the layout must declare
 * those classes or subclasses at the matching ids, or bind fails with a ClassCastException. A
 * missing id aborts with a NullPointerException that names it.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ColorArcProgressBar;
import com.fenvatia.haoqing.running.activity.run.view.RunCenterButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunImageView;
import com.fenvatia.haoqing.running.activity.run.view.RunResumeButtonRelativeLayout;
import com.fenvatia.runningmodule.activity.run.view.RunRoundProgressBar;
import com.fenvatia.haoqing.running.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.runningmodule.activity.run.view.RunUnLockRelativeLayout;

/**
 * This class only looks up and stores views; it sets no values, visibility or listeners on any of
 * them.
 */
public final class RuningFragmentNewBinding implements ViewBinding {

    /**
     * Private; read it through getRoot, which is typed as RelativeLayout to match the cast on the
     * root in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and set once from bind, and none can be null, because bind
     * stops before construction when any lookup fails.
     */
    @NonNull
    public final LinearLayout gpsLayout;

    @NonNull
    public final TextView progressTargetUnit;

    @NonNull
    public final TextView progressTargetValue;

    @NonNull
    public final LinearLayout runCenterAllLayout;

    @NonNull
    public final TextView runCenterInfoTitle;

    @NonNull
    public final TextView runCenterInfoValue;

    @NonNull
    public final TextView runFreeCenterInfoValue;

    @NonNull
    public final ImageView runFreeModelImg;

    @NonNull
    public final TextView runGpsStatusDesc;

    @NonNull
    public final ImageView runGpsStatusImg;

    @NonNull
    public final TextView runRightInfoTitle;

    @NonNull
    public final TextView runRightInfoValue;

    /**
     * Declared as RunImageView, not a layout class; bind casts the run_running_lock_layout view to
     * that type, so the id must name a RunImageView.
     */
    @NonNull
    public final RunImageView runRunningLockLayout;

    @NonNull
    public final RelativeLayout runRunningMapLayout;

    @NonNull
    public final RelativeLayout runRunningMapTargetLayout;

    /**
     * runRunningPauseLayout, runRunningResumeLayout, runRunningStopLayout and
     * runRunningUnlockLayout each use a distinct custom class, and bind casts each to its own
     * class, so swapping the view types between these ids throws a ClassCastException.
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
     * Plain View, so bind accepts any view type under run_shade_view and checks only that it
     * exists.
     */
    @NonNull
    public final View runShadeView;

    @NonNull
    public final TextView runSpeedValue;

    @NonNull
    public final ColorArcProgressBar runningArcPb;

    @NonNull
    public final RelativeLayout runningFreeLayout;

    @NonNull
    public final RelativeLayout runningGpsStatusLy;

    /**
     * runningStopPb and runningUnlockPb share the RunRoundProgressBar type but are distinct views,
     * found under running_stop_pb and running_unlock_pb.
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

    /**
     * Private, so every instance comes from bind with all thirty-two views found; the arguments
     * follow the same order as the lookups in bind.
     */
    private RuningFragmentNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout gpsLayout,
            @NonNull TextView progressTargetUnit, @NonNull TextView progressTargetValue,
            @NonNull LinearLayout runCenterAllLayout, @NonNull TextView runCenterInfoTitle,
            @NonNull TextView runCenterInfoValue, @NonNull TextView runFreeCenterInfoValue,
            @NonNull ImageView runFreeModelImg, @NonNull TextView runGpsStatusDesc,
            @NonNull ImageView runGpsStatusImg, @NonNull TextView runRightInfoTitle,
            @NonNull TextView runRightInfoValue, @NonNull RunImageView runRunningLockLayout,
            @NonNull RelativeLayout runRunningMapLayout, @NonNull RelativeLayout runRunningMapTargetLayout,
            @NonNull RunCenterButtonRelativeLayout runRunningPauseLayout,
            @NonNull RunResumeButtonRelativeLayout runRunningResumeLayout,
            @NonNull RelativeLayout runRunningSettingLayout,
            @NonNull RunStopButtonRelativeLayout runRunningStopLayout,
            @NonNull RunUnLockRelativeLayout runRunningUnlockLayout,
            @NonNull RelativeLayout runRunninginfoLayout, @NonNull View runShadeView,
            @NonNull TextView runSpeedValue, @NonNull ColorArcProgressBar runningArcPb,
            @NonNull RelativeLayout runningFreeLayout, @NonNull RelativeLayout runningGpsStatusLy,
            @NonNull RunRoundProgressBar runningStopPb, @NonNull RelativeLayout runningTargetLayout,
            @NonNull TextView runningTargetStateTv, @NonNull ImageView runningTrophyImg,
            @NonNull TextView runningUnit, @NonNull RunRoundProgressBar runningUnlockPb) {
        this.rootView = rootView;
        this.gpsLayout = gpsLayout;
        this.progressTargetUnit = progressTargetUnit;
        this.progressTargetValue = progressTargetValue;
        this.runCenterAllLayout = runCenterAllLayout;
        this.runCenterInfoTitle = runCenterInfoTitle;
        this.runCenterInfoValue = runCenterInfoValue;
        this.runFreeCenterInfoValue = runFreeCenterInfoValue;
        this.runFreeModelImg = runFreeModelImg;
        this.runGpsStatusDesc = runGpsStatusDesc;
        this.runGpsStatusImg = runGpsStatusImg;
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
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root that was handed to bind, with no new lookup.
        return rootView;
    }

    @NonNull
    public static RuningFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached and the XML root's layout
        // params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RuningFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded: the inflater always gets false, so it returns the
        // layout's root rather than the parent, while a non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.runing_fragment_new, parent, false);
        // Attaching happens here by hand; a null parent with attachToParent true makes addView
        // throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing or mistyped view throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static RuningFragmentNewBinding bind(@NonNull View rootView) {
        // Updated before each lookup; after a break it holds the id that was not found, which the
        // error path turns into a name.
        int id;
        // Every failed null check breaks out of this block, skipping the constructor call and
        // falling through to the exception below.
        missingId: {
            // The order decides which id is reported: if run_gps_status_desc and running_unit are
            // both missing, the first eight lookups pass, the ninth breaks, and only
            // run_gps_status_desc is named.
            id = R.id.gps_layout;
            LinearLayout gpsLayout = (LinearLayout) rootView.findViewById(id);
            if (gpsLayout == null) {
                break missingId;
            }

            id = R.id.progress_target_unit;
            TextView progressTargetUnit = (TextView) rootView.findViewById(id);
            if (progressTargetUnit == null) {
                break missingId;
            }

            id = R.id.progress_target_value;
            TextView progressTargetValue = (TextView) rootView.findViewById(id);
            if (progressTargetValue == null) {
                break missingId;
            }

            id = R.id.run_center_all_layout;
            LinearLayout runCenterAllLayout = (LinearLayout) rootView.findViewById(id);
            if (runCenterAllLayout == null) {
                break missingId;
            }

            id = R.id.run_center_info_title;
            TextView runCenterInfoTitle = (TextView) rootView.findViewById(id);
            if (runCenterInfoTitle == null) {
                break missingId;
            }

            id = R.id.run_center_info_value;
            TextView runCenterInfoValue = (TextView) rootView.findViewById(id);
            if (runCenterInfoValue == null) {
                break missingId;
            }

            id = R.id.run_free_center_info_value;
            TextView runFreeCenterInfoValue = (TextView) rootView.findViewById(id);
            if (runFreeCenterInfoValue == null) {
                break missingId;
            }

            id = R.id.run_free_model_img;
            ImageView runFreeModelImg = (ImageView) rootView.findViewById(id);
            if (runFreeModelImg == null) {
                break missingId;
            }

            id = R.id.run_gps_status_desc;
            TextView runGpsStatusDesc = (TextView) rootView.findViewById(id);
            if (runGpsStatusDesc == null) {
                break missingId;
            }

            id = R.id.run_gps_status_img;
            ImageView runGpsStatusImg = (ImageView) rootView.findViewById(id);
            if (runGpsStatusImg == null) {
                break missingId;
            }

            id = R.id.run_right_info_title;
            TextView runRightInfoTitle = (TextView) rootView.findViewById(id);
            if (runRightInfoTitle == null) {
                break missingId;
            }

            id = R.id.run_right_info_value;
            TextView runRightInfoValue = (TextView) rootView.findViewById(id);
            if (runRightInfoValue == null) {
                break missingId;
            }

            // The cast runs before the null check, so a view of another type under this id throws
            // a ClassCastException rather than reaching the missing-id path; a null result casts
            // without error.
            id = R.id.run_running_lock_layout;
            RunImageView runRunningLockLayout = (RunImageView) rootView.findViewById(id);
            if (runRunningLockLayout == null) {
                break missingId;
            }

            id = R.id.run_running_map_layout;
            RelativeLayout runRunningMapLayout = (RelativeLayout) rootView.findViewById(id);
            if (runRunningMapLayout == null) {
                break missingId;
            }

            id = R.id.run_running_map_target_layout;
            RelativeLayout runRunningMapTargetLayout = (RelativeLayout) rootView.findViewById(id);
            if (runRunningMapTargetLayout == null) {
                break missingId;
            }

            id = R.id.run_running_pause_layout;
            // Casting to RunCenterButtonRelativeLayout means a plain RelativeLayout at
            // run_running_pause_layout fails here, even though it would satisfy an ordinary
            // RelativeLayout lookup.
            RunCenterButtonRelativeLayout runRunningPauseLayout = (RunCenterButtonRelativeLayout) rootView.findViewById(id);
            if (runRunningPauseLayout == null) {
                break missingId;
            }

            id = R.id.run_running_resume_layout;
            RunResumeButtonRelativeLayout runRunningResumeLayout = (RunResumeButtonRelativeLayout) rootView.findViewById(id);
            if (runRunningResumeLayout == null) {
                break missingId;
            }

            id = R.id.run_running_setting_layout;
            RelativeLayout runRunningSettingLayout = (RelativeLayout) rootView.findViewById(id);
            if (runRunningSettingLayout == null) {
                break missingId;
            }

            id = R.id.run_running_stop_layout;
            RunStopButtonRelativeLayout runRunningStopLayout = (RunStopButtonRelativeLayout) rootView.findViewById(id);
            if (runRunningStopLayout == null) {
                break missingId;
            }

            id = R.id.run_running_unlock_layout;
            RunUnLockRelativeLayout runRunningUnlockLayout = (RunUnLockRelativeLayout) rootView.findViewById(id);
            if (runRunningUnlockLayout == null) {
                break missingId;
            }

            id = R.id.run_runninginfo_layout;
            RelativeLayout runRunninginfoLayout = (RelativeLayout) rootView.findViewById(id);
            if (runRunninginfoLayout == null) {
                break missingId;
            }

            id = R.id.run_shade_view;
            // No cast here, because the field is a plain View; only the presence of the view is
            // checked.
            View runShadeView = rootView.findViewById(id);
            if (runShadeView == null) {
                break missingId;
            }

            id = R.id.run_speed_value;
            TextView runSpeedValue = (TextView) rootView.findViewById(id);
            if (runSpeedValue == null) {
                break missingId;
            }

            id = R.id.running_arc_pb;
            // The only lookup cast to ColorArcProgressBar; a stock progress bar under
            // running_arc_pb would fail this cast.
            ColorArcProgressBar runningArcPb = (ColorArcProgressBar) rootView.findViewById(id);
            if (runningArcPb == null) {
                break missingId;
            }

            id = R.id.running_free_layout;
            RelativeLayout runningFreeLayout = (RelativeLayout) rootView.findViewById(id);
            if (runningFreeLayout == null) {
                break missingId;
            }

            id = R.id.running_gps_status_ly;
            RelativeLayout runningGpsStatusLy = (RelativeLayout) rootView.findViewById(id);
            if (runningGpsStatusLy == null) {
                break missingId;
            }

            id = R.id.running_stop_pb;
            // Looked up separately from running_unlock_pb even though both share one type, so a
            // missing one is reported under its own id.
            RunRoundProgressBar runningStopPb = (RunRoundProgressBar) rootView.findViewById(id);
            if (runningStopPb == null) {
                break missingId;
            }

            id = R.id.running_target_layout;
            RelativeLayout runningTargetLayout = (RelativeLayout) rootView.findViewById(id);
            if (runningTargetLayout == null) {
                break missingId;
            }

            id = R.id.running_target_state_tv;
            TextView runningTargetStateTv = (TextView) rootView.findViewById(id);
            if (runningTargetStateTv == null) {
                break missingId;
            }

            id = R.id.running_trophy_img;
            ImageView runningTrophyImg = (ImageView) rootView.findViewById(id);
            if (runningTrophyImg == null) {
                break missingId;
            }

            id = R.id.running_unit;
            TextView runningUnit = (TextView) rootView.findViewById(id);
            if (runningUnit == null) {
                break missingId;
            }

            id = R.id.running_unlock_pb;
            RunRoundProgressBar runningUnlockPb = (RunRoundProgressBar) rootView.findViewById(id);
            if (runningUnlockPb == null) {
                break missingId;
            }

            // Reached only when all thirty-two lookups succeeded; the RelativeLayout cast on the
            // root is checked only now, after every child lookup.
            return new RuningFragmentNewBinding((RelativeLayout) rootView, gpsLayout,
                    progressTargetUnit, progressTargetValue, runCenterAllLayout, runCenterInfoTitle,
                    runCenterInfoValue, runFreeCenterInfoValue, runFreeModelImg, runGpsStatusDesc,
                    runGpsStatusImg, runRightInfoTitle, runRightInfoValue, runRunningLockLayout,
                    runRunningMapLayout, runRunningMapTargetLayout, runRunningPauseLayout,
                    runRunningResumeLayout, runRunningSettingLayout, runRunningStopLayout,
                    runRunningUnlockLayout, runRunninginfoLayout, runShadeView, runSpeedValue,
                    runningArcPb, runningFreeLayout, runningGpsStatusLy, runningStopPb,
                    runningTargetLayout, runningTargetStateTv, runningTrophyImg, runningUnit,
                    runningUnlockPb);
        }
        // Converts the first missing numeric id into its full package:id/entry resource name; in
        // the example above, the name ends in id/run_gps_status_desc.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view raises this same exception type, so the message, not the type, tells
        // which id was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
