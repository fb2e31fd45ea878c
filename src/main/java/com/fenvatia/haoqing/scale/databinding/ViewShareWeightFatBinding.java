/*
 * Gives typed access to the four named children of the view_share_weight_fat layout, whose root is
 * a LinearLayout. inflate produces the root and bind checks body_composition, include_share_user,
 * tv_left_unit and tv_left_value in that order. The first absent child ends binding with a
 * NullPointerException naming it. The include is exposed as a LayoutShareUserNewBinding rather
 * than a View.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.LayoutShareUserNewBinding;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.bodycomponent.BodyCompositionListLayout;

public final class ViewShareWeightFatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BodyCompositionListLayout, so the view found under body_composition must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BodyCompositionListLayout bodyComposition;

  @NonNull
  public final LayoutShareUserNewBinding includeShareUser;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvLeftValue;

  private ViewShareWeightFatBinding(@NonNull LinearLayout rootView,
      @NonNull BodyCompositionListLayout bodyComposition,
      @NonNull LayoutShareUserNewBinding includeShareUser, @NonNull TextView tvLeftUnit,
      @NonNull TextView tvLeftValue) {
    this.rootView = rootView;
    this.bodyComposition = bodyComposition;
    this.includeShareUser = includeShareUser;
    this.tvLeftUnit = tvLeftUnit;
    this.tvLeftValue = tvLeftValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareWeightFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_share_weight_fat, parent, false);
    // A true flag needs a non-null parent. The inflated root, not the parent, is what bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareWeightFatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.body_composition;
      BodyCompositionListLayout bodyComposition = ViewBindings.findChildViewById(rootView, id);
      if (bodyComposition == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.include_share_user;
      View includeShareUser = ViewBindings.findChildViewById(rootView, id);
      if (includeShareUser == null) {
        break missingId;
      }
      LayoutShareUserNewBinding binding_includeShareUser = LayoutShareUserNewBinding.bind(includeShareUser);

      id = com.fenvatia.scale.R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed. The root must be a LinearLayout for this cast
      // to pass.
      return new ViewShareWeightFatBinding((LinearLayout) rootView, bodyComposition,
          binding_includeShareUser, tvLeftUnit, tvLeftValue);
    }
    // Example: if tv_left_unit is missing, id was last set to its ID, so the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
