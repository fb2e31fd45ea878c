/*
 * Wraps the item_dralerex_record_group_total layout: a ConstraintLayout root with a RecyclerView
 * and a TextView. inflate builds the view tree and hands its root to bind, which resolves both
 * children by id before the private constructor runs; the one-argument inflate passes no parent
 * and no attach.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binds item_dralerex_record_group_total: a group label and a nested RecyclerView for the group's
 * items, both required.
 */
public final class ItemRopev2RecordGroupTotalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView groupItemRv;
    @NonNull
    public final TextView groupNoTv;

    private ItemRopev2RecordGroupTotalBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView groupItemRv, @NonNull TextView groupNoTv) {
        this.rootView = rootView;
        this.groupItemRv = groupItemRv;
        this.groupNoTv = groupNoTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRopev2RecordGroupTotalBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, RecyclerView first; missingId follows the lookup in
        // progress, so a missing groupItemRv is reported and groupNoTv is not searched at all,
        // while a present RecyclerView with a missing groupNoTv names groupNoTv.
        int missingId = R.id.groupItemRv;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.groupItemRv);
        if (recyclerView != null) {
            missingId = R.id.groupNoTv;
            TextView textView = (TextView) view.findViewById(R.id.groupNoTv);
            if (textView != null) {
                return new ItemRopev2RecordGroupTotalBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemRopev2RecordGroupTotalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRopev2RecordGroupTotalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards means the value handed to
        // bind is always the inflated root, not the parent; the parent, if any, still shapes the
        // root's layout params. When attachToParent is true, viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.item_dralerex_record_group_total, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
