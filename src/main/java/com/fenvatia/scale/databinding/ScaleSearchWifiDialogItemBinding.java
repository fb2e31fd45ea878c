/*
 * Binds one row of the scale_search_wifi_dialog_item layout: an image view and a text view under a
 * ConstraintLayout root, looked up by bind after either inflate overload builds the tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Instances are made only by bind, after both children are found, so neither field is ever null.
 */
public final class ScaleSearchWifiDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scaleSearchWifiItemIv;

  @NonNull
  public final TextView scaleSearchWifiItemTv;

  private ScaleSearchWifiDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scaleSearchWifiItemIv, @NonNull TextView scaleSearchWifiItemTv) {
    this.rootView = rootView;
    this.scaleSearchWifiItemIv = scaleSearchWifiItemIv;
    this.scaleSearchWifiItemTv = scaleSearchWifiItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaleSearchWifiDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleSearchWifiDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned; a true flag then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scale_search_wifi_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleSearchWifiDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scale_search_wifi_item_iv;
      ImageView scaleSearchWifiItemIv = (ImageView) rootView.findViewById(id);
      if (scaleSearchWifiItemIv == null) {
        break missingId;
      }

      id = R.id.scale_search_wifi_item_tv;
      TextView scaleSearchWifiItemTv = (TextView) rootView.findViewById(id);
      if (scaleSearchWifiItemTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ScaleSearchWifiDialogItemBinding((ConstraintLayout) rootView, scaleSearchWifiItemIv,
          scaleSearchWifiItemTv);
    }
    // id names whichever of the two lookups returned null, since each assignment precedes its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
