package com.fenvatia.scale.ui.activity.setting.collect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;
import com.fenvatia.scale.R;

/**
 * Fills the title, tab layout and view pager fields. The imported R is com.fenvatia.ucrop.R, so only
 * title_view resolves through it. The other two ids are spelled out with the app's R.
 */
public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'customTitleView'", CustomTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.fenvatia.scale.R.id.tab_layout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.fenvatia.scale.R.id.vp_exercise_diet_category_list, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
