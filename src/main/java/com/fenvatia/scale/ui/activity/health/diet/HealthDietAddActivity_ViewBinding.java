/*
 * Wires the activity's annotated fields and click methods to views found under a root view. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. It also sets debounced click listeners on the cart list container and the search area,
 * which call onCartLayoutClick and onSearchClick. The method a undoes this by clearing the target
 * fields and both listeners.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.view.HealthCartView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public class HealthDietAddActivity_ViewBinding implements Unbinder {
  private HealthDietAddActivity target;

  private View searchView;

  private View cartListLayoutView;

  @UiThread
  public HealthDietAddActivity_ViewBinding(HealthDietAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDietAddActivity_ViewBinding(final HealthDietAddActivity target, View source) {
    this.target = target;

    View view;
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'customTitleView'", CustomTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_exercise_diet_category_list, "field 'mViewPager'", ViewPager.class);
    target.healthCartView = Utils.findRequiredViewAsType(source, R.id.health_cart, "field 'healthCartView'", HealthCartView.class);
    // This view both fills cartListLayout and takes a click handler, so it is found once and cast
    // separately. It is also kept in cartListLayoutView so a can detach the listener.
    view = Utils.findRequiredView(source, R.id.fl_exercise_diet_added_sign_in_list_parent_content, "field 'cartListLayout' and method 'onCartLayoutClick'");
    target.cartListLayout = Utils.castView(view, R.id.fl_exercise_diet_added_sign_in_list_parent_content, "field 'cartListLayout'", FrameLayout.class);
    cartListLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartLayoutClick();
      }
    });
    target.cartListRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_cart_list, "field 'cartListRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercise_diet_search, "method 'onSearchClick'");
    // Has no field on the activity and is held only so a can remove its click listener.
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    HealthDietAddActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.healthCartView = null;
    target.cartListLayout = null;
    target.cartListRecycleView = null;

    cartListLayoutView.setOnClickListener(null);
    cartListLayoutView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
