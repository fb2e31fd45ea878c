/*
 * Binding for a RunTargetIndicatorView: the constructor fills its tabName and tabIndex fields from
 * a source view, and unbind sets both fields back to null.
 */
package com.fenvatia.runningmodule.activity.target.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RunTargetIndicatorView_ViewBinding implements Unbinder {
    private RunTargetIndicatorView target;

    @UiThread
    public RunTargetIndicatorView_ViewBinding(RunTargetIndicatorView target) {
        // Uses the target itself as the source view, so both ids are looked up under the indicator
        // view.
        this(target, target);
    }

    @UiThread
    public RunTargetIndicatorView_ViewBinding(RunTargetIndicatorView target, View source) {
        this.target = target;

        target.tabName = Utils.c(source, R.id.run_target_tab_name, "field 'tabName'", TextView.class);
        target.tabIndex = Utils.c(source, R.id.run_target_tab_index, "field 'tabIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RunTargetIndicatorView target = this.target;
        // Each binding can be unbound once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabName = null;
        target.tabIndex = null;
    }
}
