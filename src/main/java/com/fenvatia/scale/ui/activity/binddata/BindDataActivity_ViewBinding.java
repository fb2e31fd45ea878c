/*
 * Looks up the RecyclerView for BindDataActivity by id and assigns it to the activity's field,
 * then clears that field in unbind. The one-argument constructor searches the whole decor view, so
 * the layout must be inflated first. A missing or mistyped view throws, and the message names the
 * field.
 */
package com.fenvatia.scale.ui.activity.binddata;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BindDataActivity_ViewBinding implements Unbinder {
  private BindDataActivity target;

  @UiThread
  public BindDataActivity_ViewBinding(BindDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDataActivity_ViewBinding(BindDataActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bind_account_rcy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDataActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
