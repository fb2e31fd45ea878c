/*
 * Copies RunMapFragment's views from the inflated layout into its fields and routes clicks on the
 * back and location views to onViewClick through ButterKnife's DebouncingOnClickListener. The
 * constructor does the binding, and unbind undoes it exactly once.
 */
package com.fenvatia.runningmodule.activity.run.map;
import running.map.RunMapFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.fenvatia.scale.R;

public class RunMapFragment_ViewBinding implements Unbinder {
  private RunMapFragment target;

  private View backImgView;

  private View locationImgView;

  @UiThread
  public RunMapFragment_ViewBinding(final RunMapFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.c(source, R.id.running_map, "field 'mMapView'", MapView.class);
    target.gpslayout = Utils.c(source, R.id.gps_status_layout, "field 'gpslayout'", RelativeLayout.class);
    target.singalImg = Utils.c(source, R.id.running_map_gps_singal_img, "field 'singalImg'", ImageView.class);
    target.singalDesc = Utils.c(source, R.id.running_map_singal_desc, "field 'singalDesc'", TextView.class);
    // The back view is both a field and a click target, while the location view only gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.running_map_back_img, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.a(view, R.id.running_map_back_img, "field 'backImg'", CardView.class);
    // Kept so that unbind can detach its listener.
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.speedValue = Utils.c(source, R.id.run_speed_value, "field 'speedValue'", TextView.class);
    target.timeValue = Utils.c(source, R.id.run_time_value, "field 'timeValue'", TextView.class);
    target.distanceValue = Utils.c(source, R.id.run_distance_value, "field 'distanceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.running_map_location_img, "method 'onViewClick'");
    // The location view has no fragment field, so this reference is the only handle unbind has on
    // it.
    locationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunMapFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the null checks in showTime and showSpeedAndDistance skip
    // late updates.
    target.mMapView = null;
    target.gpslayout = null;
    target.singalImg = null;
    target.singalDesc = null;
    target.backImg = null;
    target.speedValue = null;
    target.timeValue = null;
    target.distanceValue = null;

    // Listeners are detached so that the views no longer call into the fragment.
    backImgView.setOnClickListener(null);
    backImgView = null;
    locationImgView.setOnClickListener(null);
    locationImgView = null;
  }
}
