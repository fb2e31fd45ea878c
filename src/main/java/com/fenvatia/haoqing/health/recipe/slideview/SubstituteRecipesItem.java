/*
 * Slide item view for one substitute recipe. initView inflates the item layout into this view and
 * keeps its image and status icon. bindRecipe fills them from a RecipeBean and sets a click that
 * opens SubstituteRecipeDetailActivity with the recipe and an ActiveRecipeBean, then logs
 * analytics. bindRecipe and release use fields that only initView assigns, so initView must run
 * first.
 */
package com.fenvatia.haoqing.health.recipe.slideview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.haoqing.health.recipe.home.SubstituteRecipeDetailActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.slideview.BaseSlideItemView;

import analytics2.SensorsTracker;
import display.DensityUtil;
import app.image.AppImageManager;

public class SubstituteRecipesItem extends BaseSlideItemView {
    public ImageDraweeView recipeImage;
    public ImageView statusIcon;

    public SubstituteRecipesItem(@NonNull Context context) {
        super(context);
    }

    @Override
    public void release() {
        // Clearing the drawable's callback detaches it from this view, so it no longer asks the
        // view to redraw.
        Drawable drawable = recipeImage.getDrawable();
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }

    @Override
    public void initView() {
        // Passing this as root attaches the layout to this item, so the lookups below search its
        // inflated children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_substitute_recipes_slide_view_item,this);

        recipeImage = rootView.findViewById(R.id.image_view);
        statusIcon = rootView.findViewById(R.id.iv_recipe_status);


    }

    public void bindRecipe(RecipeBean dataBean, ActiveRecipeBean substituteRecipeBean){
        // Hot wins when both flags are 1. If neither flag is 1, the icon is hidden.
        if (dataBean.getIsHot() == 1) {
            statusIcon.setVisibility(VISIBLE);
            statusIcon.setBackgroundResource(R.drawable.icon_recipe_status_hot);
        } else if(dataBean.getIsNew() == 1) {
            statusIcon.setVisibility(VISIBLE);
            statusIcon.setBackgroundResource(R.drawable.icon_recipe_status_new);
        } else {
            statusIcon.setVisibility(GONE);
        }
        // Passes 360dp converted to pixels, and sign_default for both drawable arguments.
        AppImageManager.getInstance().displayImageScaled(dataBean.getImgUrl(), recipeImage, DensityUtil.dpToPx(360.0F), com.fenvatia.haoqing.res.common.R.drawable.sign_default,
                com.fenvatia.haoqing.res.common.R.drawable.sign_default);

        // Each bind replaces the previous listener, and the lambda keeps this bind's two beans.
        setOnClickListener(v -> {
            SubstituteRecipeDetailActivity.start(getContext(),dataBean,substituteRecipeBean);
            SensorsTracker.getInstance().trackRecipeListClick(dataBean.getName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public SubstituteRecipesItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
