/*
 * Wraps the item_selected_recipe_title_list layout: a ConstraintLayout root holding one TextView,
 * tv_recipe_type. bind finds that TextView and the private constructor stores it. Both inflate
 * overloads end in bind; the one-argument form inflates with no parent and does not attach.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
    // Without a parent, the inflater has no container to build layout params from. The root's own
    // layout attributes therefore go unused until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedRecipeTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_recipe_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedRecipeTitleListBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labeled block has two outcomes. Either tv_recipe_type is
    // found and the binding is returned, or control falls through to the exception below.
    missingId: {
      id = R.id.tv_recipe_type;
      TextView tvRecipeType = (TextView) rootView.findViewById(id);
      if (tvRecipeType == null) {
        break missingId;
      }

      return new ItemSelectedRecipeTitleListBinding((ConstraintLayout) rootView, tvRecipeType);
    }
    // Reached only when the lookup returned null. id still holds R.id.tv_recipe_type, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
