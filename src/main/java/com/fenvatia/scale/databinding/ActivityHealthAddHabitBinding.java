/*
 * Binds a LinearLayout-rooted screen that holds a tab layout, a title view and a ViewPager, all
 * three required. inflate produces the view tree and defers to bind. bind looks each view up by id
 * and throws a NullPointerException naming the first one absent, so a binding is built only once
 * all three are found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public final class ActivityHealthAddHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Only the reference is stored. This class does no wiring between the ViewPager and tabLayout.
   */
  @NonNull
  public final ViewPager vpExerciseDietCategoryList;

  private ActivityHealthAddHabitBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHealthAddHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAddHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below so that bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.activity_health_add_habit, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAddHabitBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // If all three views are missing, only tabLayout is reported, because it is checked first.
    missingId: {
      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vp_exercise_diet_category_list;
      ViewPager vpExerciseDietCategoryList = rootView.findViewById(id);
      if (vpExerciseDietCategoryList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or bind throws ClassCastException.
      return new ActivityHealthAddHabitBinding((LinearLayout) rootView, tabLayout, titleView,
          vpExerciseDietCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
