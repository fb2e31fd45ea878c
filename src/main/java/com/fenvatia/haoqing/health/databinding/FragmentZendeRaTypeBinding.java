/*
 * Binds a layout whose ConstraintLayout root holds a scroll container, a tab layout inside a
 * linear parent, a non-scrolling view pager, a recycler list, a top background block and two text
 * views. inflate builds the tree from the layout resource and passes its root to bind. bind finds
 * the ten descendants by id in a fixed order. It either constructs the binding with all of them or
 * throws a NullPointerException naming the first missing id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.ceiling.CoordinatorScrollview;
import com.fenvatia.maiwidget.ui.ceiling.NoScrollViewPager;

public final class FragmentZendeRaTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorScrollview coordinatorScrollView;

  @NonNull
  public final LinearLayout foodTypeTabParent;

  @NonNull
  public final TabLayout imgTabLayout;

  @NonNull
  public final ImageView ivZendeRaTopBg;

  @NonNull
  public final RecyclerView rvRequireType;

  @NonNull
  public final NoScrollViewPager tabViewPager;

  @NonNull
  public final ConstraintLayout topBgLayout;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvZendeRaUpdateTip;

  @NonNull
  public final TextView tvRankSlogan;

  /**
   * Reached only from bind once all ten views are found. Arguments are positional, and some types
   * repeat: rootView and topBgLayout are both ConstraintLayouts, and there are two TextViews.
   * Reordering them at the call site would assign views to the wrong fields without a compile
   * error.
   */
  private FragmentZendeRaTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorScrollview coordinatorScrollView, @NonNull LinearLayout foodTypeTabParent,
      @NonNull TabLayout imgTabLayout, @NonNull ImageView ivZendeRaTopBg,
      @NonNull RecyclerView rvRequireType, @NonNull NoScrollViewPager tabViewPager,
      @NonNull ConstraintLayout topBgLayout, @NonNull View topSpace,
      @NonNull TextView tvZendeRaUpdateTip, @NonNull TextView tvRankSlogan) {
    this.rootView = rootView;
    this.coordinatorScrollView = coordinatorScrollView;
    this.foodTypeTabParent = foodTypeTabParent;
    this.imgTabLayout = imgTabLayout;
    this.ivZendeRaTopBg = ivZendeRaTopBg;
    this.rvRequireType = rvRequireType;
    this.tabViewPager = tabViewPager;
    this.topBgLayout = topBgLayout;
    this.topSpace = topSpace;
    this.tvZendeRaUpdateTip = tvZendeRaUpdateTip;
    this.tvRankSlogan = tvRankSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZendeRaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZendeRaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's root for bind. When
    // attachToParent is true the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_food_rank_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZendeRaTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every step stores the id before its lookup, so breaking out leaves id equal to the one view
    // that was missing.
    missingId: {
      id = R.id.coordinatorScrollView;
      CoordinatorScrollview coordinatorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorScrollView == null) {
        break missingId;
      }

      id = R.id.foodTypeTabParent;
      LinearLayout foodTypeTabParent = ViewBindings.findChildViewById(rootView, id);
      if (foodTypeTabParent == null) {
        break missingId;
      }

      id = R.id.imgTabLayout;
      TabLayout imgTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgTabLayout == null) {
        break missingId;
      }

      // Field ivZendeRaTopBg is read from iv_food_rank_top_bg. Field names here do not always
      // match their ids, so search by id when editing the layout.
      id = R.id.iv_food_rank_top_bg;
      ImageView ivZendeRaTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivZendeRaTopBg == null) {
        break missingId;
      }

      id = R.id.rv_require_type;
      RecyclerView rvRequireType = ViewBindings.findChildViewById(rootView, id);
      if (rvRequireType == null) {
        break missingId;
      }

      id = R.id.tabViewPager;
      NoScrollViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = R.id.topBgLayout;
      ConstraintLayout topBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBgLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Likewise, tvZendeRaUpdateTip is read from tv_food_rank_update_tip.
      id = R.id.tv_food_rank_update_tip;
      TextView tvZendeRaUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZendeRaUpdateTip == null) {
        break missingId;
      }

      id = R.id.tv_rank_slogan;
      TextView tvRankSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSlogan == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top-level view type throws a
      // ClassCastException even after all lookups pass.
      return new FragmentZendeRaTypeBinding((ConstraintLayout) rootView, coordinatorScrollView,
          foodTypeTabParent, imgTabLayout, ivZendeRaTopBg, rvRequireType, tabViewPager,
          topBgLayout, topSpace, tvZendeRaUpdateTip, tvRankSlogan);
    }
    // Example: if imgTabLayout is absent, the first two lookups succeed, id is R.id.imgTabLayout,
    // and the message ends with its package:id/imgTabLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
