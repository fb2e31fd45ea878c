/*
 * Finds the four required views of HomeTabFragment4 by ID in the given root and assigns them to
 * its fields. unbind clears them. findRequiredViewAsType fails at bind time if a view is missing
 * or has the wrong class. Each binding can be cleared once, and a second unbind throws
 * IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HomeTabFragment4_ViewBinding implements Unbinder {
  private HomeTabFragment4 target;

  @UiThread
  public HomeTabFragment4_ViewBinding(HomeTabFragment4 target, View source) {
    this.target = target;

    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.kg_select_view, "field 'mSelectView'", TaldalixABSelectView.class);
    target.mTipAnimIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_anim, "field 'mTipAnimIv'", ImageView.class);
    target.mPowerTextView = Utils.findRequiredViewAsType(source, R.id.power_text, "field 'mPowerTextView'", TaldalixPowerTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment4 target = this.target;
    // Guards against clearing twice. Setting target to null first is what makes the next call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberTv = null;
    target.mSelectView = null;
    target.mTipAnimIv = null;
    target.mPowerTextView = null;
  }
}
