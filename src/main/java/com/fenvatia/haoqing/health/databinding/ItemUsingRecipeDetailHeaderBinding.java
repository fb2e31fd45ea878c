/*
 * Binds a recipe detail header whose LinearLayout root also serves as layoutFastDietTitle, plus
 * one TextView for the day's calories. inflate loads item_using_recipe_detail_header and passes
 * the root to bind. bind looks up only the TextView, since the other field is the root itself.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemUsingRecipeDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFastDietTitle;

  @NonNull
  public final TextView tvRecipeDayCalory;

  private ItemUsingRecipeDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFastDietTitle, @NonNull TextView tvRecipeDayCalory) {
    this.rootView = rootView;
    this.layoutFastDietTitle = layoutFastDietTitle;
    this.tvRecipeDayCalory = tvRecipeDayCalory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsingRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsingRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching is done by addView when attachToParent is set.
    View root = inflater.inflate(R.layout.item_using_recipe_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsingRecipeDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root itself is cast and stored, so layoutFastDietTitle and getRoot
      // return the same object, and a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout layoutFastDietTitle = (LinearLayout) rootView;

      // This is the only child that can be missing, so the exception below can only name
      // tv_recipe_day_calory.
      id = R.id.tv_recipe_day_calory;
      TextView tvRecipeDayCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeDayCalory == null) {
        break missingId;
      }

      return new ItemUsingRecipeDetailHeaderBinding((LinearLayout) rootView, layoutFastDietTitle,
          tvRecipeDayCalory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
