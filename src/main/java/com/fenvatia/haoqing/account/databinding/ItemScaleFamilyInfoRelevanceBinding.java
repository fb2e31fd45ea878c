/*
 * Binds the item_scale_family_info_relevance layout, whose root is itself a single TextView.
 * getRoot and tvScaleFamilyRelevance both return that same view. bind does no child lookups, so
 * the missing-view error of the other bindings cannot occur here.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.account.R;

public final class ItemScaleFamilyInfoRelevanceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvScaleFamilyRelevance;

  private ItemScaleFamilyInfoRelevanceBinding(@NonNull TextView rootView,
      @NonNull TextView tvScaleFamilyRelevance) {
    this.rootView = rootView;
    this.tvScaleFamilyRelevance = tvScaleFamilyRelevance;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleFamilyInfoRelevanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleFamilyInfoRelevanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scale_family_info_relevance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleFamilyInfoRelevanceBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts, since casting null succeeds, and
    // the binding would be built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a TextView.
    TextView tvScaleFamilyRelevance = (TextView) rootView;

    return new ItemScaleFamilyInfoRelevanceBinding((TextView) rootView, tvScaleFamilyRelevance);
  }
}
