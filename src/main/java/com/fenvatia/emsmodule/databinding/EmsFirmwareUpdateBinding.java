/*
 * Binds the ems_firmware_update layout: a LinearLayout root and twelve child views, including
 * three custom view types (ImageDraweeView, UpdateProgressView, CustomTitleView) and several
 * nested LinearLayouts. Callers either inflate through one of the two inflate methods or pass an
 * existing tree to bind. Both paths end in bind, which resolves the twelve children in a fixed
 * order and builds the binding only when all are present. The fields are final and public, so a
 * binding is fixed to one inflated tree. Inflating again yields a separate tree and a separate
 * binding.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.UpdateProgressView;

public final class EmsFirmwareUpdateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the LinearLayout type, not plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this ID must be an AppCompatTextView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView emsFirmwareUpdateAlreadyNewest;

  @NonNull
  public final LinearLayout emsFirmwareUpdateAlreadyNewestLayout;

  @NonNull
  public final LinearLayout emsFirmwareUpdateHasNewLayout;

  @NonNull
  public final ImageDraweeView emsFirmwareUpdateImage;

  @NonNull
  public final LinearLayout emsFirmwareUpdateInfoLayout;

  @NonNull
  public final UpdateProgressView emsFirmwareUpdateProgressView;

  @NonNull
  public final AppCompatTextView emsFirmwareUpdateText;

  @NonNull
  public final LinearLayout emsFirmwareUpdateTextAddlayout;

  @NonNull
  public final LinearLayout emsFirmwareUpdateTextLayout;

  @NonNull
  public final LinearLayout emsFirmwareUpdatingLayout;

  @NonNull
  public final CustomTitleView emsTitleLayout;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Private; bind calls it with the twelve children in field order, after each one has been
   * checked non-null.
   */
  private EmsFirmwareUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView emsFirmwareUpdateAlreadyNewest,
      @NonNull LinearLayout emsFirmwareUpdateAlreadyNewestLayout,
      @NonNull LinearLayout emsFirmwareUpdateHasNewLayout,
      @NonNull ImageDraweeView emsFirmwareUpdateImage,
      @NonNull LinearLayout emsFirmwareUpdateInfoLayout,
      @NonNull UpdateProgressView emsFirmwareUpdateProgressView,
      @NonNull AppCompatTextView emsFirmwareUpdateText,
      @NonNull LinearLayout emsFirmwareUpdateTextAddlayout,
      @NonNull LinearLayout emsFirmwareUpdateTextLayout,
      @NonNull LinearLayout emsFirmwareUpdatingLayout, @NonNull CustomTitleView emsTitleLayout,
      @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.emsFirmwareUpdateAlreadyNewest = emsFirmwareUpdateAlreadyNewest;
    this.emsFirmwareUpdateAlreadyNewestLayout = emsFirmwareUpdateAlreadyNewestLayout;
    this.emsFirmwareUpdateHasNewLayout = emsFirmwareUpdateHasNewLayout;
    this.emsFirmwareUpdateImage = emsFirmwareUpdateImage;
    this.emsFirmwareUpdateInfoLayout = emsFirmwareUpdateInfoLayout;
    this.emsFirmwareUpdateProgressView = emsFirmwareUpdateProgressView;
    this.emsFirmwareUpdateText = emsFirmwareUpdateText;
    this.emsFirmwareUpdateTextAddlayout = emsFirmwareUpdateTextAddlayout;
    this.emsFirmwareUpdateTextLayout = emsFirmwareUpdateTextLayout;
    this.emsFirmwareUpdatingLayout = emsFirmwareUpdatingLayout;
    this.emsTitleLayout = emsTitleLayout;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is this layout's root. With true, inflate would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.ems_firmware_update, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.ems_firmware_update_already_newest;
      // Each findViewById searches rootView and its descendants, so these views may sit at any
      // depth below the root, including inside the nested LinearLayouts.
      AppCompatTextView emsFirmwareUpdateAlreadyNewest = rootView.findViewById(id);
      if (emsFirmwareUpdateAlreadyNewest == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_already_newest_layout;
      LinearLayout emsFirmwareUpdateAlreadyNewestLayout = rootView.findViewById(id);
      if (emsFirmwareUpdateAlreadyNewestLayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_has_new_layout;
      LinearLayout emsFirmwareUpdateHasNewLayout = rootView.findViewById(id);
      if (emsFirmwareUpdateHasNewLayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_image;
      ImageDraweeView emsFirmwareUpdateImage = rootView.findViewById(id);
      if (emsFirmwareUpdateImage == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_info_layout;
      LinearLayout emsFirmwareUpdateInfoLayout = rootView.findViewById(id);
      if (emsFirmwareUpdateInfoLayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_progress_view;
      UpdateProgressView emsFirmwareUpdateProgressView = rootView.findViewById(id);
      if (emsFirmwareUpdateProgressView == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_text;
      AppCompatTextView emsFirmwareUpdateText = rootView.findViewById(id);
      if (emsFirmwareUpdateText == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_text_addlayout;
      LinearLayout emsFirmwareUpdateTextAddlayout = rootView.findViewById(id);
      if (emsFirmwareUpdateTextAddlayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_text_layout;
      LinearLayout emsFirmwareUpdateTextLayout = rootView.findViewById(id);
      if (emsFirmwareUpdateTextLayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_updating_layout;
      LinearLayout emsFirmwareUpdatingLayout = rootView.findViewById(id);
      if (emsFirmwareUpdatingLayout == null) {
        break missingId;
      }

      id = R.id.ems_title_layout;
      // Checked after the content views, so a missing title is reported only when every earlier
      // view exists.
      CustomTitleView emsTitleLayout = rootView.findViewById(id);
      if (emsTitleLayout == null) {
        break missingId;
      }

      // Resolved within rootView only, so a view with the version ID elsewhere in the window does
      // not satisfy it.
      id = R.id.version;
      AppCompatTextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new EmsFirmwareUpdateBinding((LinearLayout) rootView, emsFirmwareUpdateAlreadyNewest,
          emsFirmwareUpdateAlreadyNewestLayout, emsFirmwareUpdateHasNewLayout,
          emsFirmwareUpdateImage, emsFirmwareUpdateInfoLayout, emsFirmwareUpdateProgressView,
          emsFirmwareUpdateText, emsFirmwareUpdateTextAddlayout, emsFirmwareUpdateTextLayout,
          emsFirmwareUpdatingLayout, emsTitleLayout, version);
    }
    // id holds the ID whose lookup failed. With ems_firmware_update_text missing, the first six
    // lookups succeed, id is set to ems_firmware_update_text, and the message ends in
    // id/ems_firmware_update_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
