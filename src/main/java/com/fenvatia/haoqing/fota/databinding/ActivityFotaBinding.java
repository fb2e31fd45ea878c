/*
 * Binds the views of the activity_fota layout to typed fields, so callers can reach each child
 * without repeated lookups. inflate builds the view tree from R.layout.activity_fota and hands its
 * root to bind. bind looks up every required child by id and throws if any is absent. A finished
 * binding holds final references to the root LinearLayout and to each child it found. Callers then
 * read those public fields directly.
 */
package com.fenvatia.haoqing.fota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.fota.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.UpdateProgressView;

/**
 * Every field is assigned once in the private constructor, so an instance can only come from bind,
 * directly or through inflate, after all lookups have succeeded.
 */
public final class ActivityFotaBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts the view it receives to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView firmwareDeviceProductName;

  @NonNull
  public final AppCompatTextView firmwareUpdateAlreadyNewest;

  @NonNull
  public final LinearLayout firmwareUpdateAlreadyNewestLayout;

  @NonNull
  public final FrameLayout firmwareUpdateContentLayout;

  @NonNull
  public final LinearLayout firmwareUpdateHasNewLayout;

  @NonNull
  public final ImageDraweeView firmwareUpdateImage;

  @NonNull
  public final LinearLayout firmwareUpdateInfoLayout;

  @NonNull
  public final AppCompatTextView firmwareUpdateNewestVersionTv;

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
  public final CustomTitleView titleLayout;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Private so that every instance has passed the null checks in bind; the arguments arrive in the
   * same order that bind performs its lookups.
   */
  private ActivityFotaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView firmwareDeviceProductName,
      @NonNull AppCompatTextView firmwareUpdateAlreadyNewest,
      @NonNull LinearLayout firmwareUpdateAlreadyNewestLayout,
      @NonNull FrameLayout firmwareUpdateContentLayout,
      @NonNull LinearLayout firmwareUpdateHasNewLayout, @NonNull ImageDraweeView firmwareUpdateImage,
      @NonNull LinearLayout firmwareUpdateInfoLayout,
      @NonNull AppCompatTextView firmwareUpdateNewestVersionTv,
      @NonNull UpdateProgressView firmwareUpdateProgressView,
      @NonNull AppCompatTextView firmwareUpdateText,
      @NonNull LinearLayout firmwareUpdateTextAddlayout,
      @NonNull LinearLayout firmwareUpdateTextLayout,
      @NonNull LinearLayout firmwareUpdatingLayout, @NonNull CustomTitleView titleLayout,
      @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.firmwareDeviceProductName = firmwareDeviceProductName;
    this.firmwareUpdateAlreadyNewest = firmwareUpdateAlreadyNewest;
    this.firmwareUpdateAlreadyNewestLayout = firmwareUpdateAlreadyNewestLayout;
    this.firmwareUpdateContentLayout = firmwareUpdateContentLayout;
    this.firmwareUpdateHasNewLayout = firmwareUpdateHasNewLayout;
    this.firmwareUpdateImage = firmwareUpdateImage;
    this.firmwareUpdateInfoLayout = firmwareUpdateInfoLayout;
    this.firmwareUpdateNewestVersionTv = firmwareUpdateNewestVersionTv;
    this.firmwareUpdateProgressView = firmwareUpdateProgressView;
    this.firmwareUpdateText = firmwareUpdateText;
    this.firmwareUpdateTextAddlayout = firmwareUpdateTextAddlayout;
    this.firmwareUpdateTextLayout = firmwareUpdateTextLayout;
    this.firmwareUpdatingLayout = firmwareUpdatingLayout;
    this.titleLayout = titleLayout;
    this.version = version;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root gets no layout params from a parent and
   * the caller must attach it.
   */
  @NonNull
  public static ActivityFotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityFotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent, while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_fota, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated view, which is what bind must
      // receive.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order and stops at the first missing one, so it never returns a
   * partly filled binding.
   */
  @NonNull
  public static ActivityFotaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break from this labelled block skips the return and lands on the error path with id still
    // holding the failed lookup; if firmware_update_image is absent, for example, id is
    // R.id.firmware_update_image when the message is built.
    missingId: {
      id = R.id.firmware_device_product_name;
      // The generic result is assigned to the declared type, so a view with this id but a
      // different class fails here with ClassCastException rather than returning null.
      AppCompatTextView firmwareDeviceProductName = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDeviceProductName == null) {
        break missingId;
      }

      id = R.id.firmware_update_already_newest;
      AppCompatTextView firmwareUpdateAlreadyNewest = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateAlreadyNewest == null) {
        break missingId;
      }

      id = R.id.firmware_update_already_newest_layout;
      LinearLayout firmwareUpdateAlreadyNewestLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateAlreadyNewestLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_content_layout;
      FrameLayout firmwareUpdateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateContentLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_has_new_layout;
      LinearLayout firmwareUpdateHasNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateHasNewLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_image;
      ImageDraweeView firmwareUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateImage == null) {
        break missingId;
      }

      id = R.id.firmware_update_info_layout;
      LinearLayout firmwareUpdateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateInfoLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_newest_version_tv;
      AppCompatTextView firmwareUpdateNewestVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateNewestVersionTv == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_view;
      UpdateProgressView firmwareUpdateProgressView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressView == null) {
        break missingId;
      }

      id = R.id.firmware_update_text;
      AppCompatTextView firmwareUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateText == null) {
        break missingId;
      }

      id = R.id.firmware_update_text_addlayout;
      LinearLayout firmwareUpdateTextAddlayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateTextAddlayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_text_layout;
      LinearLayout firmwareUpdateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateTextLayout == null) {
        break missingId;
      }

      id = R.id.firmware_updating_layout;
      LinearLayout firmwareUpdatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdatingLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each constructor argument is
      // non-null.
      return new ActivityFotaBinding((LinearLayout) rootView, firmwareDeviceProductName,
          firmwareUpdateAlreadyNewest, firmwareUpdateAlreadyNewestLayout,
          firmwareUpdateContentLayout, firmwareUpdateHasNewLayout, firmwareUpdateImage,
          firmwareUpdateInfoLayout, firmwareUpdateNewestVersionTv, firmwareUpdateProgressView,
          firmwareUpdateText, firmwareUpdateTextAddlayout, firmwareUpdateTextLayout,
          firmwareUpdatingLayout, titleLayout, version);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as a name ending
    // in id/version when the last lookup fails; it throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
