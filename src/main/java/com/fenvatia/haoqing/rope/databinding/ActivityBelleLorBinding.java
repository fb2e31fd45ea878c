/*
 * Wraps the activity_rope_challenge layout, whose root is a LinearLayout, and keeps typed
 * references to its title include, its RecyclerView and its number TextView. Both inflate methods
 * build the view tree and pass it to bind, and bind can also be called on a tree that already
 * exists. bind looks up every reference once, so the fields can be read later without null checks,
 * and it throws instead of returning a partly filled object.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;

public final class ActivityBelleLorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view found under include_layout, not the raw included
   * view.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNumber;

  private ActivityBelleLorBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMainTitleLayoutBinding includeLayout, @NonNull RecyclerView recycler,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.recycler = recycler;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelleLorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so use the
    // three-argument form when the root will be placed in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelleLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams type is applied to the root, and adding the
    // root to the parent is left to the addView call below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_rope_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelleLorBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that just failed, so the error names that view.
    // Lookups run in a fixed order, so only the first absent view is reported.
    int id;
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBelleLorBinding((LinearLayout) rootView, binding_includeLayout,
          recycler, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
