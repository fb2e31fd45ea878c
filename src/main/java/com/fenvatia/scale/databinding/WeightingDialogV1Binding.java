/*
 * Wraps the weighting dialog layout, whose RelativeLayout root holds one WeighingLayout child.
 * Callers either inflate the layout through an inflate overload or pass an existing view to bind.
 * Both routes end in bind, which finds the child and throws if it is absent, so a binding is only
 * ever built with that child present.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.main.WeighingLayout;

public final class WeightingDialogV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout weightingDialogLayout;

  @NonNull
  public final WeighingLayout weightingLayout;

  private WeightingDialogV1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout weightingDialogLayout, @NonNull WeighingLayout weightingLayout) {
    this.rootView = rootView;
    this.weightingDialogLayout = weightingDialogLayout;
    this.weightingLayout = weightingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightingDialogV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightingDialogV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, and if attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.weighting_dialog_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightingDialogV1Binding bind(@NonNull View rootView) {
    // The root view itself is the dialog layout.
    RelativeLayout weightingDialogLayout = (RelativeLayout) rootView;

    int id;
    // The id is set only on the failure path. Breaking out of this block skips the constructor
    // call and falls through to the throw below.
    missingId: {
      WeighingLayout weightingLayout = rootView.findViewById(R.id.weighting_layout);
      if (weightingLayout == null) {
        id = R.id.weighting_layout;
        break missingId;
      }

      return new WeightingDialogV1Binding((RelativeLayout) rootView, weightingDialogLayout,
          weightingLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
