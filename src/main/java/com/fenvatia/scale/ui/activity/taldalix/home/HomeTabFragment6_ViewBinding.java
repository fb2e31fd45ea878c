/*
 * Finds the required shake selector by ID for HomeTabFragment6 and assigns it to mSelectView.
 * unbind clears it once, and a second unbind throws IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HomeTabFragment6_ViewBinding implements Unbinder {
  private HomeTabFragment6 target;

  @UiThread
  public HomeTabFragment6_ViewBinding(HomeTabFragment6 target, View source) {
    this.target = target;

    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.shake_select_view, "field 'mSelectView'", TaldalixShakeSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment6 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectView = null;
  }
}
