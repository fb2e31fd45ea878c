/*
 * Inflates the integral image-ad layout, a RelativeLayout holding a close button and a
 * SimpleDraweeView, and exposes both as typed fields. Inflation goes through bind, which checks
 * btn_ad_close first and then sdv_ad, so if both are absent the close button's id is the one named
 * in the exception.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegralImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_integral_image_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralImageAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_ad_close;
      ImageView btnAdClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.sdv_ad;
      SimpleDraweeView sdvAd = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (sdvAd == null) {
        break missingId;
      }

      return new LayoutIntegralImageAdBinding((RelativeLayout) rootView, btnAdClose, sdvAd);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one;
    // its resource name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
