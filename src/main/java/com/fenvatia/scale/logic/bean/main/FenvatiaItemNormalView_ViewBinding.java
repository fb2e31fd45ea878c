/*
 * Connects a FenvatiaItemNormalView to its children. The constructor finds each of the four ids
 * under the source view and stores it in the matching field of the target, and unbind sets those
 * fields back to null.
 */
package com.fenvatia.scale.logic.bean.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class FenvatiaItemNormalView_ViewBinding implements Unbinder {
  private FenvatiaItemNormalView target;

  @UiThread
  public FenvatiaItemNormalView_ViewBinding(FenvatiaItemNormalView target) {
    // With no separate source given, the target view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public FenvatiaItemNormalView_ViewBinding(FenvatiaItemNormalView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // without these ids fails here at bind time.
    target.img = Utils.findRequiredViewAsType(source, R.id.fenvatia_child_img, "field 'img'", ImageDraweeView.class);
    target.title_value = Utils.findRequiredViewAsType(source, R.id.fenvatia_child_title, "field 'title_value'", TextView.class);
    target.desc_value = Utils.findRequiredViewAsType(source, R.id.fenvatia_child_desc, "field 'desc_value'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.fenvatia_item_rootlayout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenvatiaItemNormalView target = this.target;
    // A second unbind call throws, because the first call already cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title_value = null;
    target.desc_value = null;
    target.layout = null;
  }
}
