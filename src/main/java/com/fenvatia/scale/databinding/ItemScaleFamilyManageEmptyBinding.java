/*
 * Binds item_scale_family_manage_empty, a ConstraintLayout root holding an ImageView and two
 * TextViews. bind finds the three children by id in a fixed order and only then calls the private
 * constructor; the inflate overloads inflate the layout, optionally add it to a parent, and then
 * bind it, so every instance has passed the same checks.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemScaleFamilyManageEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivScaleFamilyEmpty;
    @NonNull
    public final TextView tvScaleFamilyManageEmptyDesc;
    @NonNull
    public final TextView tvScaleFamilyManageEmptyTip;

    private ItemScaleFamilyManageEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScaleFamilyEmpty, @NonNull TextView tvScaleFamilyManageEmptyDesc, @NonNull TextView tvScaleFamilyManageEmptyTip) {
        this.rootView = rootView;
        this.ivScaleFamilyEmpty = ivScaleFamilyEmpty;
        this.tvScaleFamilyManageEmptyDesc = tvScaleFamilyManageEmptyDesc;
        this.tvScaleFamilyManageEmptyTip = tvScaleFamilyManageEmptyTip;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemScaleFamilyManageEmptyBinding bind(@NonNull View view) {
        // missingId tracks the lookup in progress, giving the order iv_scale_family_empty,
        // tv_scale_family_manage_empty_desc, tv_scale_family_manage_empty_tip; if the desc view is
        // missing, the message names it and the tip view is not searched.
        int missingId = R.id.iv_scale_family_empty;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_scale_family_empty);
        if (imageView != null) {
            missingId = R.id.tv_scale_family_manage_empty_desc;
            TextView tvScaleFamilyManageEmptyDesc = (TextView) view.findViewById(R.id.tv_scale_family_manage_empty_desc);
            if (tvScaleFamilyManageEmptyDesc != null) {
                missingId = R.id.tv_scale_family_manage_empty_tip;
                TextView tvScaleFamilyManageEmptyTip = (TextView) view.findViewById(R.id.tv_scale_family_manage_empty_tip);
                if (tvScaleFamilyManageEmptyTip != null) {
                    // The root cast to ConstraintLayout comes last, so a root of another type with
                    // all children present throws ClassCastException.
                    return new ItemScaleFamilyManageEmptyBinding((ConstraintLayout) view, imageView, tvScaleFamilyManageEmptyDesc, tvScaleFamilyManageEmptyTip);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemScaleFamilyManageEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScaleFamilyManageEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, addView needs a non-null
        // viewGroup, and the returned binding wraps the item root either way.
        View root = layoutInflater.inflate(R.layout.item_scale_family_manage_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
