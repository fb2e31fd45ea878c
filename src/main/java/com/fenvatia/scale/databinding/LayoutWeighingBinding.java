/*
 * Gives typed access to the weighing screen's three custom views: the number display, the info
 * block and the processing view. inflate builds the layout detached, adds it to the parent only
 * when asked, and hands the result to bind. bind looks up each child by ID and casts the root to
 * RelativeLayout. A missing child stops binding with an exception that names its ID.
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
import com.fenvatia.haoqing.ui.view.CustomWeightInfoLayoutV3;
import com.fenvatia.haoqing.ui.view.main.NewWeightProcessingView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightView;

public final class LayoutWeighingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicWeightView weightImageNumView;

  @NonNull
  public final CustomWeightInfoLayoutV3 weightInfoLayout;

  @NonNull
  public final NewWeightProcessingView weightProcessingView;

  private LayoutWeighingBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicWeightView weightImageNumView,
      @NonNull CustomWeightInfoLayoutV3 weightInfoLayout,
      @NonNull NewWeightProcessingView weightProcessingView) {
    this.rootView = rootView;
    this.weightImageNumView = weightImageNumView;
    this.weightInfoLayout = weightInfoLayout;
    this.weightProcessingView = weightProcessingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeighingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeighingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done separately so that bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_weighing, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeighingBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.weight_image_num_view;
      MagicWeightView weightImageNumView = rootView.findViewById(id);
      if (weightImageNumView == null) {
        break missingId;
      }

      id = R.id.weight_info_layout;
      CustomWeightInfoLayoutV3 weightInfoLayout = rootView.findViewById(id);
      if (weightInfoLayout == null) {
        break missingId;
      }

      id = R.id.weight_processing_view;
      NewWeightProcessingView weightProcessingView = rootView.findViewById(id);
      if (weightProcessingView == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new LayoutWeighingBinding((RelativeLayout) rootView, weightImageNumView,
          weightInfoLayout, weightProcessingView);
    }
    // For example, with weight_processing_view absent, the first two lookups pass, the third
    // breaks out, and the message names weight_processing_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
