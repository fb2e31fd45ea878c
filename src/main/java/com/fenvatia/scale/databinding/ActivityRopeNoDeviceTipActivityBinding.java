/*
 * Holds typed references to the two child views of the activity_rope_no_device_tip_activity
 * layout: a RecyclerView and a CustomTitleView under a LinearLayout root. Callers inflate through
 * an inflate overload, which passes the new tree to bind, or call bind on a tree they already
 * have; bind throws if either view is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityRopeNoDeviceTipActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityRopeNoDeviceTipActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsRv, @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.goodsRv = goodsRv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeNoDeviceTipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeNoDeviceTipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind expects,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_rope_no_device_tip_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeNoDeviceTipActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // goodsRv is checked before titleLayout, so if both are missing the message names goodsRv.
      id = R.id.goodsRv;
      RecyclerView goodsRv = rootView.findViewById(id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for the cast to succeed.
      return new ActivityRopeNoDeviceTipActivityBinding((LinearLayout) rootView, goodsRv,
          titleLayout);
    }
    // Reports the missing view by its resource name, for example package:id/titleLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
