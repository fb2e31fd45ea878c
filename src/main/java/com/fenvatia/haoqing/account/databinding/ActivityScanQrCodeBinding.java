/*
 * Binds the QR code scan layout to ten typed child views under a ConstraintLayout root, among them
 * a camera scanning view, an animation view and two constraint groups. The inflate overloads
 * inflate the layout detached and hand the root to bind, which can also be called on a view
 * inflated elsewhere. bind resolves the children in a fixed order and either returns a holder with
 * every field set or throws naming the first id it could not find. The holder only stores
 * references and leaves listeners and scanner control to its owner.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import org.libpag.PAGView;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupFoodBarCodeGuide;

  @NonNull
  public final Group groupScan;

  @NonNull
  public final ImageView ivScanBarCodeGuide;

  @NonNull
  public final PAGView scanAnimView;

  @NonNull
  public final ZXingView scanView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvFlashlightSwitch;

  @NonNull
  public final TextView tvGallerySwitch;

  @NonNull
  public final TextView tvScanBarCodeGuide;

  @NonNull
  public final TextView tvStartScanCode;

  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFoodBarCodeGuide, @NonNull Group groupScan,
      @NonNull ImageView ivScanBarCodeGuide, @NonNull PAGView scanAnimView,
      @NonNull ZXingView scanView, @NonNull CustomTitleView titleView,
      @NonNull TextView tvFlashlightSwitch, @NonNull TextView tvGallerySwitch,
      @NonNull TextView tvScanBarCodeGuide, @NonNull TextView tvStartScanCode) {
    this.rootView = rootView;
    this.groupFoodBarCodeGuide = groupFoodBarCodeGuide;
    this.groupScan = groupScan;
    this.ivScanBarCodeGuide = ivScanBarCodeGuide;
    this.scanAnimView = scanAnimView;
    this.scanView = scanView;
    this.titleView = titleView;
    this.tvFlashlightSwitch = tvFlashlightSwitch;
    this.tvGallerySwitch = tvGallerySwitch;
    this.tvScanBarCodeGuide = tvScanBarCodeGuide;
    this.tvStartScanCode = tvStartScanCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    // attachToParent true needs a non-null parent, since the root is added only after a detached
    // inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: with both groups present but the
      // guide image absent, the exception names iv_scan_bar_code_guide even if later views are
      // missing too.
      id = R.id.group_food_bar_code_guide;
      Group groupFoodBarCodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupFoodBarCodeGuide == null) {
        break missingId;
      }

      id = R.id.group_scan;
      Group groupScan = ViewBindings.findChildViewById(rootView, id);
      if (groupScan == null) {
        break missingId;
      }

      id = R.id.iv_scan_bar_code_guide;
      ImageView ivScanBarCodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBarCodeGuide == null) {
        break missingId;
      }

      id = R.id.scanAnimView;
      PAGView scanAnimView = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimView == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ZXingView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_flashlight_switch;
      TextView tvFlashlightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlightSwitch == null) {
        break missingId;
      }

      id = R.id.tv_gallery_switch;
      TextView tvGallerySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvGallerySwitch == null) {
        break missingId;
      }

      id = R.id.tv_scan_bar_code_guide;
      TextView tvScanBarCodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBarCodeGuide == null) {
        break missingId;
      }

      id = R.id.tv_start_scan_code;
      TextView tvStartScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStartScanCode == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout; another type throws
      // ClassCastException instead of the missing-id error.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, groupFoodBarCodeGuide,
          groupScan, ivScanBarCodeGuide, scanAnimView, scanView, titleView, tvFlashlightSwitch,
          tvGallerySwitch, tvScanBarCodeGuide, tvStartScanCode);
    }
    // id still holds the value assigned just before the failed check, and getResourceName turns it
    // into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
