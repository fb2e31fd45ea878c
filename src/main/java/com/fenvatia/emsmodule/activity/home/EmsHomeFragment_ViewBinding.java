/*
 * Binds an EmsHomeFragment to the views inside a given source layout using ButterKnife. The
 * constructor looks up each view by id and stores it in the fragment's fields. It also gives three
 * views debounced click listeners that forward to fragment methods. unbind reverses this by
 * clearing the fields and detaching the listeners, and it works once per binding.
 */
package com.fenvatia.emsmodule.activity.home;
import com.fenvatia.haoqing.ems.activity.home.EmsHomeFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ems.activity.home.view.HomeTadayDataView;

public class EmsHomeFragment_ViewBinding implements Unbinder {
  private EmsHomeFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners. view3 is needed
   * for this because the fragment has no field for it.
   */
  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public EmsHomeFragment_ViewBinding(final EmsHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // source or the view has another type, so a layout mismatch fails at bind time rather than at
    // first use.
    target.tadayDataView = Utils.findRequiredViewAsType(source, R.id.ems_tadaydata_view, "field 'tadayDataView'", HomeTadayDataView.class);
    target.deviceViewpager = Utils.findRequiredViewAsType(source, R.id.emd_devices_viewpager, "field 'deviceViewpager'", ViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.ems_devices_indicator_layout, "field 'indicatorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ems_home_adddevice_img, "field 'addimage' and method 'searchDevices'");
    target.addimage = Utils.castView(view, R.id.ems_home_adddevice_img, "field 'addimage'", ImageView.class);
    view1 = view;
        // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
        // re-enables them, so a quick double tap runs searchDevices once.
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View clicked){
            target.searchDevices(clicked);
          }
        });
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.ems_main_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ems_home_data_img, "field 'mDataIv' and method 'gotoDataActivity'");
    target.mDataIv = Utils.castView(view, R.id.ems_home_data_img, "field 'mDataIv'", ImageView.class);
    view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View clicked){
            target.gotoDataActivity(clicked);
          }
        });
    target.layout = Utils.findRequiredViewAsType(source, R.id.ems_root_main, "field 'layout'", FrameLayout.class);
    target.ems_home_device_layout = Utils.findRequiredViewAsType(source, R.id.ems_home_device_layout, "field 'ems_home_device_layout'", CardView.class);
    // The back layout is bound only for its click. The handler calls onBackPressed without passing
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.ems_home_back_img_layout, "method 'onBackPressed'");
    view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View clicked){
            target.onBackPressed();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsHomeFragment target = this.target;
    // Clearing this.target first means a second unbind always fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tadayDataView = null;
    target.deviceViewpager = null;
    target.indicatorLayout = null;
    target.addimage = null;
    target.mTitleLayout = null;
    target.mDataIv = null;
    target.layout = null;
    target.ems_home_device_layout = null;

    // Each anonymous listener captures the fragment. Leaving them attached would keep the fragment
    // reachable through these views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
