/*
 * Builds a typed holder for the three child views of the activity_setting_collect layout: a tab
 * layout, a title view and a ViewPager. The inflate overloads create the layout and pass its root
 * to bind. bind looks up each view by ID in order and throws a NullPointerException naming the
 * first missing ID; otherwise it constructs the binding around a LinearLayout root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
import com.fenvatia.scale.R;

public final class ActivitySettingCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final ViewPager vpExerciseDietCategoryList;

  private ActivitySettingCollectBinding(@NonNull LinearLayout rootView,
      @NonNull EnhanceTabLayout tabLayout, @NonNull CustomTitleView titleView,
      @NonNull ViewPager vpExerciseDietCategoryList) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.vpExerciseDietCategoryList = vpExerciseDietCategoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout and not the parent. A given
    // parent only supplies LayoutParams, and it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCollectBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the missing view. tabLayout is
    // checked first, so if it and title_view are both absent, tabLayout is the one reported.
    missingId: {
      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vp_exercise_diet_category_list;
      ViewPager vpExerciseDietCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (vpExerciseDietCategoryList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of
      // another type throws ClassCastException rather than a missing-view error.
      return new ActivitySettingCollectBinding((LinearLayout) rootView, tabLayout, titleView,
          vpExerciseDietCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
