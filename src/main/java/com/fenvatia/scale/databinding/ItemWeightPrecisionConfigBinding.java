/*
 * Binds the item_weight_precision_config layout to its two text views under a ConstraintLayout
 * root. The inflate overloads build the tree and call bind. bind finds the subtitle and then the
 * title by id, and throws a NullPointerException naming whichever is missing first.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemWeightPrecisionConfigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvWeightPrecisionSubTitle;

    @NonNull
    public final TextView tvWeightPrecisionTitle;

    private ItemWeightPrecisionConfigBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvWeightPrecisionSubTitle,
            @NonNull TextView tvWeightPrecisionTitle) {
        this.rootView = rootView;
        this.tvWeightPrecisionSubTitle = tvWeightPrecisionSubTitle;
        this.tvWeightPrecisionTitle = tvWeightPrecisionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeightPrecisionConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeightPrecisionConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through the addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_weight_precision_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeightPrecisionConfigBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // If both views are missing, only the subtitle is reported, because its lookup runs first
        // and breaks out with id still set to it.
        missingId: {
            id = R.id.tv_weight_precision_sub_title;
            TextView tvWeightPrecisionSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightPrecisionSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_weight_precision_title;
            TextView tvWeightPrecisionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightPrecisionTitle == null) {
                break missingId;
            }

            // The cast makes a root that is not a ConstraintLayout fail with ClassCastException
            // even after both views are found.
            return new ItemWeightPrecisionConfigBinding((ConstraintLayout) rootView,
                    tvWeightPrecisionSubTitle, tvWeightPrecisionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
