/*
 * Gives typed access to the share footer's title and description TextViews, its QR code ImageView
 * and the CardView around it. As with the bottom-layout binding, inflate adds the layout's views
 * directly into a required parent and binds that parent. bind requires all four views to be
 * present in the parent's subtree, and throws naming the first one it cannot find.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class YmShareFooterLayoutBinding implements ViewBinding {
  /**
   * The view bind was called with. After inflate this is the caller's parent, not a view created
   * by the footer layout alone.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ymShareFooterDesc;

  @NonNull
  public final TextView ymShareFooterTitle;

  @NonNull
  public final ImageView ymShareQrCode;

  @NonNull
  public final CardView ymShareQrCodeLayout;

  /**
   * Private, so bindings exist only after bind has found all four children.
   */
  private YmShareFooterLayoutBinding(@NonNull View rootView, @NonNull TextView ymShareFooterDesc,
      @NonNull TextView ymShareFooterTitle, @NonNull ImageView ymShareQrCode,
      @NonNull CardView ymShareQrCodeLayout) {
    this.rootView = rootView;
    this.ymShareFooterDesc = ymShareFooterDesc;
    this.ymShareFooterTitle = ymShareFooterTitle;
    this.ymShareQrCode = ymShareQrCode;
    this.ymShareQrCodeLayout = ymShareQrCodeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate always attaches the footer's views to parent and returns parent, so
   * there is no detached variant. The subsequent bind searches parent for the footer's ids. The
   * null check raises an error naming parent before inflation starts.
   */
  @NonNull
  public static YmShareFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_share_footer_layout, parent);
    return bind(parent);
  }

  /**
   * The four ids are tried in order, and id is updated before each try, so a failed lookup leaves
   * it naming the missing view. Example: with ym_share_qr_code absent, the description and title
   * lookups succeed, the third returns null, and the exception names ym_share_qr_code.
   */
  @NonNull
  public static YmShareFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ym_share_footer_desc;
      TextView ymShareFooterDesc = ViewBindings.findChildViewById(rootView, id);
      if (ymShareFooterDesc == null) {
        break missingId;
      }

      id = R.id.ym_share_footer_title;
      TextView ymShareFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (ymShareFooterTitle == null) {
        break missingId;
      }

      id = R.id.ym_share_qr_code;
      ImageView ymShareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ymShareQrCode == null) {
        break missingId;
      }

      id = R.id.ym_share_qr_code_layout;
      CardView ymShareQrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ymShareQrCodeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new YmShareFooterLayoutBinding(rootView, ymShareFooterDesc, ymShareFooterTitle,
          ymShareQrCode, ymShareQrCodeLayout);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
