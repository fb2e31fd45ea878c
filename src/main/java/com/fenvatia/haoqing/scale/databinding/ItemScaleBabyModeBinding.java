/*
 * Binds the item_scale_baby_mode layout, a ConstraintLayout root with one ImageView and one
 * TextView. The inflate overloads inflate the layout and pass the root to bind, which finds both
 * children by id. bind then builds the binding or throws a NullPointerException naming the first
 * child it could not find.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemScaleBabyModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScaleBabyMode;

  @NonNull
  public final TextView tvScaleBabyMode;

  private ItemScaleBabyModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScaleBabyMode, @NonNull TextView tvScaleBabyMode) {
    this.rootView = rootView;
    this.ivScaleBabyMode = ivScaleBabyMode;
    this.tvScaleBabyMode = tvScaleBabyMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleBabyModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleBabyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time. Attaching is a separate addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scale_baby_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleBabyModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The image is looked up before the text. If both are missing, only iv_scale_baby_mode is
    // reported, because the block is left at the first failure.
    missingId: {
      id = R.id.iv_scale_baby_mode;
      ImageView ivScaleBabyMode = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleBabyMode == null) {
        break missingId;
      }

      id = R.id.tv_scale_baby_mode;
      TextView tvScaleBabyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleBabyMode == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemScaleBabyModeBinding((ConstraintLayout) rootView, ivScaleBabyMode,
          tvScaleBabyMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
