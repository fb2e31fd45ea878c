/*
 * Binds the statistics_trend_tips layout to an ImageView and a TextView under a ConstraintLayout
 * root. Inflating, or binding an existing root, both end in bind, which requires both child ids to
 * be present and otherwise throws with the missing id's resource name.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class StatisticsTrendTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView tvTrendTips;

  private StatisticsTrendTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIndex,
      @NonNull TextView tvTrendTips) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.tvTrendTips = tvTrendTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsTrendTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsTrendTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it is returned as itself; parent, if given, only supplies
    // layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.statistics_trend_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsTrendTipsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried: if iv_index is missing, tv_trend_tips is never looked up and the
    // message names iv_index.
    int id;
    missingId: {
      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.tv_trend_tips;
      TextView tvTrendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTips == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new StatisticsTrendTipsBinding((ConstraintLayout) rootView, ivIndex, tvTrendTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
