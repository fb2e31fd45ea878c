/*
 * Binds the item_plan_post_filter_preview_header layout, whose root is itself a TextView with no
 * children to look up. bind therefore only checks the argument and casts it, and getRoot hands
 * back that same text view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemPlanPostFilterPreviewHeaderBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemPlanPostFilterPreviewHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanPostFilterPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanPostFilterPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent supplies layout parameters. addView attaches it only
        // when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_plan_post_filter_preview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanPostFilterPreviewHeaderBinding bind(@NonNull View rootView) {
        // With no child lookup that could fail, this explicit null check is the only guard. The
        // cast below throws ClassCastException for a root that is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPlanPostFilterPreviewHeaderBinding((TextView) rootView);
    }
}
