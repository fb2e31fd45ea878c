/*
 * Holds typed references to the views of the fragment_native_webview layout, all found by id under
 * a root RelativeLayout. inflate creates the view tree without attaching it, adds it to the parent
 * only if asked, and then hands it to bind. bind looks up each required child in a fixed order and
 * wraps the included no-network layout in its own LayoutNotNetworkBinding. If any lookup fails,
 * bind throws with the first missing id, so a binding that is returned has every field set.
 */
package com.fenvatia.haoqing.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.RotationLoadingView;
import com.fenvatia.haoqing.webview.R;

public final class FragmentNativeWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child binding made from the view with id layout_not_network; it gives access to that layout's
   * image and text.
   */
  @NonNull
  public final LayoutNotNetworkBinding layoutNotNetwork;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final RotationLoadingView rotationLoadingView;

  @NonNull
  public final WebView webView;

  private FragmentNativeWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNotNetworkBinding layoutNotNetwork, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout nonVideoLayout, @NonNull RotationLoadingView rotationLoadingView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutNotNetwork = layoutNotNetwork;
    this.loadingProgress = loadingProgress;
    this.nonVideoLayout = nonVideoLayout;
    this.rotationLoadingView = rotationLoadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_native_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeWebviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the view that was not
    // found.
    int id;
    missingId: {
      id = R.Id.layout_not_network;
      View layoutNotNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotNetwork == null) {
        break missingId;
      }
      // The included layout is bound here, so a child missing inside it throws from
      // LayoutNotNetworkBinding before the later ids are checked.
      LayoutNotNetworkBinding binding_layoutNotNetwork = LayoutNotNetworkBinding.bind(layoutNotNetwork);

      id = R.Id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.Id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.Id.rotationLoadingView;
      RotationLoadingView rotationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rotationLoadingView == null) {
        break missingId;
      }

      id = R.Id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentNativeWebviewBinding((RelativeLayout) rootView, binding_layoutNotNetwork,
          loadingProgress, nonVideoLayout, rotationLoadingView, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
