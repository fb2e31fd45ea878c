/*
 * Supplies a slide view with RecipeBean items, creating a SubstituteRecipesItem for each and
 * binding each recipe together with the single active recipe given at construction.
 */
package com.fenvatia.haoqing.health.recipe.slideview;

import android.content.Context;

import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.maiwidget.ui.slideview.BaseSlideViewAdapter;

public class SubstituteRecipesAdapter extends BaseSlideViewAdapter<RecipeBean, SubstituteRecipesItem> {

    /**
     * Set once in the constructor and shared by every bound item; there is no setter, so a
     * different active recipe needs a new adapter.
     */
    private ActiveRecipeBean activeRecipe;

    public SubstituteRecipesAdapter(Context context, ActiveRecipeBean activeRecipeBean) {
        super(context);
        this.activeRecipe = activeRecipeBean;
    }

    @Override
    public SubstituteRecipesItem createItemView() {
        return new SubstituteRecipesItem(context);
    }

    @Override
    public void bindItemView(SubstituteRecipesItem item, RecipeBean bean) {
        item.bindRecipe(bean, activeRecipe);
    }
}
