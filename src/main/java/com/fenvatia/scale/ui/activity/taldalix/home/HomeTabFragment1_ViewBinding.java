/*
 * Connects HomeTabFragment1 to its layout. The constructor looks up each view by id and stores it
 * in the matching fragment field. It also attaches debounced click listeners that forward to
 * onClickEvent and noBindClick. unbind reverses this by nulling the fields and removing both
 * listeners; a second call throws because target is already null.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HomeTabFragment1_ViewBinding implements Unbinder {
  private HomeTabFragment1 target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View bindTvView;

  private View noBindLayoutView;

  @UiThread
  public HomeTabFragment1_ViewBinding(final HomeTabFragment1 target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when an id is missing or its view has another type, so the layout must
    // contain all ten views.
    target.mLastPowerTv = Utils.findRequiredViewAsType(source, R.id.tv_last_power, "field 'mLastPowerTv'", TextView.class);
    target.mTodayNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_today_number, "field 'mTodayNumberTv'", TextView.class);
    target.mMaxPowerTv = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'mMaxPowerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mBindTv' and method 'onClickEvent'");
    target.mBindTv = Utils.castView(view, R.id.tv_bind, "field 'mBindTv'", TextView.class);
    bindTvView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the permission
    // dialog or bind screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mPowerTextView = Utils.findRequiredViewAsType(source, R.id.power_text, "field 'mPowerTextView'", TaldalixPowerTextView.class);
    target.mGradientBgView = Utils.findRequiredViewAsType(source, R.id.gradient_bg_view, "field 'mGradientBgView'", HomeGradientBgView.class);
    target.mMaxUnit = Utils.findRequiredViewAsType(source, R.id.tv_max_unit, "field 'mMaxUnit'", TextView.class);
    target.mBindCard = Utils.findRequiredViewAsType(source, R.id.card_bind, "field 'mBindCard'", CardView.class);
    target.mNoBindArror = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mNoBindArror'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_not_bind, "field 'mNoBindLayout' and method 'noBindClick'");
    target.mNoBindLayout = Utils.castView(view, R.id.ll_not_bind, "field 'mNoBindLayout'", LinearLayout.class);
    noBindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noBindClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment1 target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the null checks in refreshUi skip updates that arrive after the
    // views are gone.
    target.mLastPowerTv = null;
    target.mTodayNumberTv = null;
    target.mMaxPowerTv = null;
    target.mBindTv = null;
    target.mPowerTextView = null;
    target.mGradientBgView = null;
    target.mMaxUnit = null;
    target.mBindCard = null;
    target.mNoBindArror = null;
    target.mNoBindLayout = null;

    bindTvView.setOnClickListener(null);
    bindTvView = null;
    noBindLayoutView.setOnClickListener(null);
    noBindLayoutView = null;
  }
}
