/*
 * Holds typed references to the views of the device-guide layout: a PAG animation view, a linear
 * layout and three text views under a ConstraintLayout root. Both inflate methods end in bind,
 * which looks up each child by id and builds the instance only when every one is present, so a
 * finished binding never holds a null view.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class FragmentDeviceGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagvDeviceTips;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTimeCountdown;

  @NonNull
  public final TextView tvTitle;

  private FragmentDeviceGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView pagvDeviceTips, @NonNull LinearLayout rootLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvTimeCountdown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pagvDeviceTips = pagvDeviceTips;
    this.rootLayout = rootLayout;
    this.tvDesc = tvDesc;
    this.tvTimeCountdown = tvTimeCountdown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so bind receives the inflated root
    // rather than the parent; the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_device_guide, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest,
      // e.g. pagv_device_tips before tv_title.
      id = R.id.pagv_device_tips;
      PAGView pagvDeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (pagvDeviceTips == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_countdown;
      TextView tvTimeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentDeviceGuideBinding((ConstraintLayout) rootView, pagvDeviceTips,
          rootLayout, tvDesc, tvTimeCountdown, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
