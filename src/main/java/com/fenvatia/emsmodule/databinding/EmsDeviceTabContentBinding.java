/*
 * Binds the ems_device_tab_content layout: three plain Views, a TextView, and the RelativeLayout
 * root, which is exposed both through getRoot and as emsTabLayout. bind looks up the four children
 * by ID and throws if any is absent. The inflate overloads only create the tree and delegate to
 * bind.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsDeviceTabContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on these three fields without a cast.
   */
  @NonNull
  public final View emsTabBg;

  @NonNull
  public final View emsTabDiliver;

  @NonNull
  public final View emsTabIndicator;

  /**
   * Same object as the root; bind assigns it by cast, not by lookup.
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
    // Passing false keeps the return value the tab's own root, which bind needs for its cast. The
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.ems_device_tab_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDeviceTabContentBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.ems_tab_bg;
      View emsTabBg = rootView.findViewById(id);
      if (emsTabBg == null) {
        break missingId;
      }

      id = R.id.ems_tab_diliver;
      View emsTabDiliver = rootView.findViewById(id);
      if (emsTabDiliver == null) {
        break missingId;
      }

      id = R.id.ems_tab_indicator;
      View emsTabIndicator = rootView.findViewById(id);
      if (emsTabIndicator == null) {
        break missingId;
      }

      // This step has no lookup and no null check: the root itself becomes emsTabLayout. A root
      // that is not a RelativeLayout throws ClassCastException here, before emsTabName is
      // searched.
      RelativeLayout emsTabLayout = (RelativeLayout) rootView;

      id = R.id.ems_tab_name;
      TextView emsTabName = rootView.findViewById(id);
      if (emsTabName == null) {
        break missingId;
      }

      return new EmsDeviceTabContentBinding((RelativeLayout) rootView, emsTabBg, emsTabDiliver,
          emsTabIndicator, emsTabLayout, emsTabName);
    }
    // Only the four looked-up IDs can reach here. With ems_tab_indicator missing, the message
    // names it and emsTabName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
