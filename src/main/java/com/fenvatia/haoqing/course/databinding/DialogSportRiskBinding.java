/*
 * Binds the dialog_sport_risk layout: a ConstraintLayout root with two TextViews and a WebView,
 * all required. Callers either inflate, optionally attaching to a parent, or hand an existing root
 * to bind. Either way the three children are looked up in a fixed order, and any missing one
 * aborts with an exception.
 */
package com.fenvatia.haoqing.course.databinding;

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

import com.fenvatia.haoqing.course.R;

public final class DialogSportRiskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgreeSportRisk;

  @NonNull
  public final TextView tvSportRiskCountdown;

  @NonNull
  public final WebView webView;

  private DialogSportRiskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgreeSportRisk, @NonNull TextView tvSportRiskCountdown,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvAgreeSportRisk = tvAgreeSportRisk;
    this.tvSportRiskCountdown = tvSportRiskCountdown;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so it gets layout
    // params from the parent while the caller still decides whether to attach.
    View root = inflater.inflate(R.layout.dialog_sport_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportRiskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error path report the right view. For
      // example, if the agree text is found but the countdown is not, id still holds
      // R.id.tv_sport_risk_countdown when the break happens.
      id = R.id.tv_agree_sport_risk;
      TextView tvAgreeSportRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeSportRisk == null) {
        break missingId;
      }

      id = R.id.tv_sport_risk_countdown;
      TextView tvSportRiskCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRiskCountdown == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogSportRiskBinding((ConstraintLayout) rootView, tvAgreeSportRisk,
          tvSportRiskCountdown, webView);
    }
    // getResourceName turns the integer id into its full resource name for the message. Only the
    // first missing view in lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
