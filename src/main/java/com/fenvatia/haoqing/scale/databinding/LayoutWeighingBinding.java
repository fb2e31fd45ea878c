/*
 * Binds layout_weighing, whose RelativeLayout root holds four views looked up by id: a TextView, a
 * MagicWeightView, a CustomWeightInfoLayoutV3 and a NewWeightProcessingView. Both inflate
 * overloads create the tree unattached and pass its root to bind. bind checks the four ids in a
 * fixed order and calls the private constructor only once all were found, so each public field is
 * non-null. The first id without a matching view is named, through its resource name, in a
 * NullPointerException.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomWeightInfoLayoutV3;
import com.fenvatia.haoqing.ui.view.main.NewWeightProcessingView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightView;

public final class LayoutWeighingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scalePhaseDescText;

  @NonNull
  public final MagicWeightView weightImageNumView;

  @NonNull
  public final CustomWeightInfoLayoutV3 weightInfoLayout;

  @NonNull
  public final NewWeightProcessingView weightProcessingView;

  private LayoutWeighingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView scalePhaseDescText, @NonNull MagicWeightView weightImageNumView,
      @NonNull CustomWeightInfoLayoutV3 weightInfoLayout,
      @NonNull NewWeightProcessingView weightProcessingView) {
    this.rootView = rootView;
    this.scalePhaseDescText = scalePhaseDescText;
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
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. With attachToParent true the root is added to parent
   * afterwards, so parent must then be non-null, and the returned binding still refers to the
   * inflated root.
   */
  @NonNull
  public static LayoutWeighingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weighing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeighingBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Example: if weight_info_layout is missing, the first two lookups pass, id is left at
    // R.id.weight_info_layout, and weight_processing_view is never searched for.
    missingId: {
      id = R.id.scale_phase_desc_text;
      TextView scalePhaseDescText = ViewBindings.findChildViewById(rootView, id);
      if (scalePhaseDescText == null) {
        break missingId;
      }

      id = R.id.weight_image_num_view;
      MagicWeightView weightImageNumView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageNumView == null) {
        break missingId;
      }

      id = R.id.weight_info_layout;
      CustomWeightInfoLayoutV3 weightInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightInfoLayout == null) {
        break missingId;
      }

      id = R.id.weight_processing_view;
      NewWeightProcessingView weightProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (weightProcessingView == null) {
        break missingId;
      }

      // The cast requires that bind received a RelativeLayout; any other view type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new LayoutWeighingBinding((RelativeLayout) rootView, scalePhaseDescText,
          weightImageNumView, weightInfoLayout, weightProcessingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
