/*
 * Binds a child nutrition row: a content text and a type title inside a ConstraintLayout. Both
 * inflate overloads end in bind. bind checks the content view first and the title second. It
 * returns a holder of final fields when both exist, and otherwise throws naming the first absent
 * id.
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

public final class ItemFoodNutritionChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNutritionContentChild;

    @NonNull
    public final TextView tvNutritionTypeChildTitle;

    private ItemFoodNutritionChildBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView tvNutritionContentChild,
                                          @NonNull TextView tvNutritionTypeChildTitle) {
        this.rootView = rootView;
        this.tvNutritionContentChild = tvNutritionContentChild;
        this.tvNutritionTypeChildTitle = tvNutritionTypeChildTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFoodNutritionChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a container, the row gets no layout parameters from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFoodNutritionChildBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the row itself, which bind needs. If attachToParent
        // is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.item_food_nutrition_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFoodNutritionChildBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that could not be found.
        int id;
        missingId:
        {
            // This id is looked up first, so when both children are absent, the message names
            // tv_nutrition_content_child.
            id = R.id.tv_nutrition_content_child;
            TextView tvNutritionContentChild = ViewBindings.findChildViewById(rootView, id);
            if (tvNutritionContentChild == null) {
                break missingId;
            }

            // Reached only after the content view is found. A failure here reports
            // tv_nutrition_type_child_title.
            id = R.id.tv_nutrition_type_child_title;
            TextView tvNutritionTypeChildTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNutritionTypeChildTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups succeed. A root of another
            // type throws ClassCastException.
            return new ItemFoodNutritionChildBinding((ConstraintLayout) rootView,
                    tvNutritionContentChild, tvNutritionTypeChildTitle);
        }
        // id still holds the failed lookup's id, which is resolved to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
