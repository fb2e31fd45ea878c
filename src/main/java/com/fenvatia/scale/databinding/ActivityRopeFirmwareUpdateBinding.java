/*
 * Holds typed references to the twelve child views of the activity_rope_firmware_update layout,
 * whose root is a LinearLayout. An inflate overload builds the tree and forwards it to bind; bind
 * can also be called on a tree that has already been inflated. bind resolves the views one by one
 * in declaration order, and the first one it fails to find stops the process with an exception
 * that names that ID. A binding is therefore either complete or not created at all, so code that
 * holds one can use every field without null checks.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.UpdateProgressView;

public final class ActivityRopeFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView firmwareUpdateAlreadyNewest;

  @NonNull
  public final LinearLayout firmwareUpdateAlreadyNewestLayout;

  @NonNull
  public final LinearLayout firmwareUpdateHasNewLayout;

  @NonNull
  public final ImageDraweeView firmwareUpdateImage;

  @NonNull
  public final RelativeLayout firmwareUpdateInfoLayout;

  @NonNull
  public final LinearLayout firmwareUpdateProductInfoLayout;

  @NonNull
  public final UpdateProgressView firmwareUpdateProgressView;

  @NonNull
  public final AppCompatTextView firmwareUpdateText;

  @NonNull
  public final LinearLayout firmwareUpdateTextAddlayout;

  @NonNull
  public final LinearLayout firmwareUpdateTextLayout;

  @NonNull
  public final LinearLayout firmwareUpdatingLayout;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Private; the only caller is bind, which has already checked all twelve views for null.
   */
  private ActivityRopeFirmwareUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView firmwareUpdateAlreadyNewest,
      @NonNull LinearLayout firmwareUpdateAlreadyNewestLayout,
      @NonNull LinearLayout firmwareUpdateHasNewLayout,
      @NonNull ImageDraweeView firmwareUpdateImage,
      @NonNull RelativeLayout firmwareUpdateInfoLayout,
      @NonNull LinearLayout firmwareUpdateProductInfoLayout,
      @NonNull UpdateProgressView firmwareUpdateProgressView,
      @NonNull AppCompatTextView firmwareUpdateText, @NonNull LinearLayout firmwareUpdateTextAddlayout,
      @NonNull LinearLayout firmwareUpdateTextLayout,
      @NonNull LinearLayout firmwareUpdatingLayout, @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.firmwareUpdateAlreadyNewest = firmwareUpdateAlreadyNewest;
    this.firmwareUpdateAlreadyNewestLayout = firmwareUpdateAlreadyNewestLayout;
    this.firmwareUpdateHasNewLayout = firmwareUpdateHasNewLayout;
    this.firmwareUpdateImage = firmwareUpdateImage;
    this.firmwareUpdateInfoLayout = firmwareUpdateInfoLayout;
    this.firmwareUpdateProductInfoLayout = firmwareUpdateProductInfoLayout;
    this.firmwareUpdateProgressView = firmwareUpdateProgressView;
    this.firmwareUpdateText = firmwareUpdateText;
    this.firmwareUpdateTextAddlayout = firmwareUpdateTextAddlayout;
    this.firmwareUpdateTextLayout = firmwareUpdateTextLayout;
    this.firmwareUpdatingLayout = firmwareUpdatingLayout;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires, while
    // a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_rope_firmware_update, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup currently being tried, so on a break it identifies the
    // missing view for the message below.
    int id;
    missingId: {
      // The order of these checks decides what gets reported: if both firmware_update_image and
      // version are absent, the exception names firmware_update_image because it is checked first.
      id = R.id.firmware_update_already_newest;
      // findViewById searches the whole subtree under rootView, so the view may be nested at any
      // depth.
      AppCompatTextView firmwareUpdateAlreadyNewest = rootView.findViewById(id);
      if (firmwareUpdateAlreadyNewest == null) {
        break missingId;
      }

      id = R.id.firmware_update_already_newest_layout;
      LinearLayout firmwareUpdateAlreadyNewestLayout = rootView.findViewById(id);
      if (firmwareUpdateAlreadyNewestLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_has_new_layout;
      LinearLayout firmwareUpdateHasNewLayout = rootView.findViewById(id);
      if (firmwareUpdateHasNewLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_image;
      ImageDraweeView firmwareUpdateImage = rootView.findViewById(id);
      if (firmwareUpdateImage == null) {
        break missingId;
      }

      id = R.id.firmware_update_info_layout;
      RelativeLayout firmwareUpdateInfoLayout = rootView.findViewById(id);
      if (firmwareUpdateInfoLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_product_info_layout;
      LinearLayout firmwareUpdateProductInfoLayout = rootView.findViewById(id);
      if (firmwareUpdateProductInfoLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_view;
      // A progress view of the wrong class under this ID would fail with a ClassCastException
      // during assignment rather than taking the null path.
      UpdateProgressView firmwareUpdateProgressView = rootView.findViewById(id);
      if (firmwareUpdateProgressView == null) {
        break missingId;
      }

      id = R.id.firmware_update_text;
      AppCompatTextView firmwareUpdateText = rootView.findViewById(id);
      if (firmwareUpdateText == null) {
        break missingId;
      }

      id = R.id.firmware_update_text_addlayout;
      LinearLayout firmwareUpdateTextAddlayout = rootView.findViewById(id);
      if (firmwareUpdateTextAddlayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_text_layout;
      LinearLayout firmwareUpdateTextLayout = rootView.findViewById(id);
      if (firmwareUpdateTextLayout == null) {
        break missingId;
      }

      id = R.id.firmware_updating_layout;
      LinearLayout firmwareUpdatingLayout = rootView.findViewById(id);
      if (firmwareUpdatingLayout == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views; a root that is not a
      // LinearLayout raises a ClassCastException here.
      return new ActivityRopeFirmwareUpdateBinding((LinearLayout) rootView,
          firmwareUpdateAlreadyNewest, firmwareUpdateAlreadyNewestLayout, firmwareUpdateHasNewLayout,
          firmwareUpdateImage, firmwareUpdateInfoLayout, firmwareUpdateProductInfoLayout,
          firmwareUpdateProgressView, firmwareUpdateText, firmwareUpdateTextAddlayout,
          firmwareUpdateTextLayout, firmwareUpdatingLayout, version);
    }
    // Converts the numeric ID into a name like package:id/version so the failure points at a named
    // layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
