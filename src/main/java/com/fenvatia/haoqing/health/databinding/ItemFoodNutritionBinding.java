/*
 * Binds a nutrition row: a divider named line, plus a type title and a content text, under a
 * ConstraintLayout root. inflate creates the row and hands it to bind. bind finds the three
 * children in a fixed order and stops at the first one that is absent, throwing with its resource
 * name. Only when all three exist is the root cast and the binding built. The ids for line and
 * content come from R.HealthIdRes in the health module, and the title's id from the imported R.
 */
package com.fenvatia.haoqing.health.databinding;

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

public final class ItemFoodNutritionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvNutritionContent;

    @NonNull
    public final TextView tvNutritionTypeTitle;

    private ItemFoodNutritionBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
                                     @NonNull TextView tvNutritionContent, @NonNull TextView tvNutritionTypeTitle) {
        this.rootView = rootView;
        this.line = line;
        this.tvNutritionContent = tvNutritionContent;
        this.tvNutritionTypeTitle = tvNutritionTypeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFoodNutritionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFoodNutritionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The row, not parent, is returned to bind. Attaching happens below, and only when asked.
        View root = inflater.inflate(R.layout.item_food_nutrition, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFoodNutritionBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that could not be found.
        int id;
        missingId:
        {
            // line is typed as a plain View, so any view with this id satisfies the lookup.
            id = com.fenvatia.haoqing.health.R.HealthIdRes.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = com.fenvatia.haoqing.health.R.HealthIdRes.tv_nutrition_content;
            TextView tvNutritionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNutritionContent == null) {
                break missingId;
            }

            // If line and content are present but the title is absent, id holds
            // tv_nutrition_type_title when the block exits, and that name is reported.
            id = R.id.tv_nutrition_type_title;
            TextView tvNutritionTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNutritionTypeTitle == null) {
                break missingId;
            }

            return new ItemFoodNutritionBinding((ConstraintLayout) rootView, line, tvNutritionContent,
                    tvNutritionTypeTitle);
        }
        // getResourceName turns the numeric id into its "package:type/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
