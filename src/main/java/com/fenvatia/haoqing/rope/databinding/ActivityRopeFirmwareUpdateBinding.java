/*
 * Connects the activity_rope_firmware_update layout to typed fields. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up thirteen child views by id and stores
 * them, with the root, in one object whose fields are all final. Lookups stop at the first missing
 * id and throw, so no partly filled binding is returned. The constructor is private, so an
 * instance can only come from inflate or from bind on a view that already holds these ids.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.UpdateProgressView;

public final class ActivityRopeFirmwareUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the LinearLayout that
   * bind cast it to.
   */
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

  /**
   * Holds the object built by ItemMainTitleLayoutBinding.bind from the view with id
   * include_layout, not that view itself.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Called only from bind, after every lookup has returned non-null, so each argument here is a
   * view that was actually found.
   */
  private ActivityRopeFirmwareUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView firmwareUpdateAlreadyNewest,
      @NonNull LinearLayout firmwareUpdateAlreadyNewestLayout,
      @NonNull LinearLayout firmwareUpdateHasNewLayout,
      @NonNull ImageDraweeView firmwareUpdateImage,
      @NonNull RelativeLayout firmwareUpdateInfoLayout,
      @NonNull LinearLayout firmwareUpdateProductInfoLayout,
      @NonNull UpdateProgressView firmwareUpdateProgressView,
      @NonNull AppCompatTextView firmwareUpdateText,
      @NonNull LinearLayout firmwareUpdateTextAddlayout,
      @NonNull LinearLayout firmwareUpdateTextLayout,
      @NonNull LinearLayout firmwareUpdatingLayout, @NonNull ItemMainTitleLayoutBinding includeLayout,
      @NonNull AppCompatTextView version) {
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
    this.includeLayout = includeLayout;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root stays detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityRopeFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, which lets LayoutInflater build the root's layout
   * params from parent; the view is then added by hand only when asked. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityRopeFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rope_firmware_update, parent, false);
    if (attachToParent) {
      // addView uses the layout params that the inflate call above set on root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirteen ids, but rootView itself must be a
   * LinearLayout, or the cast made after the lookups throws ClassCastException.
   */
  @NonNull
  public static ActivityRopeFirmwareUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each step assigns id before its lookup, so at a break id holds the id that was not found.
    // When several views are missing, only the first one in this order is reported; if both
    // firmware_update_image and version are absent, the message names firmware_update_image.
    missingId: {
      id = R.id.firmware_update_already_newest;
      // findChildViewById searches the descendants of rootView and returns null when no match
      // exists; the result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException.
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
      RelativeLayout firmwareUpdateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateInfoLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_product_info_layout;
      LinearLayout firmwareUpdateProductInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProductInfoLayout == null) {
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

      id = R.id.include_layout;
      // Read as a plain View because it is handed to the nested binding instead of being stored
      // directly.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The nested bind runs only once the include view has been found, and any lookups it makes
      // run inside the include's own subtree.
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing view is reported before a wrong root
      // type.
      return new ActivityRopeFirmwareUpdateBinding((LinearLayout) rootView,
          firmwareUpdateAlreadyNewest, firmwareUpdateAlreadyNewestLayout,
          firmwareUpdateHasNewLayout, firmwareUpdateImage, firmwareUpdateInfoLayout,
          firmwareUpdateProductInfoLayout, firmwareUpdateProgressView, firmwareUpdateText,
          firmwareUpdateTextAddlayout, firmwareUpdateTextLayout, firmwareUpdatingLayout,
          binding_includeLayout, version);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
