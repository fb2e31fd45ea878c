/*
 * Binds MoreBodyHealthH5Activity's webView field from its layout and clears it again through
 * Butter Knife's Unbinder.
 */
package com.fenvatia.scale.logic.bean.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class MoreBodyHealthH5Activity_ViewBinding implements Unbinder {
  private MoreBodyHealthH5Activity target;

  @UiThread
  public MoreBodyHealthH5Activity_ViewBinding(MoreBodyHealthH5Activity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreBodyHealthH5Activity_ViewBinding(MoreBodyHealthH5Activity target, View source) {
    this.target = target;

    // Throws if R.id.webView is absent or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreBodyHealthH5Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
