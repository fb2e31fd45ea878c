/*
 * Wraps the view tree of the activity_rope_setting layout and exposes twelve of its child views as
 * public final fields, so callers reach them without their own findViewById calls. Both inflate
 * overloads read the layout and then pass the new root to bind. bind can also be called directly
 * on a tree that was inflated elsewhere. bind looks up every required ID under the root, stops at
 * the first one that is absent, and throws NullPointerException naming it, so a returned instance
 * always has every field set. Instances hold no other state, and their references never change
 * after construction.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityRopeSettingBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot; typed as ConstraintLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout dailyTarget;

    @NonNull
    public final TextView dailyTargetTv;

    @NonNull
    public final TextView deleteTv;

    @NonNull
    public final LinearLayout deviceName;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final LinearLayout settingBattery;

    @NonNull
    public final TextView settingBatteryTv;

    @NonNull
    public final TextView settingDeviceNameTv;

    @NonNull
    public final LinearLayout settingUpdate;

    @NonNull
    public final LinearLayout settingUseHelp;

    @NonNull
    public final CustomTitleView title;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after each
     * argument has been checked for null.
     */
    private ActivityRopeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dailyTarget,
            @NonNull TextView dailyTargetTv, @NonNull TextView deleteTv, @NonNull LinearLayout deviceName,
            @NonNull LinearLayout nameLayout, @NonNull TextView nameTv, @NonNull LinearLayout settingBattery,
            @NonNull TextView settingBatteryTv, @NonNull TextView settingDeviceNameTv,
            @NonNull LinearLayout settingUpdate, @NonNull LinearLayout settingUseHelp,
            @NonNull CustomTitleView title) {
        this.rootView = rootView;
        this.dailyTarget = dailyTarget;
        this.dailyTargetTv = dailyTargetTv;
        this.deleteTv = deleteTv;
        this.deviceName = deviceName;
        this.nameLayout = nameLayout;
        this.nameTv = nameTv;
        this.settingBattery = settingBattery;
        this.settingBatteryTv = settingBatteryTv;
        this.settingDeviceNameTv = settingDeviceNameTv;
        this.settingUpdate = settingUpdate;
        this.settingUseHelp = settingUseHelp;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received, on every call.
        return rootView;
    }

    @NonNull
    public static ActivityRopeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must place getRoot() into a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRopeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because the inflater would otherwise return parent instead of
        // the layout's own root, and bind must receive that root. Passing parent still lets the
        // inflater build layout params that suit it.
        View root = inflater.inflate(R.layout.activity_rope_setting, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException; the one-argument overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRopeSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view is reported by name.
        int id;
        // A break leaves this labeled block with id still holding the ID that failed, skipping the
        // return. Reaching the return means all twelve lookups found a view.
        missingId: {
            id = R.id.daily_target;
            // findViewById searches the root and all of its descendants, so a view nested at any
            // depth is found.
            LinearLayout dailyTarget = rootView.findViewById(id);
            if (dailyTarget == null) {
                break missingId;
            }

            id = R.id.daily_target_tv;
            TextView dailyTargetTv = rootView.findViewById(id);
            if (dailyTargetTv == null) {
                break missingId;
            }

            id = R.id.deleteTv;
            TextView deleteTv = rootView.findViewById(id);
            if (deleteTv == null) {
                break missingId;
            }

            id = R.id.device_name;
            LinearLayout deviceName = rootView.findViewById(id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.setting_battery;
            LinearLayout settingBattery = rootView.findViewById(id);
            if (settingBattery == null) {
                break missingId;
            }

            id = R.id.setting_battery_tv;
            TextView settingBatteryTv = rootView.findViewById(id);
            if (settingBatteryTv == null) {
                break missingId;
            }

            id = R.id.setting_device_name_tv;
            TextView settingDeviceNameTv = rootView.findViewById(id);
            if (settingDeviceNameTv == null) {
                break missingId;
            }

            id = R.id.setting_update;
            LinearLayout settingUpdate = rootView.findViewById(id);
            if (settingUpdate == null) {
                break missingId;
            }

            id = R.id.setting_use_help;
            LinearLayout settingUseHelp = rootView.findViewById(id);
            if (settingUseHelp == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTitleView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind is given a root that is not a
            // ConstraintLayout; it runs only after every lookup has succeeded.
            return new ActivityRopeSettingBinding((ConstraintLayout) rootView, dailyTarget,
                    dailyTargetTv, deleteTv, deviceName, nameLayout, nameTv, settingBattery,
                    settingBatteryTv, settingDeviceNameTv, settingUpdate, settingUseHelp, title);
        }
        // getResourceName returns the package:type/entry form, so a missing daily_target produces
        // a message ending in id/daily_target.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
