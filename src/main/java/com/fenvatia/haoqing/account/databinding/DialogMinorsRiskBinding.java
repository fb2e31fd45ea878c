/*
 * Exposes the dialog_minors_risk layout, a ConstraintLayout with agree and disagree TextViews and
 * a WebView, through typed fields. Callers get an instance either by inflating, which builds the
 * tree and delegates to bind, or by binding an existing root. Either way the three children are
 * resolved by id, and a missing one stops binding with a NullPointerException.
 */
package com.fenvatia.haoqing.account.databinding;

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

import com.fenvatia.haoqing.account.R;

public final class DialogMinorsRiskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgreeMinorsRisk;

  @NonNull
  public final TextView tvDisagreeMinorsRisk;

  /**
   * Bound like any other child: bind only checks that a view with this id exists and does no
   * WebView setup of its own.
   */
  @NonNull
  public final WebView webView;

  private DialogMinorsRiskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgreeMinorsRisk, @NonNull TextView tvDisagreeMinorsRisk,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvAgreeMinorsRisk = tvAgreeMinorsRisk;
    this.tvDisagreeMinorsRisk = tvDisagreeMinorsRisk;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinorsRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinorsRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root take parent-based layout params without
    // making inflate return the parent.
    View root = inflater.inflate(R.layout.dialog_minors_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinorsRiskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Checks run agree, disagree, then webView; only the first missing id reaches the exception.
    missingId: {
      id = R.ViewIds.tv_agree_minors_risk;
      TextView tvAgreeMinorsRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeMinorsRisk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_disagree_minors_risk;
      TextView tvDisagreeMinorsRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagreeMinorsRisk == null) {
        break missingId;
      }

      id = R.ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogMinorsRiskBinding((ConstraintLayout) rootView, tvAgreeMinorsRisk,
          tvDisagreeMinorsRisk, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
