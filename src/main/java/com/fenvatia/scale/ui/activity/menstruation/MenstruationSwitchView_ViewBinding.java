/*
 * Binds MenstruationSwitchView's three fields to views found under a root view. By default that
 * root is the view itself, because it inflates its layout into itself. unbind nulls the fields and
 * throws if called twice.
 */
package com.fenvatia.scale.ui.activity.menstruation;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class MenstruationSwitchView_ViewBinding implements Unbinder {
    private MenstruationSwitchView target;

    @UiThread
    public MenstruationSwitchView_ViewBinding(MenstruationSwitchView target) {
        this(target, target);
    }

    @UiThread
    public MenstruationSwitchView_ViewBinding(MenstruationSwitchView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the found view is not the stated
        // type.
        target.start_value = Utils.findRequiredViewAsType(source, R.id.switch_start_text, "field 'start_value'", TextView.class);
        target.end_value = Utils.findRequiredViewAsType(source, R.id.switch_end_text, "field 'end_value'", TextView.class);
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_start, "field 'aSwitch'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenstruationSwitchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.start_value = null;
        target.end_value = null;
        target.aSwitch = null;
    }
}
