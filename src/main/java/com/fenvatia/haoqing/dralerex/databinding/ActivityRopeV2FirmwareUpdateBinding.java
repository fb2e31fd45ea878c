/*
 * Inflates the layout resource activity_rope_v2_firmware_update and resolves twelve of its
 * descendant views by id into public final fields, so callers reach them without repeated lookups.
 * The one-argument inflate delegates to the three-argument inflate, which inflates the tree and
 * hands it to bind, and bind is the only caller of the private constructor. Every field is final
 * and set once in the constructor, so an instance never changes after creation. Failures can
 * happen only in bind, in its lookups or in its cast of the root to LinearLayout.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.UpdateProgressView;

/**
 * A view binding class for the layout file {@code activity_rope_v2_firmware_update.xml}.
 */
public final class ActivityRopeV2FirmwareUpdateBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the narrower type; bind casts the given root to
   * it, so a layout whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The associated argument field is {@code R.id.firmware_update_already_newest}.
   */
  @NonNull
  public final AppCompatTextView firmwareUpdateAlreadyNewest;

  /**
   * The associated argument field is {@code R.id.firmware_update_already_newest_layout}.
   */
  @NonNull
  public final LinearLayout firmwareUpdateAlreadyNewestLayout;

  /**
   * The associated argument field is {@code R.id.firmware_update_has_new_layout}.
   */
  @NonNull
  public final LinearLayout firmwareUpdateHasNewLayout;

  /**
   * The associated argument field is {@code R.id.firmware_update_image}.
   */
  @NonNull
  public final ImageDraweeView firmwareUpdateImage;

  /**
   * The associated argument field is {@code R.id.firmware_update_info_layout}.
   */
  @NonNull
  public final LinearLayout firmwareUpdateInfoLayout;

  /**
   * The associated argument field is {@code R.id.firmware_update_progress_view}.
   */
  @NonNull
  public final UpdateProgressView firmwareUpdateProgressView;

  /**
   * The associated argument field is {@code R.id.firmware_update_text}.
   */
  @NonNull
  public final AppCompatTextView firmwareUpdateText;

  /**
   * The associated argument field is {@code R.id.firmware_update_text_addlayout}.
   */
  @NonNull
  public final LinearLayout firmwareUpdateTextAddlayout;

  /**
   * The associated argument field is {@code R.id.firmware_update_text_layout}.
   */
  @NonNull
  public final LinearLayout firmwareUpdateTextLayout;

  /**
   * The associated argument field is {@code R.id.firmware_updating_layout}.
   */
  @NonNull
  public final LinearLayout firmwareUpdatingLayout;

  /**
   * The associated argument field is {@code R.id.title_layout}.
   */
  @NonNull
  public final CustomTitleView titleLayout;

  /**
   * The associated argument field is {@code R.id.version}.
   */
  @NonNull
  public final AppCompatTextView version;

  /**
   * Private so that instances come only from bind, which passes each argument only after checking
   * it is non-null; the parameter order must match the argument order of the call in bind.
   */
  private ActivityRopeV2FirmwareUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView firmwareUpdateAlreadyNewest,
      @NonNull LinearLayout firmwareUpdateAlreadyNewestLayout,
      @NonNull LinearLayout firmwareUpdateHasNewLayout,
      @NonNull ImageDraweeView firmwareUpdateImage,
      @NonNull LinearLayout firmwareUpdateInfoLayout,
      @NonNull UpdateProgressView firmwareUpdateProgressView,
      @NonNull AppCompatTextView firmwareUpdateText,
      @NonNull LinearLayout firmwareUpdateTextAddlayout,
      @NonNull LinearLayout firmwareUpdateTextLayout,
      @NonNull LinearLayout firmwareUpdatingLayout, @NonNull CustomTitleView titleLayout,
      @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.firmwareUpdateAlreadyNewest = firmwareUpdateAlreadyNewest;
    this.firmwareUpdateAlreadyNewestLayout = firmwareUpdateAlreadyNewestLayout;
    this.firmwareUpdateHasNewLayout = firmwareUpdateHasNewLayout;
    this.firmwareUpdateImage = firmwareUpdateImage;
    this.firmwareUpdateInfoLayout = firmwareUpdateInfoLayout;
    this.firmwareUpdateProgressView = firmwareUpdateProgressView;
    this.firmwareUpdateText = firmwareUpdateText;
    this.firmwareUpdateTextAddlayout = firmwareUpdateTextAddlayout;
    this.firmwareUpdateTextLayout = firmwareUpdateTextLayout;
    this.firmwareUpdatingLayout = firmwareUpdatingLayout;
    this.titleLayout = titleLayout;
    this.version = version;
  }

  /**
   * Returns the top view of the bound tree, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for the root from, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityRopeV2FirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2FirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: the parent only supplies layout parameters
    // for the root. Attaching is done by hand below, because LayoutInflater returns the parent
    // rather than the inflated view when it attaches, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_rope_v2_firmware_update, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // the view is added before bind, so the lookups see the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose top view is a LinearLayout. Each lookup searches the
   * children of rootView and their descendants, and the result is cast to the field's declared
   * type, so a view with the right id but a different class throws ClassCastException rather than
   * being reported as missing.
   */
  @NonNull
  public static ActivityRopeV2FirmwareUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still
    // holding the id just looked up; for example, if firmware_update_image is absent, id equals
    // R.id.firmware_update_image when the block exits.
    missingId: {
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

      // Reached only when all twelve lookups returned non-null, which is what lets every
      // constructor parameter carry NonNull.
      return new ActivityRopeV2FirmwareUpdateBinding((LinearLayout) rootView,
          firmwareUpdateAlreadyNewest, firmwareUpdateAlreadyNewestLayout,
          firmwareUpdateHasNewLayout, firmwareUpdateImage, firmwareUpdateInfoLayout,
          firmwareUpdateProgressView, firmwareUpdateText, firmwareUpdateTextAddlayout,
          firmwareUpdateTextLayout, firmwareUpdatingLayout, titleLayout, version);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the missing layout element; no partly bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
