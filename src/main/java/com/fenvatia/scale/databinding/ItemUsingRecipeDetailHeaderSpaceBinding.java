/*
 * Wraps the item_using_recipe_detail_header_space layout, which is only a Space root with no
 * children. The binding holds nothing but that root, and both inflate overloads end in bind.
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

public final class ItemUsingRecipeDetailHeaderSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemUsingRecipeDetailHeaderSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsingRecipeDetailHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned Space is unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsingRecipeDetailHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_using_recipe_detail_header_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsingRecipeDetailHeaderSpaceBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is marked non-null, so a null argument fails with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new ItemUsingRecipeDetailHeaderSpaceBinding((Space) rootView);
  }
}
