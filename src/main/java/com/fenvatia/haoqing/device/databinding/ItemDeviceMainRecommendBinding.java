/*
 * Binds an item layout whose ConstraintLayout root holds two text views and an image, exposing
 * each as a public final field. inflate builds the view tree and passes it to bind, which resolves
 * the three children by id in order. The binding is created only when every lookup succeeds;
 * otherwise a NullPointerException carries the resource name of the first child not found.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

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
      @NonNull TextView deviceMainRecommendDescTv, @NonNull ImageDraweeView deviceMainRecommendImg,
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
    // Same as the three-argument form with a null parent and attachToParent false, so the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately keeps the parent's layout params
    // while attaching only when asked.
    View root = inflater.inflate(R.layout.item_device_main_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.device_main_recommend_desc_tv;
      TextView deviceMainRecommendDescTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainRecommendDescTv == null) {
        break missingId;
      }

      id = R.id.device_main_recommend_img;
      ImageDraweeView deviceMainRecommendImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainRecommendImg == null) {
        break missingId;
      }

      id = R.id.device_main_recommend_name_tv;
      TextView deviceMainRecommendNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainRecommendNameTv == null) {
        break missingId;
      }

      return new ItemDeviceMainRecommendBinding((ConstraintLayout) rootView,
          deviceMainRecommendDescTv, deviceMainRecommendImg, deviceMainRecommendNameTv);
    }
    // For instance, if the description view is missing, the first break fires with id still set to
    // that view's id, so neither later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
