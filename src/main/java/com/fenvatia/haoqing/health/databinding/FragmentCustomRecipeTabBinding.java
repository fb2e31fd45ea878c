/*
 * Gives typed access to the single RecyclerView under the LinearLayout root of the
 * fragment_custom_recipe_tab layout. inflate builds the tree and passes it to bind, and bind can
 * also be used alone on an existing tree. In both cases the list must be present under the root,
 * or construction fails with an exception naming its ID.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentCustomRecipeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecipeList;

  private FragmentCustomRecipeTabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecipeList) {
    this.rootView = rootView;
    this.rvRecipeList = rvRecipeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomRecipeTabBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so the exception can name it if the lookup returns null.
    int id;
    missingId: {
      id = R.id.rv_recipe_list;
      RecyclerView rvRecipeList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipeList == null) {
        break missingId;
      }

      // Casting rootView means the layout's root must be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCustomRecipeTabBinding((LinearLayout) rootView, rvRecipeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCustomRecipeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomRecipeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so parent only shapes the layout
    // params. A true flag with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_custom_recipe_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
