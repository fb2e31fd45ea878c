/*
 * Binds BodyDetailCardViewNew's child views for ButterKnife: the constructor looks each one up by
 * id in a source view and casts it into the card's package-visible fields, and unbind clears those
 * fields again, working only once per binder.
 */
package com.fenvatia.scale.scale.view;
import com.fenvatia.scale.scale.view.BodyDetailCardViewNew;
import com.fenvatia.scale.scale.view.BodyDetailProgress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodyDetailCardViewNew_ViewBinding implements Unbinder {
  private BodyDetailCardViewNew target;

  @UiThread
  public BodyDetailCardViewNew_ViewBinding(BodyDetailCardViewNew target) {
    // With one argument, the card itself is the view searched for its children.
    this(target, target);
  }

  @UiThread
  public BodyDetailCardViewNew_ViewBinding(BodyDetailCardViewNew target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all six views.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleIv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mValueTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.bodyDetailProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'bodyDetailProgress'", BodyDetailProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyDetailCardViewNew target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mTitleIv = null;
    target.mValueTv = null;
    target.mDescTv = null;
    target.mLayout = null;
    target.bodyDetailProgress = null;
  }
}
