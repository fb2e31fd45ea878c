/*
 * Binds a nutrition correction row: an editable content field, a type title and a unit label under
 * a ConstraintLayout. Control runs from inflate to bind. bind resolves the edit field, the title
 * and the unit in that order. The first absent view ends the lookup, and its resource name goes
 * into the thrown NullPointerException. Otherwise the three views and the root are stored in final
 * fields.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemFoodNutritionContentCorrectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The one EditText in the row. The title and unit next to it are plain TextViews.
     */
    @NonNull
    public final EditText etNutritionContent;

    @NonNull
    public final TextView tvNutritionTypeTitle;

    @NonNull
    public final TextView tvNutritionUnit;

    private ItemFoodNutritionContentCorrectionBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull EditText etNutritionContent, @NonNull TextView tvNutritionTypeTitle,
                                                      @NonNull TextView tvNutritionUnit) {
        this.rootView = rootView;
        this.etNutritionContent = etNutritionContent;
        this.tvNutritionTypeTitle = tvNutritionTypeTitle;
        this.tvNutritionUnit = tvNutritionUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFoodNutritionContentCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is created detached and without a container's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFoodNutritionContentCorrectionBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the row itself comes back for bind. Any attaching is done below.
        View root = inflater.inflate(R.layout.item_food_nutrition_content_correction, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFoodNutritionContentCorrectionBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that could not be found.
        int id;
        missingId:
        {
            id = R.id.et_nutrition_content;
            // The declared EditText type fixes the lookup's result type. A view with this id of
            // another type fails with ClassCastException at this assignment.
            EditText etNutritionContent = ViewBindings.findChildViewById(rootView, id);
            if (etNutritionContent == null) {
                break missingId;
            }

            id = R.id.tv_nutrition_type_title;
            TextView tvNutritionTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNutritionTypeTitle == null) {
                break missingId;
            }

            // If the field and title are found but the unit is absent, id is tv_nutrition_unit
            // when the block exits, and that is the name reported.
            id = R.id.tv_nutrition_unit;
            TextView tvNutritionUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvNutritionUnit == null) {
                break missingId;
            }

            // The root is cast only once all three children exist. A non-ConstraintLayout root
            // throws ClassCastException here.
            return new ItemFoodNutritionContentCorrectionBinding((ConstraintLayout) rootView,
                    etNutritionContent, tvNutritionTypeTitle, tvNutritionUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
