/*
 * Holds typed references to the views of the firmware update layout so callers skip repeated
 * lookups. Callers get an instance through inflate, which builds R.layout.activity_firmware_update
 * and passes its root to bind, or by calling bind on a view tree they already have. bind checks
 * every required id in a fixed order and either returns a fully populated instance or throws,
 * naming the first missing id, so every public field is non-null once an instance exists. Fields
 * are final, so the same view objects stay referenced for the binding's whole lifetime.
 */
package com.fenvatia.scale.databinding;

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

public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityFirmwareUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firmwareUpdateAlreadyNewestLayout,
      @NonNull LinearLayout firmwareUpdateHasNewLayout, @NonNull ImageDraweeView firmwareUpdateImage,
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
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the parent, when given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the ids are listed; if several views are missing, only the first
      // in this order is reported.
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
      LinearLayout firmwareUpdateInfoLayout = rootView.findViewById(id);
      if (firmwareUpdateInfoLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_view;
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

      id = R.id.title;
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityFirmwareUpdateBinding((LinearLayout) rootView,
          firmwareUpdateAlreadyNewestLayout, firmwareUpdateHasNewLayout, firmwareUpdateImage,
          firmwareUpdateInfoLayout, firmwareUpdateProgressView, firmwareUpdateText,
          firmwareUpdateTextAddlayout, firmwareUpdateTextLayout, firmwareUpdatingLayout, title,
          version);
    }
    // Converts the numeric id into its resource name, such as the package-qualified name of
    // firmware_update_image, so the exception message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
