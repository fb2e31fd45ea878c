/*
 * Binds a chooser list item: a ConstraintLayout root holding a description text, a device image of
 * a custom drawee view type, an inner item layout and a name text. Both inflate overloads end in
 * bind, which resolves the four children by id and builds the holder only when all of them exist,
 * or else throws naming the first missing one.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemRopeBridgeChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final ImageDraweeView deviceImg;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  private ItemRopeBridgeChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView describeTv, @NonNull ImageDraweeView deviceImg,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.describeTv = describeTv;
    this.deviceImg = deviceImg;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRopeBridgeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRopeBridgeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only, and attachment is the explicit addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rope_bridge_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRopeBridgeChooseBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    // Lookups run describeTv, deviceImg, itemLayout, nameTv, so a layout missing both deviceImg
    // and nameTv is reported as missing deviceImg, since the block exits at the first null.
    missingId: {
      id = com.fenvatia.scale.R.id.describeTv;
      TextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.deviceImg;
      // findChildViewById is generic over the view type, so the declared type must match the
      // layout's element or the assignment fails with ClassCastException.
      ImageDraweeView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemRopeBridgeChooseBinding((ConstraintLayout) rootView, describeTv, deviceImg,
          itemLayout, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
