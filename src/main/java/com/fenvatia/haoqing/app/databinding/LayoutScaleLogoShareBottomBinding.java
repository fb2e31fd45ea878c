/*
 * Holds typed references to the views of the layout_scale_logo_share_bottom layout, whose root
 * must be a LinearLayout. The inflate overloads build the tree and call bind. bind looks up two
 * child views by ID and reuses the root as the third field. It throws a NullPointerException
 * naming the first ID not found.
 */
package com.fenvatia.haoqing.app.databinding;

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

public final class LayoutScaleLogoShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQr;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutScaleLogoShareBottom;

  @NonNull
  public final TextView tvShareDesc;

  private LayoutScaleLogoShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQr, @NonNull LinearLayout layoutScaleLogoShareBottom,
      @NonNull TextView tvShareDesc) {
    this.rootView = rootView;
    this.imgQr = imgQr;
    this.layoutScaleLogoShareBottom = layoutScaleLogoShareBottom;
    this.tvShareDesc = tvShareDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScaleLogoShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScaleLogoShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the attach is done by addView after
    // inflation.
    View root = inflater.inflate(R.layout.layout_scale_logo_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScaleLogoShareBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast instead, so a non-LinearLayout root
      // throws ClassCastException before tv_share_desc is checked.
      LinearLayout layoutScaleLogoShareBottom = (LinearLayout) rootView;

      id = R.id.tv_share_desc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      // Reached only when img_qr and tv_share_desc were both found; the root is passed twice, once
      // as rootView and once as layoutScaleLogoShareBottom.
      return new LayoutScaleLogoShareBottomBinding((LinearLayout) rootView, imgQr,
          layoutScaleLogoShareBottom, tvShareDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
