/*
 * Connects the first device guide page's layout to typed fields. inflate builds
 * fragment_device_guide1 and passes its root to bind, which resolves five child views by id: a
 * PAGView animation, an inner LinearLayout, and title, description and countdown text views. The
 * binding keeps only these final references. bind throws a NullPointerException naming the first
 * id that yields no view.
 */
package com.fenvatia.haoqing.device.databinding;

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

public final class FragmentDeviceGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PAGView from the org.libpag library. This binding only locates it and holds the reference.
   */
  @NonNull
  public final PAGView pagvDeviceTips;

  /**
   * Despite its name, this is a LinearLayout found by id below the root, not the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTimeCountdown;

  @NonNull
  public final TextView tvTitle;

  private FragmentDeviceGuide1Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDeviceGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView runs only when attachToParent is true.
   * In that case parent must be non-null, or a NullPointerException follows.
   */
  @NonNull
  public static FragmentDeviceGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the order pagv_device_tips, root_layout, tv_desc, tv_time_countdown,
   * tv_title. If several are absent, the earliest of them in this order is the one named.
   */
  @NonNull
  public static FragmentDeviceGuide1Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Reached only when all five lookups succeed. The cast means the layout root must be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new FragmentDeviceGuide1Binding((ConstraintLayout) rootView, pagvDeviceTips,
          rootLayout, tvDesc, tvTimeCountdown, tvTitle);
    }
    // Resolves the failing id to its resource name, so the message names the view rather than
    // printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
