/*
 * Binds HomeTabFragment3's twelve view fields from the inflated layout by id and routes clicks on
 * the start area to onClickEvent. That area is looked up with findRequiredView and cast
 * separately, because the same view fills mStartLayout and also gets the listener; it is kept in
 * startView. The listener is a DebouncingOnClickListener, which filters rapid repeat clicks.
 * unbind nulls every field, detaches the listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.GradientColorTextView;

public class HomeTabFragment3_ViewBinding implements Unbinder {
  private HomeTabFragment3 target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View startView;

  @UiThread
  public HomeTabFragment3_ViewBinding(final HomeTabFragment3 target, View source) {
    this.target = target;

    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
    target.mGroupTv = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mGroupTv'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.fl_start, "field 'mStartLayout' and method 'onClickEvent'");
    target.mStartLayout = Utils.castView(view, R.id.fl_start, "field 'mStartLayout'", FrameLayout.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mTipAnimIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_anim, "field 'mTipAnimIv'", ImageView.class);
    target.mCountdownTv = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mCountdownTv'", GradientColorTextView.class);
    target.mCountdownGoIv = Utils.findRequiredViewAsType(source, R.id.iv_countdown_go, "field 'mCountdownGoIv'", ImageView.class);
    target.mPowerTextView = Utils.findRequiredViewAsType(source, R.id.power_text, "field 'mPowerTextView'", TaldalixPowerTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mGroupLayout'", LinearLayout.class);
    target.mNumberLayout = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'mNumberLayout'", LinearLayout.class);
    target.mNowTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_now_time, "field 'mNowTimeLayout'", LinearLayout.class);
    target.mNowTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'mNowTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberTv = null;
    target.mGroupTv = null;
    target.mStartLayout = null;
    target.mTipAnimIv = null;
    target.mCountdownTv = null;
    target.mCountdownGoIv = null;
    target.mPowerTextView = null;
    target.mProgressBar = null;
    target.mGroupLayout = null;
    target.mNumberLayout = null;
    target.mNowTimeLayout = null;
    target.mNowTimeTv = null;

    // Removing the listener stops a later click from calling onClickEvent on a fragment whose view
    // fields are now null.
    startView.setOnClickListener(null);
    startView = null;
  }
}
