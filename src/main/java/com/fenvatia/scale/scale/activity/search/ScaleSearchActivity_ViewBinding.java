/*
 * Binds the screen's layout views to the activity's fields. The constructor looks up each id under
 * the given root, or the window's decor view, and requires that the view exists and has the
 * field's type. unbind nulls those fields and the stored target, and a second call throws.
 */
package com.fenvatia.scale.scale.activity.search;
import com.fenvatia.haoqing.scale.activity.search.ScaleSearchActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;

import org.libpag.PAGView;

public class ScaleSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private ScaleSearchActivity target;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  @UiThread
  public ScaleSearchActivity_ViewBinding(ScaleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another type makes that lookup throw with the field's name, so
   * removing any of these ids from the layout breaks binding.
   */
  @UiThread
  public ScaleSearchActivity_ViewBinding(ScaleSearchActivity target, View source) {
    this.target = target;

    target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.scale_search_search_layout, "field 'searchLayout'", ConstraintLayout.class);
    target.bindFinishLayout = Utils.findRequiredViewAsType(source, R.id.scale_search_bind_success_layout, "field 'bindFinishLayout'", ConstraintLayout.class);
    target.bindFinishBtn = Utils.findRequiredViewAsType(source, R.id.scale_search_bind_finish_btn, "field 'bindFinishBtn'", TextView.class);
    target.bindFinishImg = Utils.findRequiredViewAsType(source, R.id.search_bind_finish_img, "field 'bindFinishImg'", ImageView.class);
    target.bindFinishTv = Utils.findRequiredViewAsType(source, R.id.search_bind_finish_tv, "field 'bindFinishTv'", TextView.class);
    target.bindFinishScaleImg = Utils.findRequiredViewAsType(source, R.id.search_bind_finish_scale_img, "field 'bindFinishScaleImg'", ImageView.class);
    target.setWifiTipsLayout = Utils.findRequiredViewAsType(source, R.id.scale_search_set_wifi_tips_layout, "field 'setWifiTipsLayout'", LinearLayout.class);
    target.setWifiSuccessLayout = Utils.findRequiredViewAsType(source, R.id.scale_search_set_wifi_success_layout, "field 'setWifiSuccessLayout'", LinearLayout.class);
    target.skipSetWifiBtn = Utils.findRequiredViewAsType(source, R.id.scale_search_jump_btn, "field 'skipSetWifiBtn'", TextView.class);
    target.animImg = Utils.findRequiredViewAsType(source, R.id.pagv_device_tips, "field 'animImg'", PAGView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.countdownTv = Utils.findRequiredViewAsType(source, R.id.tv_time_countdown, "field 'countdownTv'", TextView.class);
    target.bindFailLayout = Utils.findRequiredViewAsType(source, R.id.scale_search_bind_fail_layout, "field 'bindFailLayout'", ConstraintLayout.class);
    target.bindFailTipsLayout = Utils.findRequiredViewAsType(source, R.id.scale_search_bind_fail_tips_layout, "field 'bindFailTipsLayout'", LinearLayout.class);
    target.bindFailImg = Utils.findRequiredViewAsType(source, R.id.search_bind_fail_img, "field 'bindFailImg'", ImageView.class);
    target.bindFailScaleImg = Utils.findRequiredViewAsType(source, R.id.search_bind_fail_scale_img, "field 'bindFailScaleImg'", ImageView.class);
    target.bindFailBtnLayout = Utils.findRequiredViewAsType(source, R.id.scale_search_bind_fail_btn_layout, "field 'bindFailBtnLayout'", LinearLayout.class);
    target.bindFailRetryBtn = Utils.findRequiredViewAsType(source, R.id.scale_search_bind_fail_retry_btn, "field 'bindFailRetryBtn'", TextView.class);
    target.bindFailExitBtn = Utils.findRequiredViewAsType(source, R.id.scale_search_bind_fail_exit_btn, "field 'bindFailExitBtn'", TextView.class);
    target.bindFailTipsTv = Utils.findRequiredViewAsType(source, R.id.scale_search_bind_fail_tips_tv, "field 'bindFailTipsTv'", TextView.class);
  }

  /**
   * Clears the target before the fields, so a repeated call hits the null check instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScaleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTitleLayout = null;
    target.searchLayout = null;
    target.bindFinishLayout = null;
    target.bindFinishBtn = null;
    target.bindFinishImg = null;
    target.bindFinishTv = null;
    target.bindFinishScaleImg = null;
    target.setWifiTipsLayout = null;
    target.setWifiSuccessLayout = null;
    target.skipSetWifiBtn = null;
    target.animImg = null;
    target.titleTv = null;
    target.descTv = null;
    target.countdownTv = null;
    target.bindFailLayout = null;
    target.bindFailTipsLayout = null;
    target.bindFailImg = null;
    target.bindFailScaleImg = null;
    target.bindFailBtnLayout = null;
    target.bindFailRetryBtn = null;
    target.bindFailExitBtn = null;
    target.bindFailTipsTv = null;
  }
}
