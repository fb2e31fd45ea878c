/*
 * Gives typed access to the close icon, DialogScrollView and WebView in the
 * food_light_explain_dialog layout, so callers do not look them up by ID. Callers either inflate
 * the layout, which hands the new root to bind, or call bind directly on a view tree they already
 * hold. bind resolves the three children once and keeps them in final fields, so every later
 * access reuses the same view objects.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.target.DialogScrollView;

public final class FoodLightExplainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final DialogScrollView scroll;

  @NonNull
  public final WebView webView;

  private FoodLightExplainDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull DialogScrollView scroll, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.scroll = scroll;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodLightExplainDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a child is absent it still holds the ID that failed.
    // The lookups run in the order written, and the first missing child is the one reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scroll;
      DialogScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new FoodLightExplainDialogBinding((LinearLayout) rootView, ivClose, scroll, webView);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FoodLightExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodLightExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, while attaching is
    // left to the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.food_light_explain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
