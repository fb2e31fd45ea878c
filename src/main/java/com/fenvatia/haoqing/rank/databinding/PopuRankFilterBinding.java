/*
 * Gives typed access to the two filter TextViews of the popu_rank_filter layout under its
 * FrameLayout root. inflate builds the view tree and hands it to bind, which finds both TextViews
 * by id and fails with a NullPointerException naming the first one it cannot find.
 */
package com.fenvatia.haoqing.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rank.R;

public final class PopuRankFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFilterComposite;

  @NonNull
  public final TextView tvFilterTime;

  private PopuRankFilterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFilterComposite, @NonNull TextView tvFilterTime) {
    this.rootView = rootView;
    this.tvFilterComposite = tvFilterComposite;
    this.tvFilterTime = tvFilterTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuRankFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuRankFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the returned binding's root is in
    // parent only when that flag is set.
    View root = inflater.inflate(R.layout.popu_rank_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuRankFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_filter_composite is checked before tv_filter_time, so if both are absent only
      // tv_filter_composite is reported.
      id = R.ViewIds.tv_filter_composite;
      TextView tvFilterComposite = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterComposite == null) {
        break missingId;
      }

      id = R.ViewIds.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new PopuRankFilterBinding((FrameLayout) rootView, tvFilterComposite, tvFilterTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
