/*
 * Binds the ems_device_setting_strength_item layout: its RelativeLayout root plus two TextViews,
 * two ImageViews and a LinearLayout, each resolved once by ID and held in a final field. Every
 * path ends in bind, so a tree from either inflate overload or from elsewhere is checked the same
 * way. One missing child makes bind throw instead of returning a partial binding.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsDeviceSettingStrengthItemBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emsItemIndexline;

  @NonNull
  public final TextView emsItemStrengthName;

  @NonNull
  public final TextView emsItemStrengthValue;

  @NonNull
  public final ImageView emsItemStrengthdown;

  @NonNull
  public final ImageView emsItemStrengthup;

  private EmsDeviceSettingStrengthItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emsItemIndexline, @NonNull TextView emsItemStrengthName,
      @NonNull TextView emsItemStrengthValue, @NonNull ImageView emsItemStrengthdown,
      @NonNull ImageView emsItemStrengthup) {
    this.rootView = rootView;
    this.emsItemIndexline = emsItemIndexline;
    this.emsItemStrengthName = emsItemStrengthName;
    this.emsItemStrengthValue = emsItemStrengthValue;
    this.emsItemStrengthdown = emsItemStrengthdown;
    this.emsItemStrengthup = emsItemStrengthup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsDeviceSettingStrengthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceSettingStrengthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the item root itself. With true it would return
    // the parent, which bind could not cast to RelativeLayout.
    View root = inflater.inflate(R.layout.ems_device_setting_strength_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDeviceSettingStrengthItemBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.ems_item_indexline;
      LinearLayout emsItemIndexline = rootView.findViewById(id);
      if (emsItemIndexline == null) {
        break missingId;
      }

      id = R.id.ems_item_strength_name;
      TextView emsItemStrengthName = rootView.findViewById(id);
      if (emsItemStrengthName == null) {
        break missingId;
      }

      id = R.id.ems_item_strength_value;
      TextView emsItemStrengthValue = rootView.findViewById(id);
      if (emsItemStrengthValue == null) {
        break missingId;
      }

      id = R.id.ems_item_strengthdown;
      ImageView emsItemStrengthdown = rootView.findViewById(id);
      if (emsItemStrengthdown == null) {
        break missingId;
      }

      id = R.id.ems_item_strengthup;
      ImageView emsItemStrengthup = rootView.findViewById(id);
      if (emsItemStrengthup == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new EmsDeviceSettingStrengthItemBinding((RelativeLayout) rootView, emsItemIndexline,
          emsItemStrengthName, emsItemStrengthValue, emsItemStrengthdown, emsItemStrengthup);
    }
    // id holds the last ID tried. For example, when only ems_item_strengthup is missing, the four
    // earlier lookups succeed and the message names ems_item_strengthup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
