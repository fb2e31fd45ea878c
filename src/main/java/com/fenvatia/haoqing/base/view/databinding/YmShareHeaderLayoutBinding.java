/*
 * Binds the share header layout by having inflate add the layout's views straight into a
 * caller-supplied parent. bind then looks up the QR code image, time text, user avatar and user
 * name under that parent and keeps them in final fields. The parent itself serves as the root, so
 * there is no inflate variant without a parent. A missing view makes bind throw an exception
 * naming that view's resource.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.view.AvatarView;

public final class YmShareHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView ymShareTime;

  @NonNull
  public final AvatarView ymShareUserAvatar;

  @NonNull
  public final TextView ymShareUserName;

  private YmShareHeaderLayoutBinding(@NonNull View rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView ymShareTime, @NonNull AvatarView ymShareUserAvatar,
      @NonNull TextView ymShareUserName) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ymShareTime = ymShareTime;
    this.ymShareUserAvatar = ymShareUserAvatar;
    this.ymShareUserName = ymShareUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmShareHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated, because the views have nowhere else
    // to go and bind needs a root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent and returns parent. The return
    // value is ignored because parent is what bind needs.
    inflater.inflate(R.layout.ym_share_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static YmShareHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.ViewIds.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.ViewIds.ym_share_time;
      TextView ymShareTime = ViewBindings.findChildViewById(rootView, id);
      if (ymShareTime == null) {
        break missingId;
      }

      id = R.ViewIds.ym_share_user_avatar;
      AvatarView ymShareUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ymShareUserAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.ym_share_user_name;
      TextView ymShareUserName = ViewBindings.findChildViewById(rootView, id);
      if (ymShareUserName == null) {
        break missingId;
      }

      return new YmShareHeaderLayoutBinding(rootView, ivQrCode, ymShareTime, ymShareUserAvatar,
          ymShareUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
