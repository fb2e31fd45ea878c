/*
 * Gives typed, non-null references to the three views of the activity_setting_collect layout,
 * whose root must be a LinearLayout: a tab layout, a title view and a ViewPager. Both inflate
 * overloads inflate without attaching and then pass the root to bind. bind looks up each child id
 * in turn and throws a NullPointerException naming the first one absent. Only a complete set
 * reaches the private constructor.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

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
    // attachToRoot stays false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_setting_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tabLayout resolves but title_view does not, id still holds R.id.title_view at the break,
   * the message ends with the entry name title_view, and vp_exercise_diet_category_list is never
   * searched.
   */
  @NonNull
  public static ActivitySettingCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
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

      // The cast to LinearLayout fails with ClassCastException if the root is of another class.
      return new ActivitySettingCollectBinding((LinearLayout) rootView, tabLayout, titleView,
          vpExerciseDietCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
