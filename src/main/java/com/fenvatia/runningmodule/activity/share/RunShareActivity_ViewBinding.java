/*
 * Binds RunShareActivity's title view, tab bar, content frame and card container from the
 * activity's view tree, and nulls them again on unbind. Every id is required, so a missing or
 * mistyped view makes construction fail.
 */
package com.fenvatia.runningmodule.activity.share;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class RunShareActivity_ViewBinding implements Unbinder {
  private RunShareActivity target;

  @UiThread
  public RunShareActivity_ViewBinding(RunShareActivity target) {
    // The decor view is searched because an activity is not itself a View.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunShareActivity_ViewBinding(RunShareActivity target, View source) {
    this.target = target;

    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'customTitleView'", CustomTitleView.class);
    // The tab bar must be a RunShareTabLayout, the type the activity calls setFillTab on.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RunShareTabLayout.class);
    target.mContentFl = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentFl'", FrameLayout.class);
    target.run_share_cardview = Utils.findRequiredViewAsType(source, R.id.run_share_cardview, "field 'run_share_cardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunShareActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.tabLayout = null;
    target.mContentFl = null;
    target.run_share_cardview = null;
  }
}
