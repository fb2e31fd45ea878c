/*
 * Binds the item_using_recipe_detail_header layout: the LinearLayout root, also exposed as
 * layoutFastDietTitle, and one text view for the day's calories. inflate creates the tree and
 * hands it to bind, which resolves the single child by id and either returns the binding or throws
 * naming the missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemUsingRecipeDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFastDietTitle;

  @NonNull
  public final TextView tvRecipeDayCalory;

  /**
   * Private, so callers get instances only from bind, after its lookup has succeeded.
   */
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
    View root = inflater.inflate(R.layout.item_using_recipe_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsingRecipeDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // layoutFastDietTitle is the root itself, so getRoot and this field return the same
      // LinearLayout.
      LinearLayout layoutFastDietTitle = (LinearLayout) rootView;

      // The single lookup that can break; id already holds R.id.tv_recipe_day_calory when it does,
      // and that is the name reported below.
      id = R.id.tv_recipe_day_calory;
      TextView tvRecipeDayCalory = rootView.findViewById(id);
      if (tvRecipeDayCalory == null) {
        break missingId;
      }

      return new ItemUsingRecipeDetailHeaderBinding((LinearLayout) rootView, layoutFastDietTitle,
          tvRecipeDayCalory);
    }
    // getResourceName needs the view's Resources, so the message is built from the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
