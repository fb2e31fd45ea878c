/*
 * Binds a layout whose root is itself a TextView, exposed both as the root and as checkbox; bind
 * does no child lookup, only a null check and a cast.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class ItemTabCustomRecipeListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView checkbox;

  private ItemTabCustomRecipeListBinding(@NonNull TextView rootView, @NonNull TextView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCustomRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCustomRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_custom_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCustomRecipeListBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // checkbox and rootView refer to the same object, so changes made through either field show in
    // the other.
    TextView checkbox = (TextView) rootView;

    // Throws ClassCastException if the layout's root is not a TextView.
    return new ItemTabCustomRecipeListBinding((TextView) rootView, checkbox);
  }
}
