/*
 * Wraps the fragment_food_rank_detail layout, a ConstraintLayout root with one RecyclerView, and
 * exposes that list as rvZendeRaDetail. The field name does not follow the layout's resource ID:
 * bind looks the list up under rv_food_rank_detail. Renaming either side must keep that ID in
 * step.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentZendeRaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvZendeRaDetail;

  private FragmentZendeRaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvZendeRaDetail) {
    this.rootView = rootView;
    this.rvZendeRaDetail = rvZendeRaDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZendeRaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZendeRaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always ends in bind, so a missing list surfaces as the same NullPointerException
    // whether the caller inflates or binds.
    View root = inflater.inflate(R.layout.fragment_food_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZendeRaDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_food_rank_detail;
      // findChildViewById searches only below rootView, so the root itself is never matched as the
      // list.
      RecyclerView rvZendeRaDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvZendeRaDetail == null) {
        break missingId;
      }

      return new FragmentZendeRaDetailBinding((ConstraintLayout) rootView, rvZendeRaDetail);
    }
    // The message carries the resource name of the missing ID rather than its integer value, which
    // makes a mismatched layout easier to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
