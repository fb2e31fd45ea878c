/*
 * Binds the cycle-rings list layout, rooted in a LinearLayout, to final fields for its list, its
 * title view and a bottom divider. inflate creates and optionally attaches the tree, and bind
 * finds the three children in order, throwing a NullPointerException with the resource name of the
 * first one missing.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class MyDeviceCycleRingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cycleMusicListview;

  @NonNull
  public final CustomTitleView cycleMusicTitle;

  /**
   * Held as a plain View, so only View methods, such as changing visibility, are available without
   * a cast.
   */
  @NonNull
  public final View listDividerBottom;

  private MyDeviceCycleRingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView cycleMusicListview, @NonNull CustomTitleView cycleMusicTitle,
      @NonNull View listDividerBottom) {
    this.rootView = rootView;
    this.cycleMusicListview = cycleMusicListview;
    this.cycleMusicTitle = cycleMusicTitle;
    this.listDividerBottom = listDividerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDeviceCycleRingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceCycleRingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.my_device_cycle_rings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceCycleRingsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cycle_music_listview;
      // The list is only located here; it has no adapter until a caller sets one.
      ListView cycleMusicListview = ViewBindings.findChildViewById(rootView, id);
      if (cycleMusicListview == null) {
        break missingId;
      }

      id = R.id.cycle_music_title;
      CustomTitleView cycleMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (cycleMusicTitle == null) {
        break missingId;
      }

      id = R.id.list_divider_bottom;
      View listDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (listDividerBottom == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, so every public field is set.
      return new MyDeviceCycleRingsActivityBinding((LinearLayout) rootView, cycleMusicListview,
          cycleMusicTitle, listDividerBottom);
    }
    // id is the value last assigned before the break; for example, it is list_divider_bottom when
    // only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
