/*
 * Butter Knife binder for DeviceSearchActivity. The constructor looks up every @BindView field by
 * its resource id under a root view and assigns it to the activity, and unbind() drops those
 * references again. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a
 * view of the wrong type fails at bind time with a message naming the field.
 */
package com.fenvatia.scale.ui.activity.device.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;

public class DeviceSearchActivity_ViewBinding implements Unbinder {
  private DeviceSearchActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this binder is created.
   */
  @UiThread
  public DeviceSearchActivity_ViewBinding(DeviceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSearchActivity_ViewBinding(DeviceSearchActivity target, View source) {
    this.target = target;

    target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
    target.deviceSearchRv = Utils.findRequiredViewAsType(source, R.id.device_search_rv, "field 'deviceSearchRv'", RecyclerView.class);
    target.searchTipsTv = Utils.findRequiredViewAsType(source, R.id.device_search_tips, "field 'searchTipsTv'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.device_search_searching_layout, "field 'searchLayout'", ConstraintLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.device_search_lt, "field 'searchView'", CustomLottieView.class);
    target.searchFailLayout = Utils.findRequiredViewAsType(source, R.id.device_search_search_fail_layout, "field 'searchFailLayout'", ConstraintLayout.class);
    target.researchBtn = Utils.findRequiredViewAsType(source, R.id.device_search_research_btn, "field 'researchBtn'", TextView.class);
    target.searchFailTv = Utils.findRequiredViewAsType(source, R.id.device_search_fail_tv, "field 'searchFailTv'", TextView.class);
    target.searchFailTipsLayout = Utils.findRequiredViewAsType(source, R.id.device_search_fail_tips_layout, "field 'searchFailTipsLayout'", LinearLayout.class);
    target.searchFailBtnLayout = Utils.findRequiredViewAsType(source, R.id.device_search_fail_btn_layout, "field 'searchFailBtnLayout'", LinearLayout.class);
    target.retrySearchBtn = Utils.findRequiredViewAsType(source, R.id.device_search_fail_retry_btn, "field 'retrySearchBtn'", TextView.class);
    target.giveUpSearchBtn = Utils.findRequiredViewAsType(source, R.id.device_search_fail_give_up_btn, "field 'giveUpSearchBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSearchActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's hold on its views. Any code touching them after
    // unbind gets null.
    target.mMainTitleLayout = null;
    target.deviceSearchRv = null;
    target.searchTipsTv = null;
    target.searchLayout = null;
    target.searchView = null;
    target.searchFailLayout = null;
    target.researchBtn = null;
    target.searchFailTv = null;
    target.searchFailTipsLayout = null;
    target.searchFailBtnLayout = null;
    target.retrySearchBtn = null;
    target.giveUpSearchBtn = null;
  }
}
