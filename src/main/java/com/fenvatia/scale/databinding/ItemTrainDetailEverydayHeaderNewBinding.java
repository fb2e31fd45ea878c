/*
 * Wraps the item_train_detail_everyday_header_new layout, whose root is a
 * TrainHistoryDetailTopView. headerTrainDetail and getRoot return the same instance. inflate reads
 * the layout and passes the root to bind, which only checks it for null and casts it, because
 * there is no child view to look up.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.train.TrainHistoryDetailTopView;

public final class ItemTrainDetailEverydayHeaderNewBinding implements ViewBinding {
  @NonNull
  private final TrainHistoryDetailTopView rootView;

  @NonNull
  public final TrainHistoryDetailTopView headerTrainDetail;

  private ItemTrainDetailEverydayHeaderNewBinding(@NonNull TrainHistoryDetailTopView rootView,
      @NonNull TrainHistoryDetailTopView headerTrainDetail) {
    this.rootView = rootView;
    this.headerTrainDetail = headerTrainDetail;
  }

  @Override
  @NonNull
  public TrainHistoryDetailTopView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailEverydayHeaderNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailEverydayHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach stays false so the returned view is the header
    // itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_train_detail_everyday_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailEverydayHeaderNewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this check turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The one cast serves both fields. A root of another type throws ClassCastException here.
    TrainHistoryDetailTopView headerTrainDetail = (TrainHistoryDetailTopView) rootView;

    return new ItemTrainDetailEverydayHeaderNewBinding((TrainHistoryDetailTopView) rootView,
        headerTrainDetail);
  }
}
