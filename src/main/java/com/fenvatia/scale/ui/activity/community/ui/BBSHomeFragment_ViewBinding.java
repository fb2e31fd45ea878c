/*
 * Binds BBSHomeFragment's views with ButterKnife: the constructor finds the tab layout, view pager
 * and publish view in the source view, stores them in the fragment's fields, and sends publish
 * clicks to onPublish. unbind reverses this once by nulling those fields and removing the click
 * listener; a second call throws.
 */
package com.fenvatia.scale.ui.activity.community.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.ui.activity.community.view.BBSHomeTabLayout;
import com.fenvatia.scale.R;

import org.libpag.PAGView;

public class BBSHomeFragment_ViewBinding implements Unbinder {
  private BBSHomeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View publishView;

  @UiThread
  public BBSHomeFragment_ViewBinding(final BBSHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.c(source, com.fenvatia.scale.R.id.tab_layout, "field 'mTabLayout'", BBSHomeTabLayout.class);
    target.mViewPager = Utils.c(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.fenvatia.scale.R.id.publishView, "field 'mPublishView' and method 'onPublish'");
    target.mPublishView = Utils.a(view, com.fenvatia.scale.R.id.publishView, "field 'mPublishView'", PAGView.class);
    publishView = view;
    // The debouncing listener keeps a quick burst of taps from calling onPublish more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSHomeFragment target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mPublishView = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
