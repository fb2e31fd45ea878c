/*
 * Wraps the item_health_search layout, whose FrameLayout root holds a single required TextView.
 * inflate creates the view tree and passes it to bind, which resolves that TextView by id and
 * throws with the id's resource name if it is absent.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;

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
    // When attachToParent is true, parent must be non-null, since it receives root through
    // addView.
    View root = inflater.inflate(R.layout.item_health_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_food_name;
      // With only one lookup, any failure here names tv_food_name in the exception message.
      TextView tvFoodName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose top element is another type fails
      // with ClassCastException.
      return new ItemHealthSearchBinding((FrameLayout) rootView, tvFoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
