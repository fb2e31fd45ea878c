/*
 * Binds the food-light explanation dialog layout, whose LinearLayout root holds a close icon, a
 * DialogScrollView and a WebView. The inflate overloads build the tree and hand it to bind. Bind
 * checks for the three children in order and throws if any of them is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.target.DialogScrollView;

public final class FoodLightExplainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final DialogScrollView scroll;

  @NonNull
  public final WebView webView;

  private FoodLightExplainDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull DialogScrollView scroll, @NonNull WebView webView) {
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
  public static FoodLightExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodLightExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the attach itself is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.food_light_explain_dialog, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodLightExplainDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scroll;
      DialogScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // This ID is camel-case (webView), unlike the snake-case iv_close and scroll above it.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type fails here with a
      // ClassCastException.
      return new FoodLightExplainDialogBinding((LinearLayout) rootView, ivClose, scroll, webView);
    }
    // Reports the first missing ID in lookup order by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
