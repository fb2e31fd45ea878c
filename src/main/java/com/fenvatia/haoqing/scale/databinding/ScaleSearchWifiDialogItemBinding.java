/*
 * Binds a row layout whose ConstraintLayout root holds one ImageView and one TextView. The
 * one-argument inflate delegates with no parent and no attaching, while the three-argument form
 * inflates and optionally attaches. Both return through bind, which finds the image first, then
 * the text, and throws naming whichever id is missing first.
 */
package com.fenvatia.haoqing.scale.databinding;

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

import com.fenvatia.haoqing.scale.R;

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
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleSearchWifiDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scale_search_wifi_dialog_item, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, since addView on a null parent throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleSearchWifiDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.scale_search_wifi_item_iv;
      ImageView scaleSearchWifiItemIv = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchWifiItemIv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.scale_search_wifi_item_tv;
      TextView scaleSearchWifiItemTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleSearchWifiItemTv == null) {
        break missingId;
      }

      return new ScaleSearchWifiDialogItemBinding((ConstraintLayout) rootView, scaleSearchWifiItemIv,
          scaleSearchWifiItemTv);
    }
    // Reached only through a break, so id names the view that failed: the image id if both are
    // missing, otherwise the text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
