/*
 * Binds item_scale_family_info_relevance, whose root is itself a TextView with no children looked
 * up. bind casts the root and stores it in both fields, and the inflate overloads inflate the
 * layout and pass its root to bind.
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

public final class ItemScaleFamilyInfoRelevanceBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvScaleFamilyRelevance;

    private ItemScaleFamilyInfoRelevanceBinding(@NonNull TextView rootView, @NonNull TextView tvScaleFamilyRelevance) {
        this.rootView = rootView;
        this.tvScaleFamilyRelevance = tvScaleFamilyRelevance;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemScaleFamilyInfoRelevanceBinding bind(@NonNull View view) {
        // No id lookup is made; the only check is that the view is not null, and a root that is
        // not a TextView fails the cast with ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            // rootView and tvScaleFamilyRelevance end up as the same object.
            return new ItemScaleFamilyInfoRelevanceBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemScaleFamilyInfoRelevanceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScaleFamilyInfoRelevanceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, since addView is called on it.
        View root = layoutInflater.inflate(R.layout.item_scale_family_info_relevance, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
