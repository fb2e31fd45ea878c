/*
 * Binds the list, title and two divider views of my_device_cycle_rings_activity to typed final
 * fields behind a LinearLayout root. Inflation through either overload passes the new tree to
 * bind. bind looks up the four IDs in order and throws, naming the first absent one, if any lookup
 * returns null; otherwise it returns a binding whose fields never change.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class MyDeviceCycleRingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cycleMusicListview;

  @NonNull
  public final CustomTitleView cycleMusicTitle;

  /**
   * The divider fields are typed as plain View, so bind does no cast on them and any view class
   * with these IDs is accepted.
   */
  @NonNull
  public final View listDividerBottom;

  @NonNull
  public final View listDividerHeader;

  private MyDeviceCycleRingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView cycleMusicListview, @NonNull CustomTitleView cycleMusicTitle,
      @NonNull View listDividerBottom, @NonNull View listDividerHeader) {
    this.rootView = rootView;
    this.cycleMusicListview = cycleMusicListview;
    this.cycleMusicTitle = cycleMusicTitle;
    this.listDividerBottom = listDividerBottom;
    this.listDividerHeader = listDividerHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDeviceCycleRingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent: the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceCycleRingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the returned tree is always the inflated root that
    // bind expects.
    View root = inflater.inflate(R.layout.my_device_cycle_rings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceCycleRingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, which fixes which ID the exception names when several are
    // missing; cycle_music_listview is checked first.
    missingId: {
      id = R.id.cycle_music_listview;
      ListView cycleMusicListview = (ListView) rootView.findViewById(id);
      if (cycleMusicListview == null) {
        break missingId;
      }

      id = R.id.cycle_music_title;
      CustomTitleView cycleMusicTitle = (CustomTitleView) rootView.findViewById(id);
      if (cycleMusicTitle == null) {
        break missingId;
      }

      id = R.id.list_divider_bottom;
      View listDividerBottom = rootView.findViewById(id);
      if (listDividerBottom == null) {
        break missingId;
      }

      id = R.id.list_divider_header;
      View listDividerHeader = rootView.findViewById(id);
      if (listDividerHeader == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new MyDeviceCycleRingsActivityBinding((LinearLayout) rootView, cycleMusicListview,
          cycleMusicTitle, listDividerBottom, listDividerHeader);
    }
    // Reached only through a break; resolves the stored ID to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
