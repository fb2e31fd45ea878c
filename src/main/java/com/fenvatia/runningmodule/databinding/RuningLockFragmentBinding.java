/*
 * Binds the views of the runing_lock_fragment layout to typed fields, so callers can reach them
 * without doing their own lookups. The inflate overloads inflate that layout, optionally add it to
 * a parent, and pass the root to bind. bind looks up each required child by id in a fixed order.
 * It either builds the binding through the private constructor or throws an exception that names
 * the first id it could not find. Every field is final and assigned once, so a binding is a fixed
 * snapshot of one inflated view tree. getRoot returns the RelativeLayout at the top of that tree.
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

/**
 * Implements the androidx ViewBinding contract, whose only required member is getRoot. Instances
 * exist only through bind or inflate, because the constructor is private.
 */
public final class RuningLockFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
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
    public final LinearLayout runLockRootlayout;
    @NonNull
    public final TextView runRightInfoTitle;
    @NonNull
    public final TextView runRightInfoValue;
    @NonNull
    public final RelativeLayout runRunningMapLayout;
    @NonNull
    public final RelativeLayout runRunningMapTargetLayout;
    @NonNull
    public final RelativeLayout runRunningSettingLayout;
    @NonNull
    public final RelativeLayout runRunninginfoLayout;
    @NonNull
    public final View runShadeView;
    @NonNull
    public final LinearLayout runSlideCenterLayout;
    @NonNull
    public final TextView runSlideTv;
    @NonNull
    public final TextView runSpeedValue;
    @NonNull
    public final ColorArcProgressBar runningArcPb;
    @NonNull
    public final RelativeLayout runningFreeLayout;
    @NonNull
    public final RelativeLayout runningGpsStatusLy;
    @NonNull
    public final RelativeLayout runningTargetLayout;
    @NonNull
    public final TextView runningTargetStateTv;
    @NonNull
    public final ImageView runningTrophyImg;
    @NonNull
    public final TextView runningUnit;

    private RuningLockFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout gpsLayout, @NonNull TextView progressTargetUnit, @NonNull TextView progressTargetValue, @NonNull LinearLayout runCenterAllLayout, @NonNull TextView runCenterInfoTitle, @NonNull TextView runCenterInfoValue, @NonNull TextView runFreeCenterInfoValue, @NonNull ImageView runFreeModelImg, @NonNull TextView runGpsStatusDesc, @NonNull ImageView runGpsStatusImg, @NonNull LinearLayout runLockRootlayout, @NonNull TextView runRightInfoTitle, @NonNull TextView runRightInfoValue, @NonNull RelativeLayout runRunningMapLayout, @NonNull RelativeLayout runRunningMapTargetLayout, @NonNull RelativeLayout runRunningSettingLayout, @NonNull RelativeLayout runRunninginfoLayout, @NonNull View runShadeView, @NonNull LinearLayout runSlideCenterLayout, @NonNull TextView runSlideTv, @NonNull TextView runSpeedValue, @NonNull ColorArcProgressBar runningArcPb, @NonNull RelativeLayout runningFreeLayout, @NonNull RelativeLayout runningGpsStatusLy, @NonNull RelativeLayout runningTargetLayout, @NonNull TextView runningTargetStateTv, @NonNull ImageView runningTrophyImg, @NonNull TextView runningUnit) {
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
        this.runLockRootlayout = runLockRootlayout;
        this.runRightInfoTitle = runRightInfoTitle;
        this.runRightInfoValue = runRightInfoValue;
        this.runRunningMapLayout = runRunningMapLayout;
        this.runRunningMapTargetLayout = runRunningMapTargetLayout;
        this.runRunningSettingLayout = runRunningSettingLayout;
        this.runRunninginfoLayout = runRunninginfoLayout;
        this.runShadeView = runShadeView;
        this.runSlideCenterLayout = runSlideCenterLayout;
        this.runSlideTv = runSlideTv;
        this.runSpeedValue = runSpeedValue;
        this.runningArcPb = runningArcPb;
        this.runningFreeLayout = runningFreeLayout;
        this.runningGpsStatusLy = runningGpsStatusLy;
        this.runningTargetLayout = runningTargetLayout;
        this.runningTargetStateTv = runningTargetStateTv;
        this.runningTrophyImg = runningTrophyImg;
        this.runningUnit = runningUnit;
    }

    /**
     * Walks the tree under view and collects the 28 required children. Each lookup sits inside the
     * null check of the one before it, so the first id that is absent stops the walk. The children
     * are checked in field order, starting with gps_layout and ending with running_unit.
     */
    @NonNull
    public static RuningLockFragmentBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress. It is reassigned before each
        // findViewById, so when a check fails, control skips every later block and reaches the
        // throw with i still naming the failing id.
        int i = R.id.gps_layout;
        // findViewById searches view and all its descendants. If the id exists but belongs to
        // another view type, the cast throws ClassCastException instead of reaching the null
        // branch.
        LinearLayout gpsLayout = (LinearLayout) view.findViewById(i);
        if (gpsLayout != null) {
            i = R.id.progress_target_unit;
            TextView progressTargetUnit = (TextView) view.findViewById(i);
            if (progressTargetUnit != null) {
                i = R.id.progress_target_value;
                TextView progressTargetValue = (TextView) view.findViewById(i);
                if (progressTargetValue != null) {
                    i = R.id.run_center_all_layout;
                    LinearLayout runCenterAllLayout = (LinearLayout) view.findViewById(i);
                    if (runCenterAllLayout != null) {
                        i = R.id.run_center_info_title;
                        TextView runCenterInfoTitle = (TextView) view.findViewById(i);
                        if (runCenterInfoTitle != null) {
                            i = R.id.run_center_info_value;
                            TextView runCenterInfoValue = (TextView) view.findViewById(i);
                            if (runCenterInfoValue != null) {
                                i = R.id.run_free_center_info_value;
                                TextView runFreeCenterInfoValue = (TextView) view.findViewById(i);
                                if (runFreeCenterInfoValue != null) {
                                    i = R.id.run_free_model_img;
                                    ImageView runFreeModelImg = (ImageView) view.findViewById(i);
                                    if (runFreeModelImg != null) {
                                        i = R.id.run_gps_status_desc;
                                        TextView runGpsStatusDesc = (TextView) view.findViewById(i);
                                        if (runGpsStatusDesc != null) {
                                            i = R.id.run_gps_status_img;
                                            ImageView runGpsStatusImg = (ImageView) view.findViewById(i);
                                            if (runGpsStatusImg != null) {
                                                i = R.id.run_lock_rootlayout;
                                                LinearLayout runLockRootlayout = (LinearLayout) view.findViewById(i);
                                                if (runLockRootlayout != null) {
                                                    i = R.id.run_right_info_title;
                                                    TextView runRightInfoTitle = (TextView) view.findViewById(i);
                                                    if (runRightInfoTitle != null) {
                                                        i = R.id.run_right_info_value;
                                                        TextView runRightInfoValue = (TextView) view.findViewById(i);
                                                        if (runRightInfoValue != null) {
                                                            i = R.id.run_running_map_layout;
                                                            RelativeLayout runRunningMapLayout = (RelativeLayout) view.findViewById(i);
                                                            if (runRunningMapLayout != null) {
                                                                i = R.id.run_running_map_target_layout;
                                                                RelativeLayout runRunningMapTargetLayout = (RelativeLayout) view.findViewById(i);
                                                                if (runRunningMapTargetLayout != null) {
                                                                    i = R.id.run_running_setting_layout;
                                                                    RelativeLayout runRunningSettingLayout = (RelativeLayout) view.findViewById(i);
                                                                    if (runRunningSettingLayout != null) {
                                                                        i = R.id.run_runninginfo_layout;
                                                                        RelativeLayout runRunninginfoLayout = (RelativeLayout) view.findViewById(i);
                                                                        if (runRunninginfoLayout != null) {
                                                                            i = R.id.run_shade_view;
                                                                            // No cast here, so this lookup fails only when the
                                                                            // id is absent, never because of the view's type.
                                                                            View runShadeView = view.findViewById(i);
                                                                            if (runShadeView != null) {
                                                                                i = R.id.run_slide_center_layout;
                                                                                LinearLayout runSlideCenterLayout = (LinearLayout) view.findViewById(i);
                                                                                if (runSlideCenterLayout != null) {
                                                                                    i = R.id.run_slide_tv;
                                                                                    TextView runSlideTv = (TextView) view.findViewById(i);
                                                                                    if (runSlideTv != null) {
                                                                                        i = R.id.run_speed_value;
                                                                                        TextView runSpeedValue = (TextView) view.findViewById(i);
                                                                                        if (runSpeedValue != null) {
                                                                                            i = R.id.running_arc_pb;
                                                                                            // If running_arc_pb is on an ordinary view rather
                                                                                            // than a ColorArcProgressBar, this cast throws
                                                                                            // ClassCastException before the null check.
                                                                                            ColorArcProgressBar runningArcPb = (ColorArcProgressBar) view.findViewById(i);
                                                                                            if (runningArcPb != null) {
                                                                                                i = R.id.running_free_layout;
                                                                                                RelativeLayout runningFreeLayout = (RelativeLayout) view.findViewById(i);
                                                                                                if (runningFreeLayout != null) {
                                                                                                    i = R.id.running_gps_status_ly;
                                                                                                    RelativeLayout runningGpsStatusLy = (RelativeLayout) view.findViewById(i);
                                                                                                    if (runningGpsStatusLy != null) {
                                                                                                        i = R.id.running_target_layout;
                                                                                                        RelativeLayout runningTargetLayout = (RelativeLayout) view.findViewById(i);
                                                                                                        if (runningTargetLayout != null) {
                                                                                                            i = R.id.running_target_state_tv;
                                                                                                            TextView runningTargetStateTv = (TextView) view.findViewById(i);
                                                                                                            if (runningTargetStateTv != null) {
                                                                                                                i = R.id.running_trophy_img;
                                                                                                                ImageView runningTrophyImg = (ImageView) view.findViewById(i);
                                                                                                                if (runningTrophyImg != null) {
                                                                                                                    i = R.id.running_unit;
                                                                                                                    TextView runningUnit = (TextView) view.findViewById(i);
                                                                                                                    if (runningUnit != null) {
                                                                                                                        // The root itself is cast to RelativeLayout only at
                                                                                                                        // this point. A layout whose top view is another
                                                                                                                        // type finds all 28 children and then fails here
                                                                                                                        // with ClassCastException.
                                                                                                                        return new RuningLockFragmentBinding((RelativeLayout) view, gpsLayout, progressTargetUnit, progressTargetValue,
                                                                                                                                runCenterAllLayout, runCenterInfoTitle, runCenterInfoValue, runFreeCenterInfoValue, runFreeModelImg, runGpsStatusDesc, runGpsStatusImg,
                                                                                                                                runLockRootlayout, runRightInfoTitle, runRightInfoValue, runRunningMapLayout, runRunningMapTargetLayout, runRunningSettingLayout, runRunninginfoLayout,
                                                                                                                                runShadeView, runSlideCenterLayout, runSlideTv, runSpeedValue, runningArcPb, runningFreeLayout, runningGpsStatusLy,
                                                                                                                                runningTargetLayout, runningTargetStateTv, runningTrophyImg, runningUnit);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if progress_target_value is
        // absent, gps_layout and progress_target_unit pass, i is set to
        // R.id.progress_target_value, and its null result drops control here. The message then
        // carries that id's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent. The inflated root gets no parent-supplied layout params and
     * is not attached to anything.
     */
    @NonNull
    public static RuningLockFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RuningLockFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // attachToRoot is false because attaching is done explicitly below, and that keeps the
        // returned root equal to the layout's own top view.
        View root = layoutInflater.inflate(R.layout.runing_lock_fragment, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding runs after any attach, so a layout missing a required id has already been added
        // to the parent by the time bind throws.
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout that bind received, which is also the view inflate added to
     * the parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
