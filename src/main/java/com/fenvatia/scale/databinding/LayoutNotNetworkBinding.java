/*
 * Wraps the view tree of layout_not_network: a RelativeLayout root with an image and a TextView.
 * inflate passes the tree to bind, which resolves the two children and throws on the first missing
 * one. notworkView is the root again, so getRoot and that field return the same object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LayoutNotNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView notNetworkTv;

  @NonNull
  public final RelativeLayout notworkView;

  private LayoutNotNetworkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView notNetworkTv, @NonNull RelativeLayout notworkView) {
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
  public static LayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. addView is called when attachToParent is true, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_not_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If both children are missing, only imageView is reported, because the first failed lookup
      // breaks out.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.notNetworkTv;
      TextView notNetworkTv = rootView.findViewById(id);
      if (notNetworkTv == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it has no null check. A root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout notworkView = (RelativeLayout) rootView;

      return new LayoutNotNetworkBinding((RelativeLayout) rootView, imageView, notNetworkTv,
          notworkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
