/*
 * Sets and clears RankIndicatorView's two bound child views; the one-argument constructor uses the
 * view itself as the lookup source.
 */
package com.fenvatia.scale.ui.activity.rank.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RankIndicatorView_ViewBinding implements Unbinder {
  private RankIndicatorView target;

  @UiThread
  public RankIndicatorView_ViewBinding(RankIndicatorView target) {
    this(target, target);
  }

  @UiThread
  public RankIndicatorView_ViewBinding(RankIndicatorView target, View source) {
    this.target = target;

    // Both lookups are required ones, so rank_tab_child must contain tab_name and tab_index or
    // binding fails with an exception.
    target.tabname = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabname'", TextView.class);
    target.tabindicator = Utils.findRequiredView(source, R.id.tab_index, "field 'tabindicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankIndicatorView target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabname = null;
    target.tabindicator = null;
  }
}
