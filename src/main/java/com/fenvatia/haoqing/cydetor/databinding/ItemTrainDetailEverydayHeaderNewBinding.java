/*
 * Binds the item_train_detail_everyday_header_new layout, whose root is itself a
 * TrainHistoryDetailTopView. The binding exposes that one view both as the root and as
 * headerTrainDetail, with both fields holding the same object. The inflate overloads inflate the
 * layout and pass the root to bind, which only null-checks and casts it.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.activity.cydetor.train.TrainHistoryDetailTopView;

public final class ItemTrainDetailEverydayHeaderNewBinding implements ViewBinding {
  @NonNull
  private final TrainHistoryDetailTopView rootView;

  /**
   * Same object as rootView, since the layout root is the view with this id. Nothing inside it is
   * looked up here.
   */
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
  public static ItemTrainDetailEverydayHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailEverydayHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the custom root view is returned directly. It is
    // attached afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_train_detail_everyday_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailEverydayHeaderNewBinding bind(@NonNull View rootView) {
    // Without this check, a null root would fail only at a later cast or use, with no message
    // naming it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, before the binding is built.
    TrainHistoryDetailTopView headerTrainDetail = (TrainHistoryDetailTopView) rootView;

    return new ItemTrainDetailEverydayHeaderNewBinding((TrainHistoryDetailTopView) rootView, headerTrainDetail);
  }
}
