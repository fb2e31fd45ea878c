/*
 * Connects a running screen's activity to its layout. The constructor fills twelve of the
 * activity's view fields, each tied to a resource id in the source view, and gives four views a
 * click listener that passes the click to the activity's viewClick. Those four clickable views are
 * also kept here, because unbind has to remove their listeners later. unbind clears the activity's
 * fields and the listeners, and it can run only once, since a second call throws. Binding and
 * unbinding are marked for the UI thread.
 */
package com.fenvatia.runningmodule.activity;
import com.fenvatia.haoqing.running.activity.RunMainActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class RunMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value here means the bindings have already been released.
     */
    private RunMainActivity target;
    /**
     * Views whose click listeners this binding set; they are kept only so unbind can detach those
     * listeners.
     */
    private View viewGoHistory;
    private View viewMainControl;
    private View viewRecommendLayout;
    private View viewSetTargetLayout;

    @UiThread
    public RunMainActivity_ViewBinding(RunMainActivity target) {
        // With no explicit source, views are taken from the activity window's decor view, which
        // holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RunMainActivity_ViewBinding(final RunMainActivity target, View source) {
        this.target = target;
        target.customTitleView = Utils.c(source, R.id.run_title, "field 'customTitleView'", CustomTitleView.class);
        target.allInfolayout = Utils.c(source, R.id.run_all_info_layout, "field 'allInfolayout'", RelativeLayout.class);
        View view = Utils.a(source, R.id.run_main_control, "field 'controllayout' and method 'viewClick'");
        target.controllayout = Utils.a(view, R.id.run_main_control, "field 'controllayout'", RelativeLayout.class);
        this.viewMainControl = view;
        // All four listeners pass the clicked view to the same viewClick, so the activity must
        // tell the buttons apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        View view2 = Utils.a(source, R.id.run_recommend_layout, "field 'recommendlayout' and method 'viewClick'");
        target.recommendlayout = Utils.a(view2, R.id.run_recommend_layout, "field 'recommendlayout'", FrameLayout.class);
        this.viewRecommendLayout = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        target.mMapView = Utils.c(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mRunDistanceTv = Utils.c(source, R.id.run_distance, "field 'mRunDistanceTv'", TextView.class);
        target.mRunTimeTv = Utils.c(source, R.id.run_time, "field 'mRunTimeTv'", TextView.class);
        target.mRunCaloryTv = Utils.c(source, R.id.run_calory, "field 'mRunCaloryTv'", TextView.class);
        target.mCourseLayout = Utils.c(source, R.id.course_layout, "field 'mCourseLayout'", LinearLayout.class);
        target.mCourseIv = Utils.c(source, R.id.run_recommend_img, "field 'mCourseIv'", ImageDraweeView.class);
        target.mCurseNameIv = Utils.c(source, R.id.run_recommend_title, "field 'mCurseNameIv'", TextView.class);
        target.mCurseTimeIv = Utils.c(source, R.id.run_recommend_time, "field 'mCurseTimeIv'", TextView.class);
        // The target and history views only get a click handler; the activity has no field for
        // either of them.
        View view3 = Utils.a(source, R.id.run_set_target_layout, "method 'viewClick'");
        this.viewSetTargetLayout = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        View view4 = Utils.a(source, R.id.run_main_gohistory, "method 'viewClick'");
        this.viewGoHistory = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RunMainActivity target = this.target;
        // A null target means unbind already ran, and failing loudly here catches a double
        // release.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later call stop at the check above.
        this.target = null;
        target.customTitleView = null;
        target.allInfolayout = null;
        target.controllayout = null;
        target.recommendlayout = null;
        target.mMapView = null;
        target.mRunDistanceTv = null;
        target.mRunTimeTv = null;
        target.mRunCaloryTv = null;
        target.mCourseLayout = null;
        target.mCourseIv = null;
        target.mCurseNameIv = null;
        target.mCurseTimeIv = null;
        // Each listener is removed before its reference is dropped, so the released views no
        // longer call back into the activity.
        this.viewMainControl.setOnClickListener(null);
        this.viewMainControl = null;
        this.viewRecommendLayout.setOnClickListener(null);
        this.viewRecommendLayout = null;
        this.viewSetTargetLayout.setOnClickListener(null);
        this.viewSetTargetLayout = null;
        this.viewGoHistory.setOnClickListener(null);
        this.viewGoHistory = null;
    }
}
