/*
 * Holds typed references to the no-network layout, whose root RelativeLayout is also exposed as
 * notworkView. bind looks up the image and then the text; it stops at the first one it cannot find
 * and throws with that id's resource name. inflate creates the tree unattached, adds it to the
 * parent if asked, and binds it.
 */
package com.fenvatia.haoqing.webview.databinding;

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

import com.fenvatia.haoqing.webview.R;

public final class LayoutNotNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView notNetworkTv;

  /**
   * This is the same object as rootView, not a separate child.
   */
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
    View root = inflater.inflate(R.layout.layout_not_network, parent, false);
    // With attachToParent true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.Id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.Id.notNetworkTv;
      TextView notNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (notNetworkTv == null) {
        break missingId;
      }

      // No lookup is made here because the root itself carries this id; id is left unchanged since
      // this step cannot fail.
      RelativeLayout notworkView = (RelativeLayout) rootView;

      return new LayoutNotNetworkBinding((RelativeLayout) rootView, imageView, notNetworkTv,
          notworkView);
    }
    // id is the lookup that failed; for example, if the image is found but the text is not, the
    // message names notNetworkTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
