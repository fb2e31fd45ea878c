/*
 * Binds the speed-training report layout: inflate builds the view tree and passes its root to
 * bind, which requires three children and stores them with the root. The same root object fills
 * both rootView and layoutSpeedTrain. bind can be reused on a tree inflated by other means. It
 * fails fast with an exception naming the first absent view instead of returning a partial
 * binding.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;

/**
 * Holds the views of layout_taldalix_report_speed_train. layoutSpeedTrain is the root itself, not a
 * child.
 */
public final class LayoutTaldalixReportSpeedTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSpeedTrain;

  @NonNull
  public final LinearLayout llTainDays;

  @NonNull
  public final TextView tvSpeedGroup;

  @NonNull
  public final TextView tvSpeedMax;

  private LayoutTaldalixReportSpeedTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSpeedTrain, @NonNull LinearLayout llTainDays,
      @NonNull TextView tvSpeedGroup, @NonNull TextView tvSpeedMax) {
    this.rootView = rootView;
    this.layoutSpeedTrain = layoutSpeedTrain;
    this.llTainDays = llTainDays;
    this.tvSpeedGroup = tvSpeedGroup;
    this.tvSpeedMax = tvSpeedMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixReportSpeedTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaldalixReportSpeedTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back even when parent is given. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_taldalix_report_speed_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixReportSpeedTrainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_tain_days, tv_speed_group, tv_speed_max. id is set before each test, so a
    // break carries the failing one out of the block.
    missingId: {
      ConstraintLayout layoutSpeedTrain = (ConstraintLayout) rootView;

      id = R.id.ll_tain_days;
      LinearLayout llTainDays = ViewBindings.findChildViewById(rootView, id);
      if (llTainDays == null) {
        break missingId;
      }

      id = R.id.tv_speed_group;
      TextView tvSpeedGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedGroup == null) {
        break missingId;
      }

      id = R.id.tv_speed_max;
      TextView tvSpeedMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMax == null) {
        break missingId;
      }

      return new LayoutTaldalixReportSpeedTrainBinding((ConstraintLayout) rootView, layoutSpeedTrain,
          llTainDays, tvSpeedGroup, tvSpeedMax);
    }
    // Example: if tv_speed_group and tv_speed_max are both absent, only tv_speed_group is
    // reported, because the block stops at it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
