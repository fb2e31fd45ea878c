/*
 * Binds RunShareScreenShotView's map image and data image, both ImageDraweeView, from the
 * run_mapview and run_dataview ids, and clears them on unbind.
 */
package com.fenvatia.runningmodule.activity.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class RunShareScreenShotView_ViewBinding implements Unbinder {
  private RunShareScreenShotView target;

  @UiThread
  public RunShareScreenShotView_ViewBinding(RunShareScreenShotView target) {
    this(target, target);
  }

  @UiThread
  public RunShareScreenShotView_ViewBinding(RunShareScreenShotView target, View source) {
    this.target = target;

    target.mMapImg = Utils.c(source, R.id.run_mapview, "field 'mMapImg'", ImageDraweeView.class);
    target.mdataIv = Utils.c(source, R.id.run_dataview, "field 'mdataIv'", ImageDraweeView.class);
  }

  /**
   * A second call finds the target already null and throws IllegalStateException; otherwise both
   * image fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    RunShareScreenShotView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapImg = null;
    target.mdataIv = null;
  }
}
