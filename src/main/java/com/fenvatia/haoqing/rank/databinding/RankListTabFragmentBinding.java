/*
 * Binds the views of the rank_list_tab_fragment layout, whose LinearLayout root holds a ViewPager
 * and an EnhanceTabLayout. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up both children by ID and returns an object holding them, or throws if one is
 * missing. Callers can also call bind directly on a tree they inflated themselves.
 */
package com.fenvatia.haoqing.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.rank.R;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public final class RankListTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager categoryList;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private RankListTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager categoryList, @NonNull EnhanceTabLayout tabLayout) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching through it would return the parent
    // instead of the layout's own root. Attachment happens in the addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rank_list_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListTabFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.ViewIds.category_list;
      ViewPager categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.ViewIds.tabLayout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RankListTabFragmentBinding((LinearLayout) rootView, categoryList, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
