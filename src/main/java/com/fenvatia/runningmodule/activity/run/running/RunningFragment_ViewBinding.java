/*
 * Connects a RunningFragment to the views of its layout and later undoes that link. The
 * constructor looks up each view under a given root by resource id, stores typed references in the
 * fragment's fields, and sends clicks on six controls to the fragment's single onViewClick
 * handler, which must tell them apart by the clicked view. unbind reverses each step, clearing the
 * fragment's fields and the six listeners, and may run only once per binding because a second call
 * throws.
 */
package com.fenvatia.runningmodule.activity.run.running;
import running2.RunningFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ColorArcProgressBar;
import com.fenvatia.haoqing.running.activity.run.view.RunCenterButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunImageView;
import com.fenvatia.haoqing.running.activity.run.view.RunResumeButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.runningmodule.activity.run.view.RunUnLockRelativeLayout;

/**
 * One instance serves one bind and unbind pair, holding the fragment and the six clickable views
 * in between.
 */
public class RunningFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind treats a null here as the sign that the
     * bindings were already cleared.
     */
    private RunningFragment fragment;
    /**
     * The six View fields exist so unbind can detach click listeners; map, map target and setting
     * have no matching fragment field, so these are the only references kept to them.
     */
    private View resumeLayoutView;
    private View pauseLayoutView;
    private View lockLayoutView;
    private View mapLayoutView;
    private View mapTargetLayoutView;
    private View settingLayoutView;

    /**
     * Every lookup is required: if an id is missing under source, or a view's class differs from
     * the field type, Butter Knife's Utils throws IllegalStateException, and the quoted
     * description names the field or method in that message.
     */
    @UiThread
    public RunningFragment_ViewBinding(final RunningFragment fragment, View source) {
        this.fragment = fragment;
        fragment.centerAllLayout = Utils.findRequiredViewAsType(source, R.id.run_center_all_layout, "field 'centerAllLayout'", LinearLayout.class);
        fragment.freeModelImg = Utils.findRequiredViewAsType(source, R.id.run_free_model_img, "field 'freeModelImg'", ImageView.class);
        fragment.freeLayout = Utils.findRequiredViewAsType(source, R.id.running_free_layout, "field 'freeLayout'", RelativeLayout.class);
        fragment.targetLayout = Utils.findRequiredViewAsType(source, R.id.running_target_layout, "field 'targetLayout'", RelativeLayout.class);
        fragment.arcProgressBar = Utils.findRequiredViewAsType(source, R.id.running_arc_pb, "field 'arcProgressBar'", ColorArcProgressBar.class);
        fragment.trophyImg = Utils.findRequiredViewAsType(source, R.id.running_trophy_img, "field 'trophyImg'", ImageView.class);
        fragment.speedValue = Utils.findRequiredViewAsType(source, R.id.run_speed_value, "field 'speedValue'", TextView.class);
        fragment.centerValue = Utils.findRequiredViewAsType(source, R.id.run_center_info_value, "field 'centerValue'", TextView.class);
        fragment.centerTitle = Utils.findRequiredViewAsType(source, R.id.run_center_info_title, "field 'centerTitle'", TextView.class);
        fragment.rightValue = Utils.findRequiredViewAsType(source, R.id.run_right_info_value, "field 'rightValue'", TextView.class);
        fragment.rightTitle = Utils.findRequiredViewAsType(source, R.id.run_right_info_title, "field 'rightTitle'", TextView.class);
        fragment.freeCenterValue = Utils.findRequiredViewAsType(source, R.id.run_free_center_info_value, "field 'freeCenterValue'", TextView.class);
        fragment.progressTargetValue = Utils.findRequiredViewAsType(source, R.id.progress_target_value, "field 'progressTargetValue'", TextView.class);
        fragment.progressTargetUnit = Utils.findRequiredViewAsType(source, R.id.progress_target_unit, "field 'progressTargetUnit'", TextView.class);
        fragment.stopLayout = Utils.findRequiredViewAsType(source, R.id.run_running_stop_layout, "field 'stopLayout'", RunStopButtonRelativeLayout.class);
        // Clickable views are first fetched untyped, so a missing view is reported against both
        // the field and onViewClick, then cast for the typed field; the untyped reference is what
        // gets the listener.
        View view = Utils.findRequiredView(source, R.id.run_running_resume_layout, "field 'resumeLayout' and method 'onViewClick'");
        fragment.resumeLayout = Utils.castView(view, R.id.run_running_resume_layout, "field 'resumeLayout'", RunResumeButtonRelativeLayout.class);
        this.resumeLayoutView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap on resume reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so onViewClick can branch on its id; all six listeners
                // call this same handler.
                fragment.onViewClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.run_running_pause_layout, "field 'pauseLayout' and method 'onViewClick'");
        fragment.pauseLayout = Utils.castView(view2, R.id.run_running_pause_layout, "field 'pauseLayout'", RunCenterButtonRelativeLayout.class);
        this.pauseLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClick(p0);
            }
        });
        fragment.unlockLayout = Utils.findRequiredViewAsType(source, R.id.run_running_unlock_layout, "field 'unlockLayout'", RunUnLockRelativeLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.run_running_lock_layout, "field 'lockLayou' and method 'onViewClick'");
        fragment.lockLayou = Utils.castView(view3, R.id.run_running_lock_layout, "field 'lockLayou'", RunImageView.class);
        this.lockLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClick(p0);
            }
        });
        // shadeView is bound as a plain View, so no class check is made on it.
        fragment.shadeView = Utils.findRequiredView(source, R.id.run_shade_view, "field 'shadeView'");
        fragment.progressTargetState = Utils.findRequiredViewAsType(source, R.id.running_target_state_tv, "field 'progressTargetState'", TextView.class);
        fragment.gpsStatusImg = Utils.findRequiredViewAsType(source, R.id.run_gps_status_img, "field 'gpsStatusImg'", ImageView.class);
        fragment.gpsStatusTv = Utils.findRequiredViewAsType(source, R.id.run_gps_status_desc, "field 'gpsStatusTv'", TextView.class);
        // Map, map target and setting are only click targets: no fragment field is filled, so the
        // fragment sees them only as the view passed to onViewClick.
        View view4 = Utils.findRequiredView(source, R.id.run_running_map_layout, "method 'onViewClick'");
        this.mapLayoutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.run_running_map_target_layout, "method 'onViewClick'");
        this.mapTargetLayoutView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.run_running_setting_layout, "method 'onViewClick'");
        this.settingLayoutView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClick(p0);
            }
        });
    }

    /**
     * Detaches the fragment from its views; overriding subclasses must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        RunningFragment fragment = this.fragment;
        // A second unbind finds fragment already null and throws rather than touching fields that
        // were already cleared.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding counts as unbound from this point on.
        this.fragment = null;
        fragment.centerAllLayout = null;
        fragment.freeModelImg = null;
        fragment.freeLayout = null;
        fragment.targetLayout = null;
        fragment.arcProgressBar = null;
        fragment.trophyImg = null;
        fragment.speedValue = null;
        fragment.centerValue = null;
        fragment.centerTitle = null;
        fragment.rightValue = null;
        fragment.rightTitle = null;
        fragment.freeCenterValue = null;
        fragment.progressTargetValue = null;
        fragment.progressTargetUnit = null;
        fragment.stopLayout = null;
        fragment.resumeLayout = null;
        fragment.pauseLayout = null;
        fragment.unlockLayout = null;
        fragment.lockLayou = null;
        fragment.shadeView = null;
        fragment.progressTargetState = null;
        fragment.gpsStatusImg = null;
        fragment.gpsStatusTv = null;
        // Removing each listener drops the fragment reference captured by the anonymous listener
        // that the view holds; each View field is nulled only after its listener is removed.
        this.resumeLayoutView.setOnClickListener(null);
        this.resumeLayoutView = null;
        this.pauseLayoutView.setOnClickListener(null);
        this.pauseLayoutView = null;
        this.lockLayoutView.setOnClickListener(null);
        this.lockLayoutView = null;
        this.mapLayoutView.setOnClickListener(null);
        this.mapLayoutView = null;
        this.mapTargetLayoutView.setOnClickListener(null);
        this.mapTargetLayoutView = null;
        this.settingLayoutView.setOnClickListener(null);
        this.settingLayoutView = null;
    }
}
