/*
 * Binds the ems_device_setting_strength_item layout, rooted at a RelativeLayout, to typed fields:
 * a LinearLayout, two TextViews for a strength name and value, and two ImageViews named for
 * strength down and up. inflate builds the view tree and passes its root to bind; bind resolves
 * each child in order and either returns a complete instance or throws naming the first missing
 * id. Nothing here sets text or reacts to input; callers do that through the public fields.
 */
package com.fenvatia.haoqing.ems.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class EmsDeviceSettingStrengthItemBinding implements ViewBinding {
  /**
   * Root of the item and the view getRoot returns, which is the one a caller places on screen.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceSettingStrengthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned binding wraps the item root
    // rather than the parent; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.ems_device_setting_strength_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDeviceSettingStrengthItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and the first null ends the chain, so with two absent views only
    // the earlier is reported; e.g. missing both the strength value and strengthup views reports
    // ems_item_strength_value.
    missingId: {
      id = R.id.ems_item_indexline;
      LinearLayout emsItemIndexline = ViewBindings.findChildViewById(rootView, id);
      if (emsItemIndexline == null) {
        break missingId;
      }

      id = R.id.ems_item_strength_name;
      TextView emsItemStrengthName = ViewBindings.findChildViewById(rootView, id);
      if (emsItemStrengthName == null) {
        break missingId;
      }

      id = R.id.ems_item_strength_value;
      TextView emsItemStrengthValue = ViewBindings.findChildViewById(rootView, id);
      if (emsItemStrengthValue == null) {
        break missingId;
      }

      id = R.id.ems_item_strengthdown;
      ImageView emsItemStrengthdown = ViewBindings.findChildViewById(rootView, id);
      if (emsItemStrengthdown == null) {
        break missingId;
      }

      id = R.id.ems_item_strengthup;
      ImageView emsItemStrengthup = ViewBindings.findChildViewById(rootView, id);
      if (emsItemStrengthup == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException.
      return new EmsDeviceSettingStrengthItemBinding((RelativeLayout) rootView, emsItemIndexline,
          emsItemStrengthName, emsItemStrengthValue, emsItemStrengthdown, emsItemStrengthup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
