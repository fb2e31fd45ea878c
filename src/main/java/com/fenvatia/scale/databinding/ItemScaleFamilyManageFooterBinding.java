/*
 * Binds item_scale_family_manage_footer, whose root is a Space with no child views, so the binding
 * holds only the root. The inflate overloads inflate the layout and pass its root to bind, which
 * casts it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemScaleFamilyManageFooterBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    private ItemScaleFamilyManageFooterBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public Space getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemScaleFamilyManageFooterBinding bind(@NonNull View view) {
        // Only a null check is made, no id lookup; a root that is not a Space fails the cast with
        // ClassCastException.
        if (view != null) {
            return new ItemScaleFamilyManageFooterBinding((Space) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemScaleFamilyManageFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScaleFamilyManageFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, since addView is called on it.
        View root = layoutInflater.inflate(R.layout.item_scale_family_manage_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
