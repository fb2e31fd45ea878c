/*
 * Holds typed references to the views of the view_body_score layout, whose root is a LinearLayout.
 * inflate, with or without a parent, builds the view tree and passes its root to bind; bind can
 * also be called on a view already inflated from that layout. bind looks up ten required
 * descendants by id in a fixed order and throws at the first absent one, so a returned instance
 * has no null fields and never changes after construction.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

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

  /**
   * Private so that instances come only from bind, which has already found every view passed in.
   */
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
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBodyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching here is false because inflate
    // would then return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.view_body_score, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBodyScoreBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // When a view is missing the break skips the return, leaving id at the failed lookup; for
    // example, if tv_type_2 is absent, eight views were found and the message names tv_type_2.
    missingId: {
      id = R.id.body_status_view;
      CustomBlockLayout bodyStatusView = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatusView == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The typed assignment casts the found view, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than breaking out.
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.tv_body_status;
      TextView tvBodyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyStatus == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; other root types throw
      // ClassCastException.
      return new ViewBodyScoreBinding((LinearLayout) rootView, bodyStatusView, ivDetail, llTitle,
          llValue, tvBodyStatus, tvLeftUnit, tvScore, tvType, tvType2, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
