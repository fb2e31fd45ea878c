/*
 * Holds typed references to the views of the layout_logo_share_bottom layout. inflate builds the
 * tree and calls bind, which looks up two required descendants by ID. For the third view field it
 * uses the root itself, so layoutScaleLogoShareBottom and getRoot return the same LinearLayout.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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

public final class LayoutLogoShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQr;

  /**
   * Same object as rootView: bind fills it with the cast root rather than a lookup.
   */
  @NonNull
  public final LinearLayout layoutScaleLogoShareBottom;

  @NonNull
  public final TextView tvShareDesc;

  private LayoutLogoShareBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQr,
      @NonNull LinearLayout layoutScaleLogoShareBottom, @NonNull TextView tvShareDesc) {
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
  public static LayoutLogoShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogoShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // below, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_logo_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogoShareBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the img_qr ID. That does no harm, because nothing can
      // break out before id is assigned again.
      LinearLayout layoutScaleLogoShareBottom = (LinearLayout) rootView;

      id = R.id.tv_share_desc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      return new LayoutLogoShareBottomBinding((LinearLayout) rootView, imgQr,
          layoutScaleLogoShareBottom, tvShareDesc);
    }
    // Reached only through a break, with id holding the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
