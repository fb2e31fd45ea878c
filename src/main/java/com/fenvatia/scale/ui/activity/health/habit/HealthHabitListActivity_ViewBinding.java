/*
 * Butter Knife binding that finds the title view, tab layout and pager by id in a root view and
 * assigns them to the activity's fields. unbind clears those fields again.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

/**
 * Provides unbinding capabilities for <T>.
 */
public class HealthHabitListActivity_ViewBinding implements Unbinder {
  private HealthHabitListActivity target;

  @UiThread
  public HealthHabitListActivity_ViewBinding(HealthHabitListActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthHabitListActivity_ViewBinding(HealthHabitListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'customTitleView'", CustomTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_exercise_diet_category_list, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthHabitListActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
