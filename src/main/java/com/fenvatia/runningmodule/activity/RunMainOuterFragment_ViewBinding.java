/*
 * Connects the fragment's fields to views in the inflated layout and sends clicks from four views
 * to viewClick, each through a DebouncingOnClickListener. Each clickable view is kept in a field
 * so that unbind can remove its listener. unbind nulls every bound field and listener; calling it
 * a second time throws.
 */
package com.fenvatia.runningmodule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import org.libpag.PAGView;

public class RunMainOuterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a repeated call.
     */
    private RunMainOuterFragment target;

    /**
     * These fields hold the views that received click listeners, so unbind can detach them.
     */
    private View view2131427749;
    private View view2131427750;
    private View view2131427770;
    private View view2131427771;

    @UiThread
    public RunMainOuterFragment_ViewBinding(final RunMainOuterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, so every bound view must
        // exist in it.
        target.allInfolayout = Utils.findRequiredViewAsType(source, R.id.run_all_info_layout, "field 'allInfolayout'", ConstraintLayout.class);
        // run_main_control is both a field and a click target, so it is looked up once, cast for
        // the field, and stored for unbind.
        view = Utils.findRequiredView(source, R.id.run_main_control, "field 'controllayout' and method 'viewClick'");
        target.controllayout = Utils.castView(view, R.id.run_main_control, "field 'controllayout'", RelativeLayout.class);
        view2131427749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.mRunDistanceTv = Utils.findRequiredViewAsType(source, R.id.run_distance, "field 'mRunDistanceTv'", TextView.class);
        target.runPreImg = Utils.findRequiredViewAsType(source, R.id.runPreImg, "field 'runPreImg'", ImageView.class);
        target.runAfterImg = Utils.findRequiredViewAsType(source, R.id.runAfterImg, "field 'runAfterImg'", ImageView.class);
        target.activityLayout = Utils.findRequiredViewAsType(source, R.id.activityLayout, "field 'activityLayout'", ConstraintLayout.class);
        target.activityImg = Utils.findRequiredViewAsType(source, R.id.activityImg, "field 'activityImg'", ImageDraweeView.class);
        target.activityCloseImg = Utils.findRequiredViewAsType(source, R.id.activityCloseImg, "field 'activityCloseImg'", ImageView.class);
        target.activityTv = Utils.findRequiredViewAsType(source, R.id.activityText, "field 'activityTv'", TextView.class);
        target.articleRv = Utils.findRequiredViewAsType(source, R.id.articleRv, "field 'articleRv'", RecyclerView.class);
        target.runImg = Utils.findRequiredViewAsType(source, R.id.runImg, "field 'runImg'", PAGView.class);
        target.articleTitle = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitle'", TextView.class);
        // The other three click targets are not fields of the fragment; they are held here only
        // for unbind.
        view = Utils.findRequiredView(source, R.id.run_set_target_layout, "method 'viewClick'");
        view2131427770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.run_main_gohistory, "method 'viewClick'");
        view2131427771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.run_set_setting_layout, "method 'viewClick'");
        view2131427750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RunMainOuterFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets null checks in the fragment, such as the one on runImg in
        // onDestroy, treat the views as gone.
        target.allInfolayout = null;
        target.controllayout = null;
        target.mRunDistanceTv = null;
        target.runPreImg = null;
        target.runAfterImg = null;
        target.activityLayout = null;
        target.activityImg = null;
        target.activityCloseImg = null;
        target.activityTv = null;
        target.articleRv = null;
        target.runImg = null;
        target.articleTitle = null;

        // Each listener reaches the fragment through target, so removing it drops that link from
        // the view.
        view2131427749.setOnClickListener(null);
        view2131427749 = null;
        view2131427770.setOnClickListener(null);
        view2131427770 = null;
        view2131427771.setOnClickListener(null);
        view2131427771 = null;
        view2131427750.setOnClickListener(null);
        view2131427750 = null;
    }
}
