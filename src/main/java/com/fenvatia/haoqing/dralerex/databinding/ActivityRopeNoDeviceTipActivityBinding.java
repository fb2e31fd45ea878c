/*
 * Wraps the activity_rope_no_device_tip_activity layout, whose root must be a LinearLayout, in a
 * holder exposing the RecyclerView goodsRv and the CustomTitleView titleLayout. inflate builds the
 * tree and calls bind; bind checks goodsRv first, then titleLayout, and throws naming whichever id
 * is first missing.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeNoDeviceTipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; attachToParent alone decides
    // whether addView is called.
    View root = inflater.inflate(R.layout.activity_rope_no_device_tip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeNoDeviceTipActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up only after goodsRv succeeds, so if both views are missing the error names
      // goodsRv.
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting rootView assumes a LinearLayout root; bind on any other root type throws
      // ClassCastException here.
      return new ActivityRopeNoDeviceTipActivityBinding((LinearLayout) rootView, goodsRv,
          titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
