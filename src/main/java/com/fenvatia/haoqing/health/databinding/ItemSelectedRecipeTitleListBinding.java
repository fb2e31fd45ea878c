/*
 * Binds the single tv_recipe_type text view of the item_selected_recipe_title_list layout to its
 * ConstraintLayout root, with ids from the com.fenvatia.scale R class. Either inflate overload
 * inflates the layout and passes it to bind. bind returns a binding only when the text view exists
 * below the root, and otherwise throws with that id's name.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemSelectedRecipeTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecipeType;

  private ItemSelectedRecipeTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecipeType) {
    this.rootView = rootView;
    this.tvRecipeType = tvRecipeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedRecipeTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedRecipeTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and the view is added afterwards if asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selected_recipe_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedRecipeTitleListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing one.
    int id;
    // With a single lookup, any exit by break leaves id equal to R.id.tv_recipe_type.
    missingId: {
      id = R.id.tv_recipe_type;
      TextView tvRecipeType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSelectedRecipeTitleListBinding((ConstraintLayout) rootView, tvRecipeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
