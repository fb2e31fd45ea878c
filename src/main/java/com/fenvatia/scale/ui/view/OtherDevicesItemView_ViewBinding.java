/*
 * Connects OtherDevicesItemView to its inflated layout. The constructor finds the image and name
 * views by id, casts them to the field types, and attaches a click listener to the item root that
 * calls the view's onclick. unbind undoes this once, clearing the fields and the click listener,
 * and throws if it is called again.
 */
package com.fenvatia.scale.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class OtherDevicesItemView_ViewBinding implements Unbinder {
  private OtherDevicesItemView target;

  private View itemView;

  @UiThread
  public OtherDevicesItemView_ViewBinding(OtherDevicesItemView target) {
    this(target, target);
  }

  @UiThread
  public OtherDevicesItemView_ViewBinding(final OtherDevicesItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has the wrong type, and the description string
    // names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.main_device_item_img, "field 'imageView'", ImageDraweeView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.main_device_item_name, "field 'value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_device_item, "method 'onclick'");
    itemView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDevicesItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.value = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
