/*
 * Binds a layout whose root is a single Space view with no child fields; both inflate overloads
 * end in bind, which only null-checks and casts the root.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsingRecipeDetailHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_using_recipe_detail_header_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsingRecipeDetailHeaderSpaceBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a Space raises ClassCastException.
    return new ItemUsingRecipeDetailHeaderSpaceBinding((Space) rootView);
  }
}
