/*
 * Binds the fragment_custom_recipe_tab layout, a LinearLayout root holding one RecyclerView, to a
 * typed field. The inflate overloads inflate the layout and pass its root to bind. Bind looks up
 * rv_recipe_list and throws a NullPointerException naming it when it is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
  public static FragmentCustomRecipeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomRecipeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root rather than the parent; addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_custom_recipe_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomRecipeTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block has only one lookup, so its single break always leaves id at R.id.rv_recipe_list.
    missingId: {
      id = R.id.rv_recipe_list;
      RecyclerView rvRecipeList = (RecyclerView) rootView.findViewById(id);
      if (rvRecipeList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCustomRecipeTabBinding((LinearLayout) rootView, rvRecipeList);
    }
    // Reached only when rv_recipe_list is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
