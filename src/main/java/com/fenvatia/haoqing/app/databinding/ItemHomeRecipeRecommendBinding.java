/*
 * Inflates or wraps the item_home_recipe_recommend layout, whose root is the project's
 * GeneralRoundConstraintLayout, and exposes it with one ImageDraweeView and two TextViews. inflate
 * goes through bind, which looks up the three children and throws on the first one that is absent.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemHomeRecipeRecommendBinding implements ViewBinding {
  /**
   * getRoot returns this as a GeneralRoundConstraintLayout, so callers can use that class's own
   * methods without a cast.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivRecipeLogo;

  @NonNull
  public final TextView tvRecipeEffect;

  @NonNull
  public final TextView tvRecipeName;

  private ItemHomeRecipeRecommendBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivRecipeLogo, @NonNull TextView tvRecipeEffect,
      @NonNull TextView tvRecipeName) {
    this.rootView = rootView;
    this.ivRecipeLogo = ivRecipeLogo;
    this.tvRecipeEffect = tvRecipeEffect;
    this.tvRecipeName = tvRecipeName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecipeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecipeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards by hand, so bind gets the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_home_recipe_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecipeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the error. If both iv_recipe_logo and tv_recipe_name are missing,
    // only iv_recipe_logo is reported, since the break happens at the first null.
    missingId: {
      id = R.id.iv_recipe_logo;
      ImageDraweeView ivRecipeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeLogo == null) {
        break missingId;
      }

      id = R.id.tv_recipe_effect;
      TextView tvRecipeEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeEffect == null) {
        break missingId;
      }

      id = R.id.tv_recipe_name;
      TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is some other type, even though all
      // three children were found.
      return new ItemHomeRecipeRecommendBinding((GeneralRoundConstraintLayout) rootView,
          ivRecipeLogo, tvRecipeEffect, tvRecipeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
