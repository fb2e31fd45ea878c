/*
 * Holds typed references for the popu_chat_meal_type_select layout, whose FrameLayout root holds a
 * RecyclerView for meal types. Inflating passes the root to bind, which finds the RecyclerView by
 * id and throws, naming it, if it is absent.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;

public final class PopuChatMealTypeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view, exposed publicly, while getRoot returns the private field.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvMealType;

  private PopuChatMealTypeSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvMealType) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvMealType = rvMealType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuChatMealTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuChatMealTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.popu_chat_meal_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuChatMealTypeSelectBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when rv_meal_type is present.
    FrameLayout rootLayout = (FrameLayout) rootView;

    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_meal_type;
      RecyclerView rvMealType = ViewBindings.findChildViewById(rootView, id);
      if (rvMealType == null) {
        break missingId;
      }

      return new PopuChatMealTypeSelectBinding((FrameLayout) rootView, rootLayout, rvMealType);
    }
    // Turns the int id into its resource name in the usual package:type/entry form, so a missing
    // rv_meal_type gives a message ending in id/rv_meal_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
