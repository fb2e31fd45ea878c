/*
 * Holds typed references to the ten child views of the diet-add layout and to its FrameLayout
 * root. A binding is built either by inflating that layout or by binding an existing root. inflate
 * always calls LayoutInflater with attachToRoot false, adds the root to the parent itself when
 * asked, and then hands the root to bind. bind resolves the views in a fixed order and returns a
 * binding only when all of them are found; the first missing one aborts with an exception that
 * names its resource.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.view.HealthCartView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public final class ActivityDietAddActivityBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flExerciseDietAddedSignInListParentContent;

  @NonNull
  public final FrameLayout flExerciseDietFragmentContent;

  @NonNull
  public final HealthCartView healthCart;

  @NonNull
  public final ImageView ivFoodBarCodeScan;

  @NonNull
  public final LinearLayout llExerciseDietSearch;

  @NonNull
  public final RecyclerView rvCartList;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final ViewPager vpExerciseDietCategoryList;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityDietAddActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flExerciseDietAddedSignInListParentContent,
      @NonNull FrameLayout flExerciseDietFragmentContent, @NonNull HealthCartView healthCart,
      @NonNull ImageView ivFoodBarCodeScan, @NonNull LinearLayout llExerciseDietSearch,
      @NonNull RecyclerView rvCartList, @NonNull TextView searchTv,
      @NonNull EnhanceTabLayout tabLayout, @NonNull CustomTitleView titleView,
      @NonNull ViewPager vpExerciseDietCategoryList) {
    this.rootView = rootView;
    this.flExerciseDietAddedSignInListParentContent = flExerciseDietAddedSignInListParentContent;
    this.flExerciseDietFragmentContent = flExerciseDietFragmentContent;
    this.healthCart = healthCart;
    this.ivFoodBarCodeScan = ivFoodBarCodeScan;
    this.llExerciseDietSearch = llExerciseDietSearch;
    this.rvCartList = rvCartList;
    this.searchTv = searchTv;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.vpExerciseDietCategoryList = vpExerciseDietCategoryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDietAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from the layout file alone and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDietAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_diet_add_activity, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDietAddActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return means every
    // required view exists.
    missingId: {
      id = R.HealthIdRes.fl_exercise_diet_added_sign_in_list_parent_content;
      // Searches the views under rootView and yields null when none carries the id.
      FrameLayout flExerciseDietAddedSignInListParentContent = ViewBindings.findChildViewById(rootView, id);
      if (flExerciseDietAddedSignInListParentContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.fl_exercise_diet_fragment_content;
      FrameLayout flExerciseDietFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (flExerciseDietFragmentContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.health_cart;
      HealthCartView healthCart = ViewBindings.findChildViewById(rootView, id);
      if (healthCart == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_food_bar_code_scan;
      ImageView ivFoodBarCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodBarCodeScan == null) {
        break missingId;
      }

      id = R.HealthIdRes.ll_exercise_diet_search;
      LinearLayout llExerciseDietSearch = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseDietSearch == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_cart_list;
      RecyclerView rvCartList = ViewBindings.findChildViewById(rootView, id);
      if (rvCartList == null) {
        break missingId;
      }

      id = R.HealthIdRes.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.HealthIdRes.tabLayout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.HealthIdRes.vp_exercise_diet_category_list;
      ViewPager vpExerciseDietCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (vpExerciseDietCategoryList == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ActivityDietAddActivityBinding((FrameLayout) rootView,
          flExerciseDietAddedSignInListParentContent, flExerciseDietFragmentContent, healthCart,
          ivFoodBarCodeScan, llExerciseDietSearch, rvCartList, searchTv, tabLayout, titleView,
          vpExerciseDietCategoryList);
    }
    // Example: if health_cart is absent, id still equals R.HealthIdRes.health_cart, the two
    // lookups before it have succeeded, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers are not forced to catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
