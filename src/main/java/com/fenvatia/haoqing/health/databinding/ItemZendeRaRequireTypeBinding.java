/*
 * Exposes the single TextView of the item_food_rank_require_type layout under its ConstraintLayout
 * root. inflate creates that layout and passes it to bind, which looks up
 * R.id.tv_food_rank_require_type, the one child it needs. If that child is absent, bind throws
 * with its resource name; otherwise it returns a binding holding both views.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemZendeRaRequireTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvZendeRaRequireType;

  private ItemZendeRaRequireTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvZendeRaRequireType) {
    this.rootView = rootView;
    this.tvZendeRaRequireType = tvZendeRaRequireType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZendeRaRequireTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZendeRaRequireTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_food_rank_require_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZendeRaRequireTypeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // With only one lookup, any early exit reports tv_food_rank_require_type.
    missingId: {
      id = R.id.tv_food_rank_require_type;
      TextView tvZendeRaRequireType = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaRequireType == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemZendeRaRequireTypeBinding((ConstraintLayout) rootView,
          tvZendeRaRequireType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
