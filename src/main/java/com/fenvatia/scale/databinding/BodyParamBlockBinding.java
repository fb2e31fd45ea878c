/*
 * Holds direct references to the seven child views of the body_param_block layout under its
 * ConstraintLayout root. Code that fills in a result block can then set the name, value, status
 * and result text and the status icon without repeated lookups. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing view to bind. Every path ends in bind,
 * which either returns a complete binding or throws.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public final class BodyParamBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout bgResult;

  @NonNull
  public final ImageView ivStauts;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvValue;

  private BodyParamBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout bgResult, @NonNull ImageView ivStauts,
      @NonNull LinearLayout llStatus, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull TextView tvStatusValue, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.bgResult = bgResult;
    this.ivStauts = ivStauts;
    this.llStatus = llStatus;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvStatusValue = tvStatusValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyParamBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyParamBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params sized for that parent.
    // When attachToParent is true the view is then added explicitly, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.body_param_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyParamBlockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The seven lookups run in field order. As soon as one returns null, the break skips the
      // constructor call and leaves id set to that view's ID. For example, if bg_result and
      // iv_stauts are present but ll_status is absent, id is R.id.ll_status and the message ends
      // in id/ll_status, while tv_name and the later views are never searched.
      id = R.id.bg_result;
      CustomBlockLayout bgResult = rootView.findViewById(id);
      if (bgResult == null) {
        break missingId;
      }

      id = R.id.iv_stauts;
      ImageView ivStauts = rootView.findViewById(id);
      if (ivStauts == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = rootView.findViewById(id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Reaching this line means all seven views were found; the root cast requires the layout's
      // top view to be a ConstraintLayout.
      return new BodyParamBlockBinding((ConstraintLayout) rootView, bgResult, ivStauts, llStatus,
          tvName, tvResult, tvStatusValue, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
