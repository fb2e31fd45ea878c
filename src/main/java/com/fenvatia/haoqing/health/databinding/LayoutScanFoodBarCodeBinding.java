/*
 * Binds the scan-food-barcode layout, whose root is a ConstraintLayout, to typed references for
 * its eleven required child views. Both inflate overloads inflate the layout themselves and then
 * pass the new root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all of them are present. Otherwise it throws before any binding exists. The
 * fields are final and set once in the private constructor, so a binding never points at a partial
 * view tree.
 */
package com.fenvatia.haoqing.health.databinding;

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

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import org.libpag.PAGView;

public final class LayoutScanFoodBarCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupFoodBarCodeGuide;

  @NonNull
  public final Group groupScan;

  @NonNull
  public final ImageView ivScanBarCodeGuide;

  @NonNull
  public final ConstraintLayout layoutScanMenu;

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

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so each public
   * field holds a real view for the binding's whole life.
   */
  private LayoutScanFoodBarCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFoodBarCodeGuide, @NonNull Group groupScan,
      @NonNull ImageView ivScanBarCodeGuide, @NonNull ConstraintLayout layoutScanMenu,
      @NonNull PAGView scanAnimView, @NonNull ZXingView scanView, @NonNull CustomTitleView titleView,
      @NonNull TextView tvFlashlightSwitch, @NonNull TextView tvGallerySwitch,
      @NonNull TextView tvScanBarCodeGuide, @NonNull TextView tvStartScanCode) {
    this.rootView = rootView;
    this.groupFoodBarCodeGuide = groupFoodBarCodeGuide;
    this.groupScan = groupScan;
    this.ivScanBarCodeGuide = ivScanBarCodeGuide;
    this.layoutScanMenu = layoutScanMenu;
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
  public static LayoutScanFoodBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false inflates a detached root that gets no layout params from
    // any container; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanFoodBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater but passing false lets the inflater build layout params
    // suited to that parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.layout_scan_food_bar_code, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanFoodBarCodeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the first
    // view not found.
    int id;
    // Each break leaves this block and falls through to the exception below; the return inside is
    // reached only when all eleven lookups succeed.
    missingId: {
      id = R.HealthIdRes.group_food_bar_code_guide;
      Group groupFoodBarCodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupFoodBarCodeGuide == null) {
        break missingId;
      }

      id = R.HealthIdRes.group_scan;
      Group groupScan = ViewBindings.findChildViewById(rootView, id);
      if (groupScan == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_scan_bar_code_guide;
      ImageView ivScanBarCodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBarCodeGuide == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_scan_menu;
      ConstraintLayout layoutScanMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanMenu == null) {
        break missingId;
      }

      id = R.HealthIdRes.scanAnimView;
      PAGView scanAnimView = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimView == null) {
        break missingId;
      }

      id = R.HealthIdRes.scan_view;
      ZXingView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.HealthIdRes.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_flashlight_switch;
      TextView tvFlashlightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlightSwitch == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_gallery_switch;
      TextView tvGallerySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvGallerySwitch == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_scan_bar_code_guide;
      TextView tvScanBarCodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBarCodeGuide == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_start_scan_code;
      TextView tvStartScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStartScanCode == null) {
        break missingId;
      }

      // The root is cast here rather than checked up front, so a root of another type fails with a
      // ClassCastException only after every child was found.
      return new LayoutScanFoodBarCodeBinding((ConstraintLayout) rootView, groupFoodBarCodeGuide,
          groupScan, ivScanBarCodeGuide, layoutScanMenu, scanAnimView, scanView, titleView,
          tvFlashlightSwitch, tvGallerySwitch, tvScanBarCodeGuide, tvStartScanCode);
    }
    // Turns the numeric id into its resource name so the message names the missing view; for
    // example, a layout without scan_view stops at that lookup and reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
