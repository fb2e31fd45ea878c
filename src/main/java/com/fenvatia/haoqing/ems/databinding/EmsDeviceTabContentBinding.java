/*
 * Binds the ems_device_tab_content layout, whose RelativeLayout root holds three plain Views named
 * for background, divider and indicator, plus a TextView for the tab name. inflate inflates the
 * layout and passes the root to bind; bind resolves the children in order and throws on the first
 * missing one. The root is exposed twice, through getRoot and through the emsTabLayout field, and
 * both refer to the same object.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class EmsDeviceTabContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View methods, such as visibility and
   * background, with no widget-specific API.
   */
  @NonNull
  public final View emsTabBg;

  @NonNull
  public final View emsTabDiliver;

  @NonNull
  public final View emsTabIndicator;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout emsTabLayout;

  @NonNull
  public final TextView emsTabName;

  private EmsDeviceTabContentBinding(@NonNull RelativeLayout rootView, @NonNull View emsTabBg,
      @NonNull View emsTabDiliver, @NonNull View emsTabIndicator,
      @NonNull RelativeLayout emsTabLayout, @NonNull TextView emsTabName) {
    this.rootView = rootView;
    this.emsTabBg = emsTabBg;
    this.emsTabDiliver = emsTabDiliver;
    this.emsTabIndicator = emsTabIndicator;
    this.emsTabLayout = emsTabLayout;
    this.emsTabName = emsTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsDeviceTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind receives the layout root rather than the
    // parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.ems_device_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDeviceTabContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ems_tab_bg;
      View emsTabBg = ViewBindings.findChildViewById(rootView, id);
      if (emsTabBg == null) {
        break missingId;
      }

      id = R.id.ems_tab_diliver;
      View emsTabDiliver = ViewBindings.findChildViewById(rootView, id);
      if (emsTabDiliver == null) {
        break missingId;
      }

      id = R.id.ems_tab_indicator;
      View emsTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsTabIndicator == null) {
        break missingId;
      }

      // Taken from the root itself with a cast and no lookup, so it never reaches the missing-view
      // branch and leaves id unchanged; a root that is not a RelativeLayout throws
      // ClassCastException here, before the tab name is searched.
      RelativeLayout emsTabLayout = (RelativeLayout) rootView;

      id = R.id.ems_tab_name;
      TextView emsTabName = ViewBindings.findChildViewById(rootView, id);
      if (emsTabName == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as emsTabLayout.
      return new EmsDeviceTabContentBinding((RelativeLayout) rootView, emsTabBg, emsTabDiliver,
          emsTabIndicator, emsTabLayout, emsTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
