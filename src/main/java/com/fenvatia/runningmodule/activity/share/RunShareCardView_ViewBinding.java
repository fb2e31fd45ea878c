/*
 * Binds the ten view fields of RunShareCardView, among them a map view and an avatar view, from a
 * source view by layout id, and nulls them again on unbind. It follows the same pattern as the
 * other share bindings: bind once and unbind once, with a second unbind throwing
 * IllegalStateException.
 */
package com.fenvatia.runningmodule.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;

public class RunShareCardView_ViewBinding implements Unbinder {
  private RunShareCardView target;

  @UiThread
  public RunShareCardView_ViewBinding(RunShareCardView target) {
    this(target, target);
  }

  @UiThread
  public RunShareCardView_ViewBinding(RunShareCardView target, View source) {
    this.target = target;

    target.mMapImg = Utils.c(source, R.id.map_img, "field 'mMapImg'", ImageView.class);
    target.mLineImg = Utils.c(source, R.id.line_img, "field 'mLineImg'", ImageView.class);
    target.mUserAvatarIv = Utils.c(source, R.id.share_health_avatar, "field 'mUserAvatarIv'", AvatarView.class);
    target.mNickNameTv = Utils.c(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
    target.mDateTv = Utils.c(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    target.mDistanceTv = Utils.c(source, R.id.tv_distance_value, "field 'mDistanceTv'", TextView.class);
    target.mUserTimeTv = Utils.c(source, R.id.tv_user_time, "field 'mUserTimeTv'", TextView.class);
    target.mAvgSpeedTv = Utils.c(source, R.id.tv_avg_speed, "field 'mAvgSpeedTv'", TextView.class);
    target.mCalorieTv = Utils.c(source, R.id.tv_calorie, "field 'mCalorieTv'", TextView.class);
    target.mapView = Utils.c(source, R.id.map, "field 'mapView'", MapView.class);
  }

  /**
   * Drops the target reference first and then nulls all ten fields, including mapView, so the card
   * keeps no bound view after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    RunShareCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapImg = null;
    target.mLineImg = null;
    target.mUserAvatarIv = null;
    target.mNickNameTv = null;
    target.mDateTv = null;
    target.mDistanceTv = null;
    target.mUserTimeTv = null;
    target.mAvgSpeedTv = null;
    target.mCalorieTv = null;
    target.mapView = null;
  }
}
