/*
 * Binding for DeviceRenameActivity. The constructor assigns the activity's three view fields from
 * the source view and attaches a debouncing click listener on the clear icon that calls
 * clearInput. unbind nulls those fields and removes the listener, and a second call throws.
 */
package com.fenvatia.scale.ui.activity.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class DeviceRenameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private DeviceRenameActivity target;
    /**
     * Held only so unbind can detach its click listener.
     */
    private View clearInputView;

    @UiThread
    public DeviceRenameActivity_ViewBinding(DeviceRenameActivity target) {
        // Uses the window's decor view as the root to bind from.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceRenameActivity_ViewBinding(final DeviceRenameActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.f(source, R.id.title_view, "field 'mTitleView'", CustomTitleView.class);
        target.mDeviceNameTv = Utils.f(source, R.id.et_device_name, "field 'mDeviceNameTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClear' and method 'clearInput'");
        target.mIvClear = Utils.c(view, R.id.iv_clear_input, "field 'mIvClear'", ImageView.class);
        clearInputView = view;
        // The debouncing listener sits in front of the activity's own ClickUtils check in
        // clearInput.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearInput();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceRenameActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.mDeviceNameTv = null;
        target.mIvClear = null;

        // Removing the listener drops its reference to the activity.
        clearInputView.setOnClickListener(null);
        clearInputView = null;
    }
}
