/*
 * Binds the views of the ems_firmware_update layout to typed fields so callers reach them without
 * their own lookups. Either inflate overload inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each of the twelve child views by ID and builds an
 * instance only when all of them are found. The object keeps no state beyond these final
 * references, so one instance serves for the life of the inflated view tree.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.UpdateProgressView;

/**
 * Holds the root and twelve named children; instances come only from bind, so every field refers
 * to a view that was found and is non-null.
 */
public final class EmsFirmwareUpdateBinding implements ViewBinding {
  /**
   * Outermost view of the layout, cast to LinearLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
    // Shortcut with no parent: the layout is inflated without parent layout parameters and left
    // detached, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout parameters;
    // attaching is done below with addView, which keeps the returned root the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.ems_firmware_update, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsFirmwareUpdateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still names the view that failed. Lookups run in a fixed order and stop at the
    // first miss; for example, if both the image and version views are absent, only the image ID
    // is reported.
    missingId: {
      id = R.id.ems_firmware_update_already_newest;
      AppCompatTextView emsFirmwareUpdateAlreadyNewest = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdateAlreadyNewest == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_already_newest_layout;
      LinearLayout emsFirmwareUpdateAlreadyNewestLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdateAlreadyNewestLayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_has_new_layout;
      LinearLayout emsFirmwareUpdateHasNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdateHasNewLayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_image;
      ImageDraweeView emsFirmwareUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdateImage == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_info_layout;
      LinearLayout emsFirmwareUpdateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdateInfoLayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_progress_view;
      UpdateProgressView emsFirmwareUpdateProgressView = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdateProgressView == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_text;
      AppCompatTextView emsFirmwareUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdateText == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_text_addlayout;
      LinearLayout emsFirmwareUpdateTextAddlayout = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdateTextAddlayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_update_text_layout;
      LinearLayout emsFirmwareUpdateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdateTextLayout == null) {
        break missingId;
      }

      id = R.id.ems_firmware_updating_layout;
      LinearLayout emsFirmwareUpdatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsFirmwareUpdatingLayout == null) {
        break missingId;
      }

      id = R.id.ems_title_layout;
      CustomTitleView emsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsTitleLayout == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the layout's root element
      // to be a LinearLayout; any other root type fails here with ClassCastException rather than
      // with the missing-view error.
      return new EmsFirmwareUpdateBinding((LinearLayout) rootView, emsFirmwareUpdateAlreadyNewest,
          emsFirmwareUpdateAlreadyNewestLayout, emsFirmwareUpdateHasNewLayout,
          emsFirmwareUpdateImage, emsFirmwareUpdateInfoLayout, emsFirmwareUpdateProgressView,
          emsFirmwareUpdateText, emsFirmwareUpdateTextAddlayout, emsFirmwareUpdateTextLayout,
          emsFirmwareUpdatingLayout, emsTitleLayout, version);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view, for example one ending in id/version.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames a bound view therefore fails at bind time with this
    // NullPointerException, instead of failing later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
