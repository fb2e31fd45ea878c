/*
 * Binds the trend row layout: a RelativeLayout root holding one ImageView and two TextViews for
 * the trend title and description. inflate inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up the three children in order and stores them in final
 * fields. A missing child stops construction with a NullPointerException that names its id, so
 * callers never receive a partly filled binding.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemBodyHistoryTrendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final TextView tvTrendDesc;

  @NonNull
  public final TextView tvTrendTitle;

  private ItemBodyHistoryTrendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTrend,
      @NonNull TextView tvTrendDesc, @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.ivTrend = ivTrend;
    this.tvTrendDesc = tvTrendDesc;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyHistoryTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyHistoryTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. The view is added
    // afterwards only when asked, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_body_history_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyHistoryTrendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order iv_trend, tv_trend_desc, tv_trend_title. If only tv_trend_title is
    // missing, the first two succeed and the break leaves id at R.id.tv_trend_title.
    missingId: {
      id = R.id.iv_trend;
      ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      id = R.id.tv_trend_desc;
      TextView tvTrendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendDesc == null) {
        break missingId;
      }

      id = R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemBodyHistoryTrendBinding((RelativeLayout) rootView, ivTrend, tvTrendDesc,
          tvTrendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
