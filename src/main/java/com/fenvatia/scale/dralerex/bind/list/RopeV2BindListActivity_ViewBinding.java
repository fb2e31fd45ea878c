/*
 * Binds the list activity's views from a root view: it fills the recyclerView field and wires the
 * add button to onclick through a debouncing click listener. unbind nulls the field, detaches the
 * listener and drops its view reference; a second call throws IllegalStateException.
 */
package com.fenvatia.scale.dralerex.bind.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RopeV2BindListActivity_ViewBinding implements Unbinder {
  private RopeV2BindListActivity target;

  private View addView;

  @UiThread
  public RopeV2BindListActivity_ViewBinding(RopeV2BindListActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RopeV2BindListActivity_ViewBinding(final RopeV2BindListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.dralerex_device_list_add, "method 'onclick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RopeV2BindListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity after unbind.
    addView.setOnClickListener(null);
    addView = null;
  }
}
