/*
 * Binds the permission screen's views to RunPremissionActivity and routes clicks on three row
 * layouts to the activity's viewClick. For each clickable row, the constructor resolves the view
 * once, casts it into the activity field, keeps the raw View in a private field and attaches a
 * debouncing listener that forwards the clicked view. The other text, image and container views
 * are plain required lookups. Unbind nulls the activity fields, then detaches the three listeners
 * through the kept references and drops them.
 */
package com.fenvatia.runningmodule.activity.setting.premission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RunPremissionActivity_ViewBinding implements Unbinder {
  private RunPremissionActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View whiteLayoutView;

  private View bgrunLayoutView;

  private View bgnolimitLayoutView;

  @UiThread
  public RunPremissionActivity_ViewBinding(RunPremissionActivity target) {
    // The decor view is the root because the activity itself is not a View.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunPremissionActivity_ViewBinding(final RunPremissionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.run_white_layout, "field 'whiteLayout' and method 'viewClick'");
    target.whiteLayout = Utils.castView(view, R.id.run_white_layout, "field 'whiteLayout'", RelativeLayout.class);
    whiteLayoutView = view;
    // Butterknife's DebouncingOnClickListener drops further clicks that arrive before the first
    // one has been handled, so a quick double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three rows share viewClick, which has only the passed view to tell them apart.
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_bgrun_layout, "field 'bgrunLayout' and method 'viewClick'");
    target.bgrunLayout = Utils.castView(view, R.id.run_bgrun_layout, "field 'bgrunLayout'", RelativeLayout.class);
    bgrunLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_bgnolimit_layout, "field 'bgnolimitLayout' and method 'viewClick'");
    target.bgnolimitLayout = Utils.castView(view, R.id.run_bgnolimit_layout, "field 'bgnolimitLayout'", RelativeLayout.class);
    bgnolimitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // These views have no listener, so nothing but their fields needs clearing in unbind.
    target.bgnolimitTitleLayout = Utils.findRequiredViewAsType(source, R.id.run_nolimit_titlelayout, "field 'bgnolimitTitleLayout'", RelativeLayout.class);
    target.bgnolimitTextView = Utils.findRequiredViewAsType(source, R.id.run_nolimit_desc_textview, "field 'bgnolimitTextView'", TextView.class);
    target.bgnolimitTitleTextView = Utils.findRequiredViewAsType(source, R.id.run_nolimit_title_textview, "field 'bgnolimitTitleTextView'", TextView.class);
    target.whitetextView = Utils.findRequiredViewAsType(source, R.id.run_white_tv, "field 'whitetextView'", TextView.class);
    target.bgruntextView = Utils.findRequiredViewAsType(source, R.id.run_bgrun_tv, "field 'bgruntextView'", TextView.class);
    target.bgnolimittextView = Utils.findRequiredViewAsType(source, R.id.run_bgnolimit_tv, "field 'bgnolimittextView'", TextView.class);
    target.whiteNextbtn = Utils.findRequiredViewAsType(source, R.id.run_white_nextbtn, "field 'whiteNextbtn'", ImageView.class);
    target.bgRunNextbtn = Utils.findRequiredViewAsType(source, R.id.run_bgrun_nextbtn, "field 'bgRunNextbtn'", ImageView.class);
    target.bgnolimitNextbtn = Utils.findRequiredViewAsType(source, R.id.run_bgnolimit_nextbtn, "field 'bgnolimitNextbtn'", ImageView.class);
    target.devicesLayout = Utils.findRequiredViewAsType(source, R.id.run_devices_setting_layout, "field 'devicesLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunPremissionActivity target = this.target;
    // Throws on a second call, since target and the kept views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whiteLayout = null;
    target.bgrunLayout = null;
    target.bgnolimitLayout = null;
    target.bgnolimitTitleLayout = null;
    target.bgnolimitTextView = null;
    target.bgnolimitTitleTextView = null;
    target.whitetextView = null;
    target.bgruntextView = null;
    target.bgnolimittextView = null;
    target.whiteNextbtn = null;
    target.bgRunNextbtn = null;
    target.bgnolimitNextbtn = null;
    target.devicesLayout = null;

    // The private references are the only path left to these views once the activity fields are
    // nulled above, so listeners are removed through them.
    whiteLayoutView.setOnClickListener(null);
    whiteLayoutView = null;
    bgrunLayoutView.setOnClickListener(null);
    bgrunLayoutView = null;
    bgnolimitLayoutView.setOnClickListener(null);
    bgnolimitLayoutView = null;
  }
}
