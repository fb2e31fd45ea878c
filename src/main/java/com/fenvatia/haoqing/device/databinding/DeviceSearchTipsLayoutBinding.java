/*
 * Connects a tips layout to typed fields. Its only looked-up child is a text view, and the
 * layout's LinearLayout root is exposed a second time under a descriptive name. inflate builds
 * device_search_tips_layout and hands the root to bind, which throws a NullPointerException naming
 * the text view's id if it is absent.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DeviceSearchTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceSearchFailGotoTv;

  /**
   * Refers to the same object as rootView, so changing this field's visibility or children changes
   * the whole layout.
   */
  @NonNull
  public final LinearLayout deviceSearchFailTipsLayout;

  private DeviceSearchTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceSearchFailGotoTv,
      @NonNull LinearLayout deviceSearchFailTipsLayout) {
    this.rootView = rootView;
    this.deviceSearchFailGotoTv = deviceSearchFailGotoTv;
    this.deviceSearchFailTipsLayout = deviceSearchFailTipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSearchTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then attaches with addView if asked. A null parent together with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static DeviceSearchTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_search_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is searched, so the exception can only ever name device_search_fail_goto_tv.
   */
  @NonNull
  public static DeviceSearchTipsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.device_search_fail_goto_tv;
      TextView deviceSearchFailGotoTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchFailGotoTv == null) {
        break missingId;
      }

      // Not looked up, because this view is the root itself, and findChildViewById searches only
      // below the root. The cast requires a LinearLayout root.
      LinearLayout deviceSearchFailTipsLayout = (LinearLayout) rootView;

      return new DeviceSearchTipsLayoutBinding((LinearLayout) rootView, deviceSearchFailGotoTv,
          deviceSearchFailTipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
