/*
 * Binds item_scale_family_user_avatar_footer, whose root is an ImageView and the only view bound.
 * bind casts the root and stores it in both fields, and the inflate overloads inflate the layout
 * and hand its root to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemScaleFamilyUserAvatarFooterBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;
    @NonNull
    public final ImageView layoutAddScaleFamily;

    private ItemScaleFamilyUserAvatarFooterBinding(@NonNull ImageView rootView, @NonNull ImageView layoutAddScaleFamily) {
        this.rootView = rootView;
        this.layoutAddScaleFamily = layoutAddScaleFamily;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemScaleFamilyUserAvatarFooterBinding bind(@NonNull View view) {
        // No id lookup is made; only null is checked, and a root that is not an ImageView fails
        // the cast with ClassCastException.
        if (view != null) {
            ImageView imageView = (ImageView) view;
            // rootView and layoutAddScaleFamily end up as the same object.
            return new ItemScaleFamilyUserAvatarFooterBinding(imageView, imageView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemScaleFamilyUserAvatarFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScaleFamilyUserAvatarFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, since addView is called on it.
        View root = layoutInflater.inflate(R.layout.item_scale_family_user_avatar_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
