/*
 * Wraps the view tree of layout_integral_image_ad and keeps typed references to its close button
 * and ad image. Both inflate overloads end in bind, which looks up each required child and either
 * builds the binding or throws naming the first id it failed to find; getRoot hands back the top
 * RelativeLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public final class LayoutIntegralImageAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final SimpleDraweeView sdvAd;

  private LayoutIntegralImageAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAdClose, @NonNull SimpleDraweeView sdvAd) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.sdvAd = sdvAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntegralImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegralImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build matching layout
    // params without adding the view. Attaching happens next, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_integral_image_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralImageAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ad_close;
      ImageView btnAdClose = rootView.findViewById(id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.sdv_ad;
      SimpleDraweeView sdvAd = rootView.findViewById(id);
      if (sdvAd == null) {
        break missingId;
      }

      return new LayoutIntegralImageAdBinding((RelativeLayout) rootView, btnAdClose, sdvAd);
    }
    // Reached only by a break, so id still holds the lookup that failed, e.g. R.id.sdv_ad when the
    // close button exists but the ad image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
