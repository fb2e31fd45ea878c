/*
 * Wraps the inflated share-QR layout and keeps direct references to its views, so callers need no
 * repeated lookups. The inflate methods build the view tree, optionally attach it to a parent, and
 * pass it to bind. bind finds each child by id in a fixed order and calls the private constructor
 * only when every child is present. The root also serves as llShareQr, so bind expects it to be a
 * LinearLayout, and a missing child ends in a NullPointerException.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutShareQrBinding implements ViewBinding {
  /**
   * Same object as llShareQr; this is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayout llShareQr;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareDescTitle;

  private LayoutShareQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQr,
      @NonNull ImageView ivAppLogo, @NonNull LinearLayout llShareQr,
      @NonNull TextView tvShareDesc, @NonNull TextView tvShareDescTitle) {
    this.rootView = rootView;
    this.imgQr = imgQr;
    this.ivAppLogo = ivAppLogo;
    this.llShareQr = llShareQr;
    this.tvShareDesc = tvShareDesc;
    this.tvShareDescTitle = tvShareDescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build layout params for the root. The root is
   * then added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareQrBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in field order, so the first absent view decides the message: with both
    // iv_app_logo and tv_share_desc missing, the error names iv_app_logo.
    missingId: {
      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // No lookup is needed here because the root is this view. A root that is not a LinearLayout
      // fails the cast with ClassCastException.
      LinearLayout llShareQr = (LinearLayout) rootView;

      id = R.id.tv_share_desc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_desc_title;
      TextView tvShareDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDescTitle == null) {
        break missingId;
      }

      return new LayoutShareQrBinding((LinearLayout) rootView, imgQr, ivAppLogo, llShareQr,
          tvShareDesc, tvShareDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
