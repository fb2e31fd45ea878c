/*
 * Butter Knife view binding for RunTargetActivity. The constructor fills the tab layout and view
 * pager fields with the Utils.c results for their two ids under the source view. unbind sets both
 * fields back to null.
 */
package com.fenvatia.runningmodule.activity.target;
import com.fenvatia.haoqing.running.activity.target.RunTargetActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RunTargetActivity_ViewBinding implements Unbinder {
    private RunTargetActivity target;

    @UiThread
    public RunTargetActivity_ViewBinding(RunTargetActivity target) {
        // Uses the window's decor view as the source, so both ids must already be in the
        // activity's window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RunTargetActivity_ViewBinding(RunTargetActivity target, View source) {
        this.target = target;
        target.tabLayout = Utils.c(source, R.id.run_target_tab_layout, "field 'tabLayout'", LinearLayout.class);
        target.deviceViewpager = Utils.c(source, R.id.run_target_viewpager_content, "field 'deviceViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RunTargetActivity target = this.target;
        // Binding may be cleared only once: target is nulled before the fields, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.deviceViewpager = null;
    }
}
