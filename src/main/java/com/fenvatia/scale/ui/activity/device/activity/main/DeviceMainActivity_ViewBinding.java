/*
 * Binds the device screen's thirteen views to fields of DeviceMainActivity and clears them again.
 * The fields are the title bar, the empty-state image, layout and button, the recommend row, the
 * equipment, scale and used-but-not-bound sections with their lists, and the info area. Every view
 * is required, so a layout missing any of these ids, or holding one with the wrong type, fails at
 * bind time instead of leaving a null field. unbind may be called only once.
 */
package com.fenvatia.scale.ui.activity.device.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public class DeviceMainActivity_ViewBinding implements Unbinder {

    private DeviceMainActivity target;

    @UiThread
    public DeviceMainActivity_ViewBinding(DeviceMainActivity target) {
        // Searches the whole window's decor view, so the activity's content layout must already be
        // inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceMainActivity_ViewBinding(DeviceMainActivity target, View source) {
        // The target is kept so that unbind can clear the same activity's fields later.
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or has another type. The quoted field
        // name appears in that error so the failing binding can be found.
        target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'",
                MainTitleLayout.class);

        target.mNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_no_device, "field 'mNoDeviceImg'",
                ImageView.class);


        // The three empty-state views are bound together. showNoDevices toggles the image and
        // layout, and initData adds the button's click listener.
        target.noDeviceLayout = Utils.findRequiredViewAsType(source, R.id.device_main_no_device_layout, "field 'noDeviceLayout'",
                LinearLayout.class);

        target.noDeviceBtn = Utils.findRequiredViewAsType(source, R.id.device_main_no_device_add_btn, "field 'noDeviceBtn'",
                GeneralRoundConstraintLayout.class);

        // The recommend RecyclerView and its enclosing layout are bound separately. The layout's
        // height also feeds the info-area sizing in onWindowFocusChanged.
        target.recommendRv = Utils.findRequiredViewAsType(source, R.id.device_main_recommend_rv, "field 'recommendRv'",
                RecyclerView.class);

        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.device_main_recommend_layout, "field 'recommendLayout'",
                LinearLayout.class);

        // Each bound-device section has a layout and a RecyclerView. The show methods toggle the
        // layout, while the list holds the adapter.
        target.equipmentBindLayout = Utils.findRequiredViewAsType(source, R.id.device_main_equipment_bind_layout, "field 'equipmentBindLayout'",
                LinearLayout.class);

        target.equipmentBindRv = Utils.findRequiredViewAsType(source, R.id.device_main_equipment_bind_rv, "field 'equipmentBindRv'",
                RecyclerView.class);

        target.scaleBindRv = Utils.findRequiredViewAsType(source, R.id.device_main_scale_bind_rv, "field 'scaleBindRv'",
                RecyclerView.class);

        target.scaleBindLayout = Utils.findRequiredViewAsType(source, R.id.device_main_scale_bind_layout, "field 'scaleBindLayout'",
                LinearLayout.class);

        // This section is hidden or shown by showUsedNotBind according to the product ids it
        // receives.
        target.usedButNotBindLayout = Utils.findRequiredViewAsType(source, R.id.device_main_used_but_not_bind_layout, "field 'usedButNotBindLayout'",
                LinearLayout.class);

        // The info area whose minimum height the activity sets once its window first gains focus.
        target.deviceInfoLayout = Utils.findRequiredViewAsType(source, R.id.device_main_info_layout, "field 'deviceInfoLayout'",
                LinearLayout.class);

        target.usedUnbindRv = Utils.findRequiredViewAsType(source, R.id.device_main_used_unbind_rv, "field 'usedUnbindRv'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceMainActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen view fields are cleared so the activity no longer refers to its views after
        // unbinding.
        target.mMainTitleLayout = null;
        target.mNoDeviceImg = null;
        target.noDeviceLayout = null;
        target.noDeviceBtn = null;
        target.recommendRv = null;
        target.recommendLayout = null;
        target.equipmentBindLayout = null;
        target.equipmentBindRv = null;
        target.scaleBindRv = null;
        target.scaleBindLayout = null;
        target.usedButNotBindLayout = null;
        target.deviceInfoLayout = null;
        target.usedUnbindRv = null;
    }
}
