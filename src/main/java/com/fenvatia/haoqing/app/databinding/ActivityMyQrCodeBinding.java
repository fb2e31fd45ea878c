/*
 * Binds the activity_my_qr_code layout to ten typed child views plus its ConstraintLayout root.
 * inflate builds the tree from that layout and passes the root to bind. bind looks up each child
 * by id in a fixed order and hands all of them to the private constructor. The first view that
 * cannot be found stops the process with a NullPointerException carrying its resource name, so a
 * returned binding never has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCodeBg;

  @NonNull
  public final ImageDraweeView ivUserCover;

  @NonNull
  public final ConstraintLayout layoutQrCode;

  /**
   * Typed as plain View, so any view class carrying layout_qr_code_bg passes the lookup.
   */
  @NonNull
  public final View layoutQrCodeBg;

  @NonNull
  public final LinearLayout layoutQrCodeSave;

  @NonNull
  public final LinearLayout layoutQrCodeScan;

  @NonNull
  public final LinearLayout layoutQrCodeShare;

  /**
   * Found under the id R.id.title; the field name mirrors that id.
   */
  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind with all eleven references already checked.
   */
  private ActivityMyQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivQrCodeBg, @NonNull ImageDraweeView ivUserCover,
      @NonNull ConstraintLayout layoutQrCode, @NonNull View layoutQrCodeBg,
      @NonNull LinearLayout layoutQrCodeSave, @NonNull LinearLayout layoutQrCodeScan,
      @NonNull LinearLayout layoutQrCodeShare, @NonNull CustomTitleView title,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeBg = ivQrCodeBg;
    this.ivUserCover = ivUserCover;
    this.layoutQrCode = layoutQrCode;
    this.layoutQrCodeBg = layoutQrCodeBg;
    this.layoutQrCodeSave = layoutQrCodeSave;
    this.layoutQrCodeScan = layoutQrCodeScan;
    this.layoutQrCodeShare = layoutQrCodeShare;
    this.title = title;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so the returned view is the inflated root that bind
    // needs and not the parent.
    View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If only tv_user_name is absent, the
    // other nine succeed and the message names tv_user_name.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_bg;
      ImageView ivQrCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeBg == null) {
        break missingId;
      }

      id = R.id.iv_user_cover;
      // The result type is inferred from the assignment, so a view of another class under this id
      // throws ClassCastException here.
      ImageDraweeView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = R.id.layout_qr_code;
      ConstraintLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_bg;
      View layoutQrCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeBg == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_save;
      LinearLayout layoutQrCodeSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeSave == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_scan;
      LinearLayout layoutQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeScan == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_share;
      LinearLayout layoutQrCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeShare == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must also be a ConstraintLayout for
      // this cast.
      return new ActivityMyQrCodeBinding((ConstraintLayout) rootView, ivQrCode, ivQrCodeBg,
          ivUserCover, layoutQrCode, layoutQrCodeBg, layoutQrCodeSave, layoutQrCodeScan,
          layoutQrCodeShare, title, tvUserName);
    }
    // getResourceName turns the failing id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
