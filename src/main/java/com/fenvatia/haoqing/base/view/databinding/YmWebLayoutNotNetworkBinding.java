/*
 * Binds the no-network placeholder of a web layout, a RelativeLayout root with an image and a
 * message text. bind finds the two children by id and reports the first missing one by resource
 * name. It stores the root twice, once as the root and once as notworkView.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class YmWebLayoutNotNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView notNetworkTv;

  /**
   * Holds the same view as rootView, because bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout notworkView;

  private YmWebLayoutNotNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView notNetworkTv,
      @NonNull RelativeLayout notworkView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.notNetworkTv = notNetworkTv;
    this.notworkView = notworkView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmWebLayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmWebLayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout root, and adding it to parent afterwards keeps
    // that return value intact.
    View root = inflater.inflate(R.layout.ym_web_layout_not_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmWebLayoutNotNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.notNetworkTv;
      TextView notNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (notNetworkTv == null) {
        break missingId;
      }

      // notworkView is taken from the root by a cast rather than by a lookup, so no id check
      // applies to it. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout notworkView = (RelativeLayout) rootView;

      return new YmWebLayoutNotNetworkBinding((RelativeLayout) rootView, imageView, notNetworkTv,
          notworkView);
    }
    // Only a failed imageView or notNetworkTv lookup can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
