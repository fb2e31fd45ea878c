/*
 * Inflates or wraps the switch-device window layout and keeps typed references to its root and
 * five child views, so callers can reach them without repeated lookups. Both inflate overloads end
 * in bind, which looks up each child by ID in a fixed order and builds the holder only once every
 * lookup has succeeded. The root itself serves as the background container, so getRoot and
 * scaleSwitchWindowBg return the same object. If a child is missing, the sequence stops and a
 * NullPointerException names that view's ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MaxHeightWidthRecyclerView;

public final class ScaleSwitchDeviceWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout scaleSwitchWindowBg;

  @NonNull
  public final LinearLayout scaleSwitchWindowContent;

  @NonNull
  public final RelativeLayout scaleSwitchWindowGoDeviceMainBtn;

  @NonNull
  public final MaxHeightWidthRecyclerView scaleSwitchWindowRv;

  @NonNull
  public final TextView scaleSwitchWindowTitle;

  @NonNull
  public final RelativeLayout scaleSwitchWindowTitleBarLayout;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked non-null.
   */
  private ScaleSwitchDeviceWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scaleSwitchWindowBg, @NonNull LinearLayout scaleSwitchWindowContent,
      @NonNull RelativeLayout scaleSwitchWindowGoDeviceMainBtn,
      @NonNull MaxHeightWidthRecyclerView scaleSwitchWindowRv,
      @NonNull TextView scaleSwitchWindowTitle,
      @NonNull RelativeLayout scaleSwitchWindowTitleBarLayout) {
    this.rootView = rootView;
    this.scaleSwitchWindowBg = scaleSwitchWindowBg;
    this.scaleSwitchWindowContent = scaleSwitchWindowContent;
    this.scaleSwitchWindowGoDeviceMainBtn = scaleSwitchWindowGoDeviceMainBtn;
    this.scaleSwitchWindowRv = scaleSwitchWindowRv;
    this.scaleSwitchWindowTitle = scaleSwitchWindowTitle;
    this.scaleSwitchWindowTitleBarLayout = scaleSwitchWindowTitleBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ScaleSwitchDeviceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleSwitchDeviceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it returns the layout root rather than the parent.
    // The parent still supplies layout params, and attaching is done by hand. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.scale_switch_device_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleSwitchDeviceWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block skips the
    // return and leaves id holding the first view that was not found, which the code after the
    // block reports.
    missingId: {
      // This cast throws ClassCastException unless the view is a ConstraintLayout, so bind accepts
      // only this layout's root.
      ConstraintLayout scaleSwitchWindowBg = (ConstraintLayout) rootView;

      id = R.id.scale_switch_window_content;
      LinearLayout scaleSwitchWindowContent = rootView.findViewById(id);
      if (scaleSwitchWindowContent == null) {
        break missingId;
      }

      id = R.id.scale_switch_window_go_device_main_btn;
      RelativeLayout scaleSwitchWindowGoDeviceMainBtn = rootView.findViewById(id);
      if (scaleSwitchWindowGoDeviceMainBtn == null) {
        break missingId;
      }

      id = R.id.scale_switch_window_rv;
      MaxHeightWidthRecyclerView scaleSwitchWindowRv = rootView.findViewById(id);
      if (scaleSwitchWindowRv == null) {
        break missingId;
      }

      id = R.id.scale_switch_window_title;
      TextView scaleSwitchWindowTitle = rootView.findViewById(id);
      if (scaleSwitchWindowTitle == null) {
        break missingId;
      }

      id = R.id.scale_switch_window_title_bar_layout;
      RelativeLayout scaleSwitchWindowTitleBarLayout = rootView.findViewById(id);
      if (scaleSwitchWindowTitleBarLayout == null) {
        break missingId;
      }

      return new ScaleSwitchDeviceWindowBinding((ConstraintLayout) rootView, scaleSwitchWindowBg,
          scaleSwitchWindowContent, scaleSwitchWindowGoDeviceMainBtn, scaleSwitchWindowRv,
          scaleSwitchWindowTitle, scaleSwitchWindowTitleBarLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. For
    // example, a missing content container produces a message ending in the
    // scale_switch_window_content name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
