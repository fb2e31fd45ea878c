/*
 * Binds the light-fasting disclaimer dialog layout to typed fields: a LinearLayout root with a
 * close icon, cancel and confirm texts and a WebView. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the four children in a fixed order and stops with an
 * exception on the first one that is absent. The result holds only the views it found plus the
 * root, all final, so a new binding is needed for a new inflated view.
 */
package com.fenvatia.haoqing.health.databinding;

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
import androidx.viewbinding.ViewBindings;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightFastingDisclaimersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout parameters;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.light_fasting_disclaimers_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightFastingDisclaimersDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run as iv_close, tv_cancel, tv_confirm, web_view, and this order decides which id
      // is reported when several are missing.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups succeed, so a root of another type
      // fails with a ClassCastException, not the missing-view error.
      return new LightFastingDisclaimersDialogBinding((LinearLayout) rootView, ivClose, tvCancel,
          tvConfirm, webView);
    }
    // Example: if tv_confirm and web_view are both missing, the block exits at tv_confirm, so only
    // that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
