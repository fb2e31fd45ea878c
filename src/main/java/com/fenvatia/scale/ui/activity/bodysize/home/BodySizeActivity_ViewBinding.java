/*
 * Finds the activity's ViewPager and tab layout by id and assigns them to its fields, failing at
 * bind time if either view is missing or has the wrong type. The one-argument constructor searches
 * from the window's decor view. unbind nulls both fields, and a second call throws
 * IllegalStateException because the target has already been cleared.
 */
package com.fenvatia.scale.ui.activity.bodysize.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public class BodySizeActivity_ViewBinding implements Unbinder {
  private BodySizeActivity target;

  @UiThread
  public BodySizeActivity_ViewBinding(BodySizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodySizeActivity_ViewBinding(BodySizeActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.mainviewpager_body_size, "field 'viewpager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.body_detail_tab_ll_body_size, "field 'mTabLayout'", EnhanceTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodySizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.mTabLayout = null;
  }
}
