/*
 * Binds the item_punch_nutrient_text layout: a ConstraintLayout root with name and progress text
 * views plus a plain View used as a tag. Both inflate overloads delegate to bind. bind resolves
 * the three children by id and throws a NullPointerException naming the first one missing, so a
 * binding that is built always has every field set.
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

public final class ItemPunchNutrientTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNutrientName;

    @NonNull
    public final TextView tvNutrientProgress;

    /**
     * Typed as a plain View, so any view class in the layout with this id satisfies the lookup.
     */
    @NonNull
    public final View viewNutrientTag;

    private ItemPunchNutrientTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNutrientName,
            @NonNull TextView tvNutrientProgress, @NonNull View viewNutrientTag) {
        this.rootView = rootView;
        this.tvNutrientName = tvNutrientName;
        this.tvNutrientProgress = tvNutrientProgress;
        this.viewNutrientTag = viewNutrientTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPunchNutrientTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPunchNutrientTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching. addView below attaches only when
        // requested and fails on a null parent.
        View root = inflater.inflate(R.layout.item_punch_nutrient_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPunchNutrientTextBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order name, progress, tag, and the block is left at the first failure.
        // For instance, a layout missing both text views reports tv_nutrient_name.
        missingId:
        {
            id = R.id.tv_nutrient_name;
            TextView tvNutrientName = rootView.findViewById(id);
            if (tvNutrientName != null) {
                id = R.id.tv_nutrient_progress;
                TextView tvNutrientProgress = rootView.findViewById(id);
                if (tvNutrientProgress != null) {
                    id = R.id.view_nutrient_tag;
                    View viewNutrientTag = rootView.findViewById(id);
                    if (viewNutrientTag != null) {
                        // The unchecked cast throws ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new ItemPunchNutrientTextBinding((ConstraintLayout) rootView, tvNutrientName,
                                tvNutrientProgress, viewNutrientTag);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
