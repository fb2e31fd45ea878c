/*
 * Binds the item_substitute_recipes_list layout: a ConstraintLayout root holding a TextView and a
 * SubstituteRecipesSlideView. inflate creates the view and can add it to a parent. bind looks up
 * the TextView first and then the SubstituteRecipesSlideView, and throws with the first missing
 * id's name; otherwise it builds the instance.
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
import com.fenvatia.haoqing.health.recipe.slideview.SubstituteRecipesSlideView;

public final class ItemSubstituteRecipesListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRecipeType;

    @NonNull
    public final SubstituteRecipesSlideView viewSubstituteRecipes;

    private ItemSubstituteRecipesListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRecipeType, @NonNull SubstituteRecipesSlideView viewSubstituteRecipes) {
        this.rootView = rootView;
        this.tvRecipeType = tvRecipeType;
        this.viewSubstituteRecipes = viewSubstituteRecipes;
    }

    @NonNull
    public static ItemSubstituteRecipesListBinding bind(@NonNull View rootView) {
        // The TextView is looked up first. If it is absent, the SubstituteRecipesSlideView is
        // never searched, and the message names tv_recipe_type.
        int i = R.id.tv_recipe_type;
        TextView tvRecipeType = (TextView) rootView.findViewById(i);
        if (tvRecipeType != null) {
            i = R.id.view_substitute_recipes;
            // The cast expects exactly the SubstituteRecipesSlideView type, or a subclass. A
            // different view with this id throws ClassCastException rather than
            // NullPointerException.
            SubstituteRecipesSlideView viewSubstituteRecipes = (SubstituteRecipesSlideView) rootView.findViewById(i);
            if (viewSubstituteRecipes != null) {
                return new ItemSubstituteRecipesListBinding((ConstraintLayout) rootView, tvRecipeType, viewSubstituteRecipes);
            }
        }
        // i holds whichever of the two ids failed, so the message points to the right view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSubstituteRecipesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubstituteRecipesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the item root, then adds it to the parent
        // by hand when requested.
        View root = inflater.inflate(R.layout.item_substitute_recipes_list, parent, false);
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
