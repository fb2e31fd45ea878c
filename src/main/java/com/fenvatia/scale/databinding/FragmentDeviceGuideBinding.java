/*
 * Gives typed access to the five id-bearing views of the fragment_device_guide layout, one of them
 * a PAGView from the libpag library. inflate builds the tree and passes it to bind. bind looks up
 * each id in turn and throws naming the first absent one; otherwise it wraps the root, cast to
 * ConstraintLayout, together with the found views.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class FragmentDeviceGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagvDeviceTips;

  /**
   * Refers to a LinearLayout found by id inside the tree, a different view from the
   * ConstraintLayout that getRoot returns despite the similar name.
   */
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
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets the parent's LayoutParams type apply to the
   * root. When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.pagv_device_tips;
      PAGView pagvDeviceTips = rootView.findViewById(id);
      if (pagvDeviceTips == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_countdown;
      TextView tvTimeCountdown = rootView.findViewById(id);
      if (tvTimeCountdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-id error.
      return new FragmentDeviceGuideBinding((ConstraintLayout) rootView, pagvDeviceTips, rootLayout,
          tvDesc, tvTimeCountdown, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
