/*
 * Binds this activity's title layout and group RecyclerView to its fields and clears them again.
 * The one-argument constructor looks the views up in the window's decor view, so the content
 * layout must already be set. unbind may be called only once.
 */
package com.fenvatia.scale.ui.activity.device.activity.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;

public class DeviceGroupListActivity_ViewBinding implements Unbinder {

    private DeviceGroupListActivity target;

    @UiThread
    public DeviceGroupListActivity_ViewBinding(DeviceGroupListActivity target) {
        // Uses the whole window as the search root, so it works only after the activity's layout
        // has been inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceGroupListActivity_ViewBinding(DeviceGroupListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted field name is used in that error message.
        target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'",
                MainTitleLayout.class);

        target.deviceGroupsRv = Utils.findRequiredViewAsType(source, R.id.device_group_list_rv, "field 'deviceGroupsRv'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceGroupListActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the activity no longer refers to views that are gone.
        target.mMainTitleLayout = null;
        target.deviceGroupsRv = null;

    }
}
