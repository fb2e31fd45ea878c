/*
 * Binds the disclaimer dialog layout, giving direct references to its close icon, its cancel and
 * confirm text views, and the WebView that shows the content. The static inflate methods create
 * the LinearLayout root, optionally add it to a parent, and then run bind, which finds each child
 * by ID in order. Binding either returns a binding holding all four views or throws naming the
 * first missing one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LightFastingDisclaimersDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Exposed as found; nothing here loads content into it or configures it.
   */
  @NonNull
  public final WebView webView;

  private LightFastingDisclaimersDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightFastingDisclaimersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightFastingDisclaimersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the layout root; parent only informs its layout params.
    View root = inflater.inflate(R.layout.light_fasting_disclaimers_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightFastingDisclaimersDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block jumps to the error path below, with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookups, so a wrong root type
      // surfaces only when all children exist.
      return new LightFastingDisclaimersDialogBinding((LinearLayout) rootView, ivClose, tvCancel,
          tvConfirm, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
