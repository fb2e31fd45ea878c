/*
 * Holds the views of popu_bbs_dynamic_filter: a FrameLayout root and two filter TextViews. The
 * root doubles as rootLayout, so bind looks up only the two text views and throws a
 * NullPointerException naming the first one that is absent. inflate creates the tree and passes
 * its root to bind.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class PopuBbsDynamicFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvFilterComposite;

  @NonNull
  public final TextView tvFilterTime;

  private PopuBbsDynamicFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull TextView tvFilterComposite,
      @NonNull TextView tvFilterTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvFilterComposite = tvFilterComposite;
    this.tvFilterTime = tvFilterTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuBbsDynamicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuBbsDynamicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the FrameLayout root, not the parent, reaches bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popu_bbs_dynamic_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuBbsDynamicFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is taken from the root itself because findChildViewById searches only below
      // rootView; the cast throws ClassCastException on a root that is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_filter_composite;
      TextView tvFilterComposite = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterComposite == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      return new PopuBbsDynamicFilterBinding((FrameLayout) rootView, rootLayout, tvFilterComposite,
          tvFilterTime);
    }
    // Example: if tv_filter_composite is found but tv_filter_time is not, id holds
    // R.id.tv_filter_time and the message ends ':id/tv_filter_time'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
