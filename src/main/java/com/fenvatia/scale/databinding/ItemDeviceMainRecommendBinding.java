/*
 * Binds the item_device_main_recommend layout to its description text, image and name text under a
 * ConstraintLayout root. inflate builds the tree from the resource and hands the root to bind,
 * which resolves each child by ID and fails fast with a NullPointerException naming the first
 * missing ID, so a returned binding always has all three views.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemDeviceMainRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceMainRecommendDescTv;

  @NonNull
  public final ImageDraweeView deviceMainRecommendImg;

  @NonNull
  public final TextView deviceMainRecommendNameTv;

  private ItemDeviceMainRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceMainRecommendDescTv,
      @NonNull ImageDraweeView deviceMainRecommendImg,
      @NonNull TextView deviceMainRecommendNameTv) {
    this.rootView = rootView;
    this.deviceMainRecommendDescTv = deviceMainRecommendDescTv;
    this.deviceMainRecommendImg = deviceMainRecommendImg;
    this.deviceMainRecommendNameTv = deviceMainRecommendNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container; the result is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is honored by the addView call that
    // follows.
    View root = inflater.inflate(R.layout.item_device_main_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_main_recommend_desc_tv;
      // findViewById searches the root and its descendants, so a matching ID anywhere in the tree
      // satisfies the lookup.
      TextView deviceMainRecommendDescTv = (TextView) rootView.findViewById(id);
      if (deviceMainRecommendDescTv == null) {
        break missingId;
      }

      id = R.id.device_main_recommend_img;
      ImageDraweeView deviceMainRecommendImg = (ImageDraweeView) rootView.findViewById(id);
      if (deviceMainRecommendImg == null) {
        break missingId;
      }

      id = R.id.device_main_recommend_name_tv;
      TextView deviceMainRecommendNameTv = (TextView) rootView.findViewById(id);
      if (deviceMainRecommendNameTv == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ItemDeviceMainRecommendBinding((ConstraintLayout) rootView,
          deviceMainRecommendDescTv, deviceMainRecommendImg, deviceMainRecommendNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
