/*
 * Butter Knife binding for HealthSportAddActivity. The constructor looks up each annotated view
 * under the source view, assigns it to the activity's field and wires the two click handlers, and
 * unbind reverses this. The binding keeps both clickable views so that unbind can detach their
 * listeners.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.view.HealthCartView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public class HealthSportAddActivity_ViewBinding implements Unbinder {
  private HealthSportAddActivity target;

  private View cartLayoutView;

  private View searchView;

  @UiThread
  public HealthSportAddActivity_ViewBinding(HealthSportAddActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthSportAddActivity_ViewBinding(final HealthSportAddActivity target, View source) {
    this.target = target;

    View view;
    target.customTitleView = Utils.f(source, R.id.title_view, "field 'customTitleView'", CustomTitleView.class);
    target.mTabLayout = Utils.f(source, R.id.tabLayout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.f(source, R.id.vp_exercise_diet_category_list, "field 'mViewPager'", ViewPager.class);
    target.healthCartView = Utils.f(source, R.id.health_cart, "field 'healthCartView'", HealthCartView.class);
    // The cart overlay is both a bound field and a click target, so it is looked up once and then
    // cast to FrameLayout.
    view = Utils.e(source, R.id.fl_exercise_diet_added_sign_in_list_parent_content, "field 'cartListLayout' and method 'onCartLayoutClick'");
    target.cartListLayout = Utils.c(view, R.id.fl_exercise_diet_added_sign_in_list_parent_content, "field 'cartListLayout'", FrameLayout.class);
    cartLayoutView = view;
    // Debouncing listeners drop a click that arrives while another is still being handled, so one
    // tap opens one search fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCartLayoutClick();
      }
    });
    target.cartListRecycleView = Utils.f(source, R.id.rv_cart_list, "field 'cartListRecycleView'", RecyclerView.class);
    target.mSearchHintTv = Utils.f(source, R.id.search_tv, "field 'mSearchHintTv'", TextView.class);
    view = Utils.e(source, R.id.ll_exercise_diet_search, "method 'onSearchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSportAddActivity target = this.target;
    // A second unbind call fails fast instead of clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.customTitleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.healthCartView = null;
    target.cartListLayout = null;
    target.cartListRecycleView = null;
    target.mSearchHintTv = null;

    // Listeners are removed so the views no longer reference the activity.
    cartLayoutView.setOnClickListener(null);
    cartLayoutView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
