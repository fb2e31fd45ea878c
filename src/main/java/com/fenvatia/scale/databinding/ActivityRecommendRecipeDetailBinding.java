/*
 * Binds the activity_recommend_recipe_detail layout to one object with a typed, non-null field for
 * the ConstraintLayout root and for each of twenty-three views inside it. Both inflate overloads
 * end in bind, and bind is the only path to the private constructor, so every instance has had
 * each field looked up and checked. Lookups run in a fixed order and stop at the first missing ID,
 * which is named in the thrown NullPointerException. After construction the fields are final and
 * keep pointing at the same views for the life of the binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityRecommendRecipeDetailBinding implements ViewBinding {

    /**
     * Same view that was passed to bind, cast to ConstraintLayout; the constraintLayout field
     * below comes from a separate lookup by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivRecipeEffectTip;

    /**
     * Declared as the custom ImageDraweeView. findViewById's generic result is cast at the
     * assignment in bind, so a view with this ID but another class throws ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public final ImageDraweeView ivRecipeLogo;

    @NonNull
    public final ImageView ivUseRecipeLock;

    @NonNull
    public final LinearLayout layoutUseRecipe;

    @NonNull
    public final Space logoBottom;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies bind.
     */
    @NonNull
    public final View recipeInfoBg;

    @NonNull
    public final CustomTitleView recipeTitle;

    @NonNull
    public final RecyclerView rvRecommendRecipe;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvLockTip;

    @NonNull
    public final TextView tvRecipeContentDuration;

    @NonNull
    public final TextView tvRecipeContentTitle;

    @NonNull
    public final TextView tvRecipeDesc;

    @NonNull
    public final TextView tvRecipeDuration;

    @NonNull
    public final TextView tvRecipeDurationTitle;

    @NonNull
    public final TextView tvRecipeEffect;

    @NonNull
    public final TextView tvRecipeEffectRange;

    /**
     * The class comes from the com.fenvatia.haoqing.ui.view package, unlike the other custom views
     * imported from the scale package, so the layout's element must be that class or a subclass of
     * it.
     */
    @NonNull
    public final ExpandableTextView tvRecipeIntro;

    @NonNull
    public final TextView tvRecipeIntroTitle;

    @NonNull
    public final TextView tvRecipeName;

    @NonNull
    public final TextView tvUseRecipe;

    /**
     * Stores its arguments without checks. The non-null promise rests on bind, the only caller,
     * which reaches this only after every lookup has succeeded.
     */
    private ActivityRecommendRecipeDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
            @NonNull ImageView ivRecipeEffectTip, @NonNull ImageDraweeView ivRecipeLogo,
            @NonNull ImageView ivUseRecipeLock, @NonNull LinearLayout layoutUseRecipe,
            @NonNull Space logoBottom, @NonNull View recipeInfoBg, @NonNull CustomTitleView recipeTitle,
            @NonNull RecyclerView rvRecommendRecipe, @NonNull Space space, @NonNull TextView tvLockTip,
            @NonNull TextView tvRecipeContentDuration, @NonNull TextView tvRecipeContentTitle,
            @NonNull TextView tvRecipeDesc, @NonNull TextView tvRecipeDuration,
            @NonNull TextView tvRecipeDurationTitle, @NonNull TextView tvRecipeEffect,
            @NonNull TextView tvRecipeEffectRange, @NonNull ExpandableTextView tvRecipeIntro,
            @NonNull TextView tvRecipeIntroTitle, @NonNull TextView tvRecipeName,
            @NonNull TextView tvUseRecipe) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.ivRecipeEffectTip = ivRecipeEffectTip;
        this.ivRecipeLogo = ivRecipeLogo;
        this.ivUseRecipeLock = ivUseRecipeLock;
        this.layoutUseRecipe = layoutUseRecipe;
        this.logoBottom = logoBottom;
        this.recipeInfoBg = recipeInfoBg;
        this.recipeTitle = recipeTitle;
        this.rvRecommendRecipe = rvRecommendRecipe;
        this.space = space;
        this.tvLockTip = tvLockTip;
        this.tvRecipeContentDuration = tvRecipeContentDuration;
        this.tvRecipeContentTitle = tvRecipeContentTitle;
        this.tvRecipeDesc = tvRecipeDesc;
        this.tvRecipeDuration = tvRecipeDuration;
        this.tvRecipeDurationTitle = tvRecipeDurationTitle;
        this.tvRecipeEffect = tvRecipeEffect;
        this.tvRecipeEffectRange = tvRecipeEffectRange;
        this.tvRecipeIntro = tvRecipeIntro;
        this.tvRecipeIntroTitle = tvRecipeIntroTitle;
        this.tvRecipeName = tvRecipeName;
        this.tvUseRecipe = tvUseRecipe;
    }

    /**
     * Returns the root stored at bind time; a caller that inflated without attaching must place
     * this view itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecommendRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no container layout params
        // and the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root rather than parent, so bind
        // always searches the inflated tree. Parent only supplies layout params, and it must be
        // non-null when attachToParent is true or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_recommend_recipe_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants by ID, so it works on a tree from either inflate
     * overload or on one inflated elsewhere, as long as the root is a ConstraintLayout.
     */
    @NonNull
    public static ActivityRecommendRecipeDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first null. If imageView and
            // tv_use_recipe were both absent, the break at the imageView check skips the rest and
            // only imageView is reported.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            // Each check breaks with id already set to the ID just tried, which is why id is
            // reassigned before every findViewById call.
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_recipe_effect_tip;
            ImageView ivRecipeEffectTip = rootView.findViewById(id);
            if (ivRecipeEffectTip == null) {
                break missingId;
            }

            id = R.id.iv_recipe_logo;
            ImageDraweeView ivRecipeLogo = rootView.findViewById(id);
            if (ivRecipeLogo == null) {
                break missingId;
            }

            id = R.id.iv_use_recipe_lock;
            ImageView ivUseRecipeLock = rootView.findViewById(id);
            if (ivUseRecipeLock == null) {
                break missingId;
            }

            id = R.id.layout_use_recipe;
            LinearLayout layoutUseRecipe = rootView.findViewById(id);
            if (layoutUseRecipe == null) {
                break missingId;
            }

            id = R.id.logo_bottom;
            Space logoBottom = rootView.findViewById(id);
            if (logoBottom == null) {
                break missingId;
            }

            id = R.id.recipe_info_bg;
            View recipeInfoBg = rootView.findViewById(id);
            if (recipeInfoBg == null) {
                break missingId;
            }

            id = R.id.recipe_title;
            CustomTitleView recipeTitle = rootView.findViewById(id);
            if (recipeTitle == null) {
                break missingId;
            }

            id = R.id.rv_recommend_recipe;
            RecyclerView rvRecommendRecipe = rootView.findViewById(id);
            if (rvRecommendRecipe == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_lock_tip;
            TextView tvLockTip = rootView.findViewById(id);
            if (tvLockTip == null) {
                break missingId;
            }

            id = R.id.tv_recipe_content_duration;
            TextView tvRecipeContentDuration = rootView.findViewById(id);
            if (tvRecipeContentDuration == null) {
                break missingId;
            }

            id = R.id.tv_recipe_content_title;
            TextView tvRecipeContentTitle = rootView.findViewById(id);
            if (tvRecipeContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_recipe_desc;
            TextView tvRecipeDesc = rootView.findViewById(id);
            if (tvRecipeDesc == null) {
                break missingId;
            }

            id = R.id.tv_recipe_duration;
            TextView tvRecipeDuration = rootView.findViewById(id);
            if (tvRecipeDuration == null) {
                break missingId;
            }

            id = R.id.tv_recipe_duration_title;
            TextView tvRecipeDurationTitle = rootView.findViewById(id);
            if (tvRecipeDurationTitle == null) {
                break missingId;
            }

            id = R.id.tv_recipe_effect;
            TextView tvRecipeEffect = rootView.findViewById(id);
            if (tvRecipeEffect == null) {
                break missingId;
            }

            id = R.id.tv_recipe_effect_range;
            TextView tvRecipeEffectRange = rootView.findViewById(id);
            if (tvRecipeEffectRange == null) {
                break missingId;
            }

            id = R.id.tv_recipe_intro;
            ExpandableTextView tvRecipeIntro = rootView.findViewById(id);
            if (tvRecipeIntro == null) {
                break missingId;
            }

            id = R.id.tv_recipe_intro_title;
            TextView tvRecipeIntroTitle = rootView.findViewById(id);
            if (tvRecipeIntroTitle == null) {
                break missingId;
            }

            id = R.id.tv_recipe_name;
            TextView tvRecipeName = rootView.findViewById(id);
            if (tvRecipeName == null) {
                break missingId;
            }

            id = R.id.tv_use_recipe;
            TextView tvUseRecipe = rootView.findViewById(id);
            if (tvUseRecipe == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null; the cast throws
            // ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new ActivityRecommendRecipeDetailBinding((ConstraintLayout) rootView,
                    constraintLayout, imageView, ivRecipeEffectTip, ivRecipeLogo, ivUseRecipeLock,
                    layoutUseRecipe, logoBottom, recipeInfoBg, recipeTitle, rvRecommendRecipe,
                    space, tvLockTip, tvRecipeContentDuration, tvRecipeContentTitle, tvRecipeDesc,
                    tvRecipeDuration, tvRecipeDurationTitle, tvRecipeEffect, tvRecipeEffectRange,
                    tvRecipeIntro, tvRecipeIntroTitle, tvRecipeName, tvUseRecipe);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
        // tv_recipe_name yields a message ending in ":id/tv_recipe_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
