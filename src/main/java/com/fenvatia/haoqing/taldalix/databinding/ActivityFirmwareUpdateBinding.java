/*
 * Binds the activity_firmware_update layout to typed references for its title, version text,
 * image, progress view and several LinearLayout sections. Control runs through inflate, then bind,
 * then the private constructor. inflate builds the view tree, and bind looks up eleven required
 * children by id in a fixed order. Only when every lookup succeeds is the holder created with all
 * fields set. If any child is absent, bind throws a NullPointerException naming the first id not
 * found, and a root that is not a LinearLayout fails on the cast.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.UpdateProgressView;

public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout as passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is found in bind by its own R.id and is non-null once the constructor has
   * run, so callers need no null checks.
   */
  @NonNull
  public final LinearLayout firmwareUpdateAlreadyNewestLayout;

  @NonNull
  public final LinearLayout firmwareUpdateHasNewLayout;

  @NonNull
  public final ImageDraweeView firmwareUpdateImage;

  @NonNull
  public final LinearLayout firmwareUpdateInfoLayout;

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
  public final CustomTitleView title;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Private so that instances come only from bind, after all eleven lookups have succeeded.
   */
  private ActivityFirmwareUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firmwareUpdateAlreadyNewestLayout,
      @NonNull LinearLayout firmwareUpdateHasNewLayout,
      @NonNull ImageDraweeView firmwareUpdateImage,
      @NonNull LinearLayout firmwareUpdateInfoLayout,
      @NonNull UpdateProgressView firmwareUpdateProgressView,
      @NonNull AppCompatTextView firmwareUpdateText,
      @NonNull LinearLayout firmwareUpdateTextAddlayout,
      @NonNull LinearLayout firmwareUpdateTextLayout,
      @NonNull LinearLayout firmwareUpdatingLayout, @NonNull CustomTitleView title,
      @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.firmwareUpdateAlreadyNewestLayout = firmwareUpdateAlreadyNewestLayout;
    this.firmwareUpdateHasNewLayout = firmwareUpdateHasNewLayout;
    this.firmwareUpdateImage = firmwareUpdateImage;
    this.firmwareUpdateInfoLayout = firmwareUpdateInfoLayout;
    this.firmwareUpdateProgressView = firmwareUpdateProgressView;
    this.firmwareUpdateText = firmwareUpdateText;
    this.firmwareUpdateTextAddlayout = firmwareUpdateTextAddlayout;
    this.firmwareUpdateTextLayout = firmwareUpdateTextLayout;
    this.firmwareUpdatingLayout = firmwareUpdatingLayout;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself, not the
    // parent. parent is still passed so the root gets layout params generated from it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // id is updated before each lookup, so at a break it holds the id that failed. For example,
      // if only firmware_update_image is absent, the first two lookups succeed and the message
      // names firmware_update_image.
      id = R.id.firmware_update_already_newest_layout;
      LinearLayout firmwareUpdateAlreadyNewestLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateAlreadyNewestLayout == null) {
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

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityFirmwareUpdateBinding((LinearLayout) rootView,
          firmwareUpdateAlreadyNewestLayout, firmwareUpdateHasNewLayout, firmwareUpdateImage,
          firmwareUpdateInfoLayout, firmwareUpdateProgressView, firmwareUpdateText,
          firmwareUpdateTextAddlayout, firmwareUpdateTextLayout, firmwareUpdatingLayout, title,
          version);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
