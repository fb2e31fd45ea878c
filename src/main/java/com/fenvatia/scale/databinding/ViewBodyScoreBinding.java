/*
 * Binds the view_body_score layout: a LinearLayout root with ten children, among them a
 * CustomBlockLayout, an ImageView, a ConstraintLayout at ll_title, a LinearLayout at ll_value and
 * six TextViews. inflate reads the layout, adds it to a parent only when asked, and calls bind.
 * bind resolves each child in a fixed order, casts it to its field's type, and only then
 * constructs the binding. Callers reach the children through the public final fields and the root
 * through getRoot.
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

public final class ViewBodyScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBlockLayout bodyStatusView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final TextView tvBodyStatus;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvValue;

  private ViewBodyScoreBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBlockLayout bodyStatusView, @NonNull ImageView ivDetail,
      @NonNull ConstraintLayout llTitle, @NonNull LinearLayout llValue,
      @NonNull TextView tvBodyStatus, @NonNull TextView tvLeftUnit, @NonNull TextView tvScore,
      @NonNull TextView tvType, @NonNull TextView tvType2, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.bodyStatusView = bodyStatusView;
    this.ivDetail = ivDetail;
    this.llTitle = llTitle;
    this.llValue = llValue;
    this.tvBodyStatus = tvBodyStatus;
    this.tvLeftUnit = tvLeftUnit;
    this.tvScore = tvScore;
    this.tvType = tvType;
    this.tvType2 = tvType2;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBodyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBodyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater only uses parent to create LayoutParams. The view
    // is added below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_body_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBodyScoreBinding bind(@NonNull View rootView) {
    // Leaving the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.body_status_view;
      CustomBlockLayout bodyStatusView = (CustomBlockLayout) rootView.findViewById(id);
      if (bodyStatusView == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = (ImageView) rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // ll_title must be a ConstraintLayout, not a LinearLayout, or this cast throws
      // ClassCastException; ll_value below must be a LinearLayout.
      ConstraintLayout llTitle = (ConstraintLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = (LinearLayout) rootView.findViewById(id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.tv_body_status;
      TextView tvBodyStatus = (TextView) rootView.findViewById(id);
      if (tvBodyStatus == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = (TextView) rootView.findViewById(id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The resource ID is tv_type_2 while the field is tvType2; the ID name is what would appear
      // in the error message.
      id = R.id.tv_type_2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no field of the binding is null.
      return new ViewBodyScoreBinding((LinearLayout) rootView, bodyStatusView, ivDetail, llTitle,
          llValue, tvBodyStatus, tvLeftUnit, tvScore, tvType, tvType2, tvValue);
    }
    // With both tv_score and tv_value missing, id is tv_score here, the earlier of the two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
