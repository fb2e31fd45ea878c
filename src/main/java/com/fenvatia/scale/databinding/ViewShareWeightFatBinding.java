/*
 * Binds the weight fat share layout rooted at a LinearLayout, holding a BodyCompositionListLayout
 * and two text views for a value and its unit. inflate creates the root without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind resolves the three children in order
 * or throws an exception naming the first id it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompositionListLayout;

public final class ViewShareWeightFatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyCompositionListLayout bodyComposition;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvLeftValue;

  private ViewShareWeightFatBinding(@NonNull LinearLayout rootView,
      @NonNull BodyCompositionListLayout bodyComposition, @NonNull TextView tvLeftUnit,
      @NonNull TextView tvLeftValue) {
    this.rootView = rootView;
    this.bodyComposition = bodyComposition;
    this.tvLeftUnit = tvLeftUnit;
    this.tvLeftValue = tvLeftValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes take effect only once it is added
   * to a container.
   */
  @NonNull
  public static ViewShareWeightFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root for bind. A true attachToParent needs
    // a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.view_share_weight_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if body_composition is present but tv_left_unit is missing, id holds
   * R.id.tv_left_unit at the break, tv_left_value is never looked up, and the message names
   * tv_left_unit.
   */
  @NonNull
  public static ViewShareWeightFatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.body_composition;
      BodyCompositionListLayout bodyComposition = (BodyCompositionListLayout) rootView.findViewById(id);
      if (bodyComposition == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = (TextView) rootView.findViewById(id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView tvLeftValue = (TextView) rootView.findViewById(id);
      if (tvLeftValue == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException after all three children were found.
      return new ViewShareWeightFatBinding((LinearLayout) rootView, bodyComposition, tvLeftUnit,
          tvLeftValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
