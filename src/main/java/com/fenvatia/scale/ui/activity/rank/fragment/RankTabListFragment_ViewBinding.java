/*
 * ButterKnife binding for RankTabListFragment: assigns the required tab layout and ViewPager from
 * the inflated layout, checking that each view exists and has the declared type. unbind sets both
 * fields back to null, and a second call throws IllegalStateException because target is already
 * cleared.
 */
package com.fenvatia.scale.ui.activity.rank.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public class RankTabListFragment_ViewBinding implements Unbinder {
  private RankTabListFragment target;

  @UiThread
  public RankTabListFragment_ViewBinding(RankTabListFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTabListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
