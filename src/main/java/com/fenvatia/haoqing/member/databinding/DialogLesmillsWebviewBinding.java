/*
 * Gives typed access to a dialog layout made of a WebView and two TextViews under a
 * ConstraintLayout root. The inflate overloads inflate dialog_lesmills_webview, optionally add the
 * root to the given parent, and pass it to bind. bind looks up tv_confirm, tv_usage_agreement and
 * webView in that order and builds the binding only when all three exist; otherwise it throws
 * naming the first one absent.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogLesmillsWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUsageAgreement;

  @NonNull
  public final WebView webView;

  private DialogLesmillsWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvUsageAgreement, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvUsageAgreement = tvUsageAgreement;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLesmillsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLesmillsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is a separate step, so bind
    // always receives the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_lesmills_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLesmillsWebviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so a break carries the id of the view that failed to the
    // exception below.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_usage_agreement;
      TextView tvUsageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageAgreement == null) {
        break missingId;
      }

      // This id is spelled webView in the layout, unlike the snake_case ids above, and must stay
      // that way for the lookup to succeed.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogLesmillsWebviewBinding((ConstraintLayout) rootView, tvConfirm,
          tvUsageAgreement, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
