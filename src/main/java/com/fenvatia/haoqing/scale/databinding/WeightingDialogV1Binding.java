/*
 * Binds the weighting_dialog_v1 layout, whose root RelativeLayout also serves as the
 * weightingDialogLayout field, and exposes its WeighingLayout child with ID weighting_layout. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up the child and
 * returns a binding whose fields are final, or throws NullPointerException naming the missing
 * resource.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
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
    // Inflating with attachToParent false makes the inflater return the layout root rather than
    // the parent, so bind receives the view it expects. parent still supplies layout parameters,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.weighting_dialog_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightingDialogV1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and ends in the exception below.
    int id;
    missingId: {
      // The root itself is the second field, so it needs no lookup; a root of any other type fails
      // this cast with ClassCastException.
      RelativeLayout weightingDialogLayout = (RelativeLayout) rootView;

      id = R.id.weighting_layout;
      WeighingLayout weightingLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightingLayout == null) {
        break missingId;
      }

      return new WeightingDialogV1Binding((RelativeLayout) rootView, weightingDialogLayout,
          weightingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
