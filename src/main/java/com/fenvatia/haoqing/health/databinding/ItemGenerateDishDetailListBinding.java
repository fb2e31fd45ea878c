/*
 * Holds typed references to the five child views of the item_generate_dish_detail_list layout.
 * Callers either use an inflate overload, which creates the view tree and passes it to bind, or
 * call bind on a root they have already inflated. bind looks the views up in a fixed order and
 * either builds the instance with every field set or throws naming the first id it could not find.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemGenerateDishDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFromAi;

  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvName;

  private ItemGenerateDishDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFromAi, @NonNull ImageDraweeView ivIcon, @NonNull TextView tvAdvice,
      @NonNull TextView tvMethod, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFromAi = ivFromAi;
    this.ivIcon = ivIcon;
    this.tvAdvice = tvAdvice;
    this.tvMethod = tvMethod;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenerateDishDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenerateDishDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done below instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_generate_dish_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenerateDishDetailListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // id holds the last id tried, so after a break it names the first missing view; for example,
    // if iv_from_ai is found and iv_icon is absent, id is R.id.iv_icon when the name is looked up.
    missingId: {
      id = R.id.iv_from_ai;
      ImageView ivFromAi = ViewBindings.findChildViewById(rootView, id);
      if (ivFromAi == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGenerateDishDetailListBinding((ConstraintLayout) rootView, ivFromAi, ivIcon,
          tvAdvice, tvMethod, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
