/*
 * Wraps the item_assistant_push_setting row, a ConstraintLayout with a Switch and a label
 * TextView. inflate builds the row and hands it to bind, which requires both children by ID before
 * building the binding; callers then reach the Switch and label through the public fields.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemAssistantPushSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Switch switchPush;

    @NonNull
    public final TextView tvAssistantPushSettingItem;

    private ItemAssistantPushSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Switch switchPush, @NonNull TextView tvAssistantPushSettingItem) {
        this.rootView = rootView;
        this.switchPush = switchPush;
        this.tvAssistantPushSettingItem = tvAssistantPushSettingItem;
    }

    @NonNull
    public static ItemAssistantPushSettingBinding bind(@NonNull View view) {
        // The switch is looked up first, so when both children are missing the exception names
        // switch_push; id is reassigned before each lookup so the message always names the view
        // that failed.
        int id = R.id.switch_push;
        Switch switchView = (Switch) ViewBindings.findChildViewById(view, id);
        if (switchView != null) {
            id = R.id.tv_assistant_push_setting_item;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ItemAssistantPushSettingBinding((ConstraintLayout) view, switchView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAssistantPushSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssistantPushSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the binding always wraps the inflated row, never the parent;
        // the row joins the parent only through addView when z is true, which needs a non-null
        // parent.
        View inflate = layoutInflater.inflate(R.layout.item_assistant_push_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
