/*
 * Binds the newer share-QR layout. inflate builds the tree and passes it to bind, which looks up
 * the QR image and the two text views by id, and the private constructor stores them for direct
 * access. It follows the same scheme as the older share-QR binding but has no app logo view. The
 * root LinearLayout is also exposed as llShareQr, and any absent child stops binding with a
 * NullPointerException that carries its resource name.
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

public final class LayoutShareQrNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout llShareQr;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareDescTitle;

  private LayoutShareQrNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQr,
      @NonNull LinearLayout llShareQr, @NonNull TextView tvShareDesc,
      @NonNull TextView tvShareDescTitle) {
    this.rootView = rootView;
    this.imgQr = imgQr;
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
  public static LayoutShareQrNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added through parent.addView, so a null parent is only
   * allowed with attachToParent false.
   */
  @NonNull
  public static LayoutShareQrNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_qr_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareQrNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      // The root doubles as llShareQr, so no id is checked for it; a root that is not a
      // LinearLayout throws ClassCastException.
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

      return new LayoutShareQrNewBinding((LinearLayout) rootView, imgQr, llShareQr, tvShareDesc,
          tvShareDescTitle);
    }
    // Reached only after a break. getResourceName turns the id saved by the last assignment into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
