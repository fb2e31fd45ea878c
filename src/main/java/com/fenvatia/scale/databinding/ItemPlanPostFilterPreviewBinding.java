/*
 * Binds the item_plan_post_filter_preview layout, a ConstraintLayout root with a filter-name and a
 * filter-value text view. Both inflate overloads route through bind. A view inflated elsewhere can
 * be bound the same way, provided it has the same root type and child ids.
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

import com.fenvatia.scale.R;

public final class ItemPlanPostFilterPreviewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFilterName;

    @NonNull
    public final TextView tvFilterValue;

    private ItemPlanPostFilterPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFilterName,
            @NonNull TextView tvFilterValue) {
        this.rootView = rootView;
        this.tvFilterName = tvFilterName;
        this.tvFilterValue = tvFilterValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanPostFilterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanPostFilterPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while the parent still sizes the root's
        // layout parameters. The optional addView afterward requires a non-null parent.
        View root = inflater.inflate(R.layout.item_plan_post_filter_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanPostFilterPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run name first, then value. If both are absent, the error reports
            // tv_filter_name because the block is left at the first failure.
            id = R.id.tv_filter_name;
            TextView tvFilterName = rootView.findViewById(id);
            if (tvFilterName != null) {
                id = R.id.tv_filter_value;
                TextView tvFilterValue = rootView.findViewById(id);
                if (tvFilterValue != null) {
                    // The unchecked cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return new ItemPlanPostFilterPreviewBinding((ConstraintLayout) rootView, tvFilterName,
                            tvFilterValue);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
