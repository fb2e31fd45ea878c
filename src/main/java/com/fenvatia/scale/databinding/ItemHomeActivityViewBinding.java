/*
 * Wraps the item_home_activity_view layout, a LinearLayout root holding an ImageDraweeView and a
 * close ImageView. The inflate overloads build the tree and defer to bind. bind resolves both
 * children by id in order and fails on the first one absent, so a returned binding always has all
 * three references set.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemHomeActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView ivHomeActivity;

  @NonNull
  public final ImageView ivHomeActivityClose;

  private ItemHomeActivityViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView ivHomeActivity, @NonNull ImageView ivHomeActivityClose) {
    this.rootView = rootView;
    this.ivHomeActivity = ivHomeActivity;
    this.ivHomeActivityClose = ivHomeActivityClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root, not the parent; the
    // root is added afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActivityViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_home_activity;
      // If the view with this id has another type, the assignment throws ClassCastException rather
      // than taking the missing-view path.
      ImageDraweeView ivHomeActivity = rootView.findViewById(id);
      if (ivHomeActivity == null) {
        break missingId;
      }

      id = R.id.iv_home_activity_close;
      ImageView ivHomeActivityClose = rootView.findViewById(id);
      if (ivHomeActivityClose == null) {
        break missingId;
      }

      return new ItemHomeActivityViewBinding((LinearLayout) rootView, ivHomeActivity,
          ivHomeActivityClose);
    }
    // Example: if iv_home_activity is found but iv_home_activity_close is not, id still holds the
    // close button's id and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
