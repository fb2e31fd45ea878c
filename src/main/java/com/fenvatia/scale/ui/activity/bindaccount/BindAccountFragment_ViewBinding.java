/*
 * Binds BindAccountFragment in ButterKnife's generated form. The constructor finds the list
 * RecyclerView by id in source and fails if it is absent or of another type. unbind() clears it.
 */
package com.fenvatia.scale.ui.activity.bindaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BindAccountFragment_ViewBinding implements Unbinder {
  private BindAccountFragment target;

  @UiThread
  public BindAccountFragment_ViewBinding(BindAccountFragment target, View source) {
    this.target = target;

    target.bind_account_rcy = Utils.findRequiredViewAsType(source, R.id.bind_account_rcy, "field 'bind_account_rcy'", RecyclerView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bind_account_rcy = null;
  }
}
