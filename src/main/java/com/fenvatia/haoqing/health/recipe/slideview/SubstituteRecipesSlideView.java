/*
 * Slide view that builds SubstituteRecipesItem views and a SubstituteRecipesAdapter over
 * RecipeBean data.
 */
package com.fenvatia.haoqing.health.recipe.slideview;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.maiwidget.ui.slideview.BaseSlideView;


public class SubstituteRecipesSlideView extends BaseSlideView<SubstituteRecipesItem, SubstituteRecipesAdapter, RecipeBean> {

    public ActiveRecipeBean usingRecipe;

    public SubstituteRecipesSlideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public SubstituteRecipesItem createItemView() {
        return new SubstituteRecipesItem(getContext());
    }

    @Override
    public SubstituteRecipesAdapter createAdapter() {
        // The adapter gets the usingRecipe reference held when this runs. A later setUsingRecipe
        // changes only this field, not an adapter already made.
        return new SubstituteRecipesAdapter(getContext(), usingRecipe);
    }

    public void setUsingRecipe(ActiveRecipeBean usingRecipe) {
        this.usingRecipe = usingRecipe;
    }
}
