/*
 * Binds the popu_rank_filter layout, whose root is a FrameLayout, and keeps direct references to
 * its two TextViews so callers avoid repeated lookups. Both inflate overloads end in bind. bind
 * resolves each view by ID and then either builds the object through the private constructor or
 * throws, naming the first ID it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class PopuRankFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFilterComposite;

  @NonNull
  public final TextView tvFilterTime;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null.
   */
  private PopuRankFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFilterComposite,
      @NonNull TextView tvFilterTime) {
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
    // Passing parent with false lets the parent supply layout params without attaching the view.
    // Inflating with true would return the parent instead of this layout's root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.popu_rank_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuRankFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_filter_composite;
      TextView tvFilterComposite = rootView.findViewById(id);
      if (tvFilterComposite == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = rootView.findViewById(id);
      if (tvFilterTime == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's FrameLayout root. Any other view type throws
      // ClassCastException here.
      return new PopuRankFilterBinding((FrameLayout) rootView, tvFilterComposite, tvFilterTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
