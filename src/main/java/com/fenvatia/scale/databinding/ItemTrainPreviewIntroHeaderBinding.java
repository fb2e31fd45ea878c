/*
 * Wraps the item_train_preview_intro_header layout, whose root is a TrainPreviewTopView, exposing
 * that one view both through getRoot and as headerTrainIntro. Construction is private, so
 * instances come only from bind, which both inflate overloads call after building the view tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.TrainPreviewTopView;

public final class ItemTrainPreviewIntroHeaderBinding implements ViewBinding {
  @NonNull
  private final TrainPreviewTopView rootView;

  @NonNull
  public final TrainPreviewTopView headerTrainIntro;

  private ItemTrainPreviewIntroHeaderBinding(@NonNull TrainPreviewTopView rootView,
      @NonNull TrainPreviewTopView headerTrainIntro) {
    this.rootView = rootView;
    this.headerTrainIntro = headerTrainIntro;
  }

  @Override
  @NonNull
  public TrainPreviewTopView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainPreviewIntroHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is neither attached nor given layout params
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainPreviewIntroHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_train_preview_intro_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainPreviewIntroHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header view and the root are one object, so no id lookup happens and the only failure
    // beyond null is a ClassCastException for a root of another type.
    TrainPreviewTopView headerTrainIntro = (TrainPreviewTopView) rootView;

    return new ItemTrainPreviewIntroHeaderBinding((TrainPreviewTopView) rootView, headerTrainIntro);
  }
}
