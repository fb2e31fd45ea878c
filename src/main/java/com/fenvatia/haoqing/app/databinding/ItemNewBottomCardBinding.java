/*
 * Binds the item_new_bottom_card layout, rooted in a LinearLayout, to two ImageView dots and a
 * slogan TextView. inflate builds the tree from the layout resource and delegates to bind, which
 * checks that all three children exist before building the binding; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemNewBottomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDotLeft;

  @NonNull
  public final ImageView ivDotRight;

  @NonNull
  public final TextView tvBottomSlogan;

  private ItemNewBottomCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDotLeft,
      @NonNull ImageView ivDotRight, @NonNull TextView tvBottomSlogan) {
    this.rootView = rootView;
    this.ivDotLeft = ivDotLeft;
    this.ivDotRight = ivDotRight;
    this.tvBottomSlogan = tvBottomSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects layout params at this step; attaching is done by addView when
    // requested.
    View root = inflater.inflate(R.layout.item_new_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBottomCardBinding bind(@NonNull View rootView) {
    int id;
    // Left dot, right dot, then slogan are searched in that order; if the right dot is missing, id
    // is R.id.iv_dot_right at the break and the slogan lookup is skipped.
    missingId: {
      id = R.id.iv_dot_left;
      ImageView ivDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLeft == null) {
        break missingId;
      }

      id = R.id.iv_dot_right;
      ImageView ivDotRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDotRight == null) {
        break missingId;
      }

      id = R.id.tv_bottom_slogan;
      TextView tvBottomSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSlogan == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new ItemNewBottomCardBinding((LinearLayout) rootView, ivDotLeft, ivDotRight,
          tvBottomSlogan);
    }
    // Converts the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
