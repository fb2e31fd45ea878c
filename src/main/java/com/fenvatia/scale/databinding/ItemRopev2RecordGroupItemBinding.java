/*
 * Wraps the views of the item_dralerex_record_group_item layout, a ConstraintLayout root holding a
 * ProgressBar and two TextViews. Both inflate overloads end in bind, which looks up each child by
 * id and builds the instance through the private constructor, so every instance comes from a view
 * tree that has passed those lookups. The single-argument inflate inflates with no parent and does
 * not attach.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the views of item_dralerex_record_group_item as fields so callers need no repeated lookups;
 * once built, every field is non-null.
 */
public final class ItemRopev2RecordGroupItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar pbRopeRecordCombination;
    @NonNull
    public final TextView tvCombinationFrequency;
    @NonNull
    public final TextView tvSortNum;

    private ItemRopev2RecordGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbRopeRecordCombination, @NonNull TextView tvCombinationFrequency, @NonNull TextView tvSortNum) {
        this.rootView = rootView;
        this.pbRopeRecordCombination = pbRopeRecordCombination;
        this.tvCombinationFrequency = tvCombinationFrequency;
        this.tvSortNum = tvSortNum;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRopev2RecordGroupItemBinding bind(@NonNull View view) {
        // missingId is set to each id just before its lookup, so when a lookup returns null it
        // still names that view; for example, with the ProgressBar found but
        // tv_combination_frequency absent, the exception reports tv_combination_frequency and
        // tv_sort_num is never searched.
        int missingId = R.id.pb_rope_record_combination;
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_rope_record_combination);
        if (progressBar != null) {
            missingId = R.id.tv_combination_frequency;
            TextView tvCombinationFrequency = (TextView) view.findViewById(R.id.tv_combination_frequency);
            if (tvCombinationFrequency != null) {
                missingId = R.id.tv_sort_num;
                TextView tvSortNum = (TextView) view.findViewById(R.id.tv_sort_num);
                if (tvSortNum != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found, so a root of another type throws ClassCastException instead of the
                    // missing-view error.
                    return new ItemRopev2RecordGroupItemBinding((ConstraintLayout) view, progressBar, tvCombinationFrequency, tvSortNum);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemRopev2RecordGroupItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRopev2RecordGroupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies layout params for the root's layout attributes;
        // inflating with attach false and adding afterwards keeps the returned view the item root
        // rather than the parent.
        View root = layoutInflater.inflate(R.layout.item_dralerex_record_group_item, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
