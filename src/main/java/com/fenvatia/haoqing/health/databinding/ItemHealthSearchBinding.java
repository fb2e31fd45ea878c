/*
 * Wraps the item_health_search layout, whose root is a FrameLayout holding one TextView, and
 * exposes that text view as a typed final field. Both inflate overloads end in bind, and a root
 * inflated elsewhere can go straight to bind. bind either builds the holder or throws an exception
 * that names the absent id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemHealthSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFoodName;

  private ItemHealthSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFoodName) {
    this.rootView = rootView;
    this.tvFoodName = tvFoodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is false, so the inflater can build the root's
    // layout params from it; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_health_search, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so asking to attach with a null parent throws
      // a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSearchBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails with a
      // ClassCastException.
      return new ItemHealthSearchBinding((FrameLayout) rootView, tvFoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
