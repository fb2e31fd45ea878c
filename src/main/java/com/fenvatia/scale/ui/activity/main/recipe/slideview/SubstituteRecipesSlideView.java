/*
 * Typed slide view that shows RecipeBean items as SubstituteRecipesItem views through a
 * SubstituteRecipesAdapter.
 */
package com.fenvatia.scale.ui.activity.main.recipe.slideview;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvatia.maiwidget.ui.slideview.BaseSlideView;
import com.fenvatia.scale.ui.activity.main.recipe.bean.ActiveRecipeBean;
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeBean;

public class SubstituteRecipesSlideView extends BaseSlideView<SubstituteRecipesItem, SubstituteRecipesAdapter, RecipeBean> {

    private ActiveRecipeBean usingRecipe;

    public SubstituteRecipesSlideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * The value is only handed to the adapter when createAdapter runs. A value set after that is
     * not seen by an adapter already built.
     */
    public void setUsingRecipe(ActiveRecipeBean usingRecipe) {
        this.usingRecipe = usingRecipe;
    }

    @Override
    public SubstituteRecipesItem createItemView() {
        return new SubstituteRecipesItem(getContext());
    }

    @Override
    public SubstituteRecipesAdapter createAdapter() {
        return new SubstituteRecipesAdapter(getContext(), usingRecipe);
    }
}
