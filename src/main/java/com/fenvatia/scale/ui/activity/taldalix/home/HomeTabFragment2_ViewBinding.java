/*
 * Binds HomeTabFragment2's four view fields from the inflated layout by id; findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls the fields and clears its own
 * target, so a second unbind throws IllegalStateException.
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

public class HomeTabFragment2_ViewBinding implements Unbinder {
  private HomeTabFragment2 target;

  @UiThread
  public HomeTabFragment2_ViewBinding(HomeTabFragment2 target, View source) {
    this.target = target;

    // Each description string names the field, so a failed lookup reports which field it was for.
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.kg_select_view, "field 'mSelectView'", TaldalixWeightSelectView.class);
    target.mPowerTextView = Utils.findRequiredViewAsType(source, R.id.power_text, "field 'mPowerTextView'", TaldalixPowerTextView.class);
    target.mTipAnimIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_anim, "field 'mTipAnimIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberTv = null;
    target.mSelectView = null;
    target.mPowerTextView = null;
    target.mTipAnimIv = null;
  }
}
