/*
 * Renders one slide item for a substitute recipe: its image plus an optional hot or new badge.
 * Clicking the item opens the recipe's detail screen and records a tracking event. initView
 * inflates the layout and caches both image views. bindRecipe depends on those cached views, so it
 * only works after initView has run. release detaches the drawable from the view.
 */
package com.fenvatia.scale.ui.activity.main.recipe.slideview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.maiwidget.ui.slideview.BaseSlideItemView;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.main.recipe.bean.ActiveRecipeBean;
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeBean;
import com.fenvatia.haoqing.health.recipe.home.SubstituteRecipeDetailActivity;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class SubstituteRecipesItem extends BaseSlideItemView {

    private ImageDraweeView recipeImageView;
    private ImageView statusImageView;

    public SubstituteRecipesItem(@NonNull Context context) {
        super(context);
    }

    /**
     * Passes 0 as the default style attribute, so only attributes from the layout XML are applied.
     */
    public SubstituteRecipesItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void initView() {

        // Passing this as the root attaches the inflated layout into this view. The children are
        // then looked up from the returned root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_substitute_recipes_slide_view_item, this);
        recipeImageView = view.findViewById(R.id.image_view);
        statusImageView = view.findViewById(R.id.iv_recipe_status);
    }

    /**
     * The hot flag wins over the new flag. For example, with isHot 1 and isNew 1 the hot badge
     * shows. With isHot 0 and isNew 1 the new badge shows. Any other combination hides the badge.
     */
    public void bindRecipe(RecipeBean recipeBean, ActiveRecipeBean activeRecipeBean){
        if(recipeBean.getIsHot() == 1){
            statusImageView.setVisibility(View.VISIBLE);
            statusImageView.setBackgroundResource(R.drawable.icon_recipe_status_hot);
        }else if(recipeBean.getIsNew() == 1){
            statusImageView.setVisibility(View.VISIBLE);
            statusImageView.setBackgroundResource(R.drawable.icon_recipe_status_new);
        }else{
            // GONE rather than INVISIBLE, so the hidden badge takes up no layout space.
            statusImageView.setVisibility(View.GONE);
        }

        // Loads the image at a width of 360 dp converted to pixels. sign_default is passed for
        // both drawable arguments.
        AppImageManager.getInstance().loadImage(recipeBean.getImgUrl(), recipeImageView, DensityUtils.dpToPx(360.0f), R.drawable.sign_default, R.drawable.sign_default);
        // A view holds a single click listener, so each call replaces the previous one. The
        // listener captures the beans from this call, and a click uses those beans.
        setOnClickListener((v) -> {
            SubstituteRecipeDetailActivity.start(getContext(), recipeBean, activeRecipeBean);
            // 神策 点击替餐方案
            SensorsTracker.getInstance().onSubstituteRecipeClick(recipeBean.getName());
        });
    }

    @Override
    public void release() {
        // Clearing the callback stops the current drawable from holding a reference back to this
        // view. If no drawable is set, nothing is done.
        Drawable drawable = recipeImageView.getDrawable();
        if(drawable != null ){
            drawable.setCallback(null);
        }
    }
}
