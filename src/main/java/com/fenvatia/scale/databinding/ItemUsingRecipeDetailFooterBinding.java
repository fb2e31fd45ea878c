/*
 * Wraps the item_using_recipe_detail_footer layout, whose only view is a Space root. The binding
 * therefore exposes just getRoot, and bind does no id lookups: it checks for null and casts.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemUsingRecipeDetailFooterBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemUsingRecipeDetailFooterBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsingRecipeDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsingRecipeDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_using_recipe_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsingRecipeDetailFooterBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at run time, so this check makes a null argument
    // fail with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than Space fails here with a ClassCastException.
    return new ItemUsingRecipeDetailFooterBinding((Space) rootView);
  }
}
