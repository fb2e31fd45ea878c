/*
 * Fills RankActivity's four @BindView fields from a source view and clears them again on unbind.
 */
package com.fenvatia.scale.ui.activity.rank.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Without an explicit source the activity window's decor view is used, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    // Each field is assigned from Utils.f with the source, the id, a field description and the
    // expected class.
    target.whileLayout = Utils.f(source, R.id.fragment_whole_layout, "field 'whileLayout'", ViewGroup.class);
    target.mTabLayout = Utils.f(source, R.id.tab_layout, "field 'mTabLayout'", LinearLayout.class);
    target.mViewPager = Utils.f(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.ivRule = Utils.f(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // unbind may run only once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whileLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivRule = null;
  }
}
