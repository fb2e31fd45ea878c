/*
 * Wraps the item_statistics_text_empty_view layout, which exposes no child views, only its
 * ConstraintLayout root. bind does nothing beyond a null check and a cast, and inflate feeds it
 * the freshly inflated view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemStatisticsTextEmptyViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ItemStatisticsTextEmptyViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemStatisticsTextEmptyViewBinding bind(@NonNull View rootView) {
        // No child lookup exists to fail here, so this explicit check is the only guard against a
        // null argument. It reports the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type causes a ClassCastException.
        return new ItemStatisticsTextEmptyViewBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ItemStatisticsTextEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatisticsTextEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_statistics_text_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
