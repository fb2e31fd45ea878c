/*
 * Butter Knife binding for RunOneTargetFragment. It fills the radio group and the two text views
 * with Utils.c results for their ids, and attaches click listeners that call saveTarget and
 * onInpunTargetClickEvent. The two clickable views are kept so unbind can detach their listeners
 * after nulling the fragment's fields.
 */
package com.fenvatia.runningmodule.activity.target.fragment;
import app.running.target.RunOneTargetFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.activity.target.view.RunFlowRadioGroup;

public class RunOneTargetFragment_ViewBinding implements Unbinder {

    private RunOneTargetFragment target;

    /**
     * Held only so unbind can remove the click listeners; unbind assumes both were set by the
     * constructor.
     */
    private View viewSetTarget;
    private View viewSaveTarget;

    @UiThread
    public RunOneTargetFragment_ViewBinding(final RunOneTargetFragment target, View source) {
        this.target = target;

        View view;
        target.radioGroup = Utils.c(source, R.id.run_target_frg, "field 'radioGroup'", RunFlowRadioGroup.class);
        target.targetValue = Utils.c(source, R.id.run_target_value, "field 'targetValue'", TextView.class);
        target.targetUnitValue = Utils.c(source, R.id.run_target_unit, "field 'targetUnitValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.run_target_saveandgo_btn, "method 'saveTarget'");
        viewSaveTarget = view;
        // DebouncingOnClickListener ignores a repeat click until the previous one has been
        // released on the main thread, in addition to the fragment's own isSaving guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveTarget();
            }
        });
        view = Utils.findRequiredView(source, R.id.run_set_target_layout, "method 'onInpunTargetClickEvent'");
        viewSetTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInpunTargetClickEvent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RunOneTargetFragment target = this.target;
        // A second unbind throws because target is cleared first. Removing the listeners stops the
        // kept views from calling into the fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.radioGroup = null;
        target.targetValue = null;
        target.targetUnitValue = null;

        viewSaveTarget.setOnClickListener(null);
        viewSaveTarget = null;
        viewSetTarget.setOnClickListener(null);
        viewSetTarget = null;
    }
}
