/*
 * Finds the two number text views, the tip image and the power text view of HomeTabFragment5 by ID
 * and assigns them to its fields. unbind nulls them again. A missing or wrongly typed view fails
 * at bind time. unbind works once per binding, and a second call throws IllegalStateException.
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

public class HomeTabFragment5_ViewBinding implements Unbinder {
  private HomeTabFragment5 target;

  @UiThread
  public HomeTabFragment5_ViewBinding(HomeTabFragment5 target, View source) {
    this.target = target;

    target.mNowNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_now_number, "field 'mNowNumberTv'", TextView.class);
    target.mGroupNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'mGroupNumberTv'", TextView.class);
    target.mTipAnimIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_anim, "field 'mTipAnimIv'", ImageView.class);
    target.mPowerTextView = Utils.findRequiredViewAsType(source, R.id.power_text, "field 'mPowerTextView'", TaldalixPowerTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment5 target = this.target;
    // Clearing target first makes any later unbind throw instead of writing into a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNowNumberTv = null;
    target.mGroupNumberTv = null;
    target.mTipAnimIv = null;
    target.mPowerTextView = null;
  }
}
