/*
 * Binds the activity_scan_qr_code layout, whose root is a ConstraintLayout, and exposes four
 * children: a PAGView from libpag, a ZXingView from the bingoogolapple QR code library, a
 * CustomTitleView and a TextView. Both inflate overloads build the tree and pass its root to bind.
 * bind checks the four ids in order and throws an error naming the first one that is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

import org.libpag.PAGView;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView scanAnimView;

  @NonNull
  public final ZXingView scanView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvFlashlightSwitch;

  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView scanAnimView, @NonNull ZXingView scanView, @NonNull CustomTitleView titleView,
      @NonNull TextView tvFlashlightSwitch) {
    this.rootView = rootView;
    this.scanAnimView = scanAnimView;
    this.scanView = scanView;
    this.titleView = titleView;
    this.tvFlashlightSwitch = tvFlashlightSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here lets a non-null parent supply layout params for the root. A true
    // attachToParent then requires that parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is camelCase, unlike the snake_case ids below. The lookup uses it exactly as it is
      // declared in the layout resources.
      id = R.id.scanAnimView;
      PAGView scanAnimView = (PAGView) rootView.findViewById(id);
      if (scanAnimView == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ZXingView scanView = (ZXingView) rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_flashlight_switch;
      TextView tvFlashlightSwitch = (TextView) rootView.findViewById(id);
      if (tvFlashlightSwitch == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // makes this line throw ClassCastException even when all four children were found.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, scanAnimView, scanView,
          titleView, tvFlashlightSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
