/*
 * Binds BBSAskDateView's three view fields by id and clears them again in unbind. The one-argument
 * constructor looks the views up inside the target itself. unbind works once only: a second call
 * finds target null and throws IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.community.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BBSAskDateView_ViewBinding implements Unbinder {
  private BBSAskDateView target;

  @UiThread
  public BBSAskDateView_ViewBinding(BBSAskDateView target) {
    this(target, target);
  }

  @UiThread
  public BBSAskDateView_ViewBinding(BBSAskDateView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.mAskDateTv = Utils.findRequiredViewAsType(source, R.id.tv_ask_date, "field 'mAskDateTv'", TextView.class);
    target.mAskTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_ask_tips, "field 'mAskTipsTv'", TextView.class);
    target.mAskPackageImg = Utils.findRequiredViewAsType(source, R.id.img_package, "field 'mAskPackageImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSAskDateView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAskDateTv = null;
    target.mAskTipsTv = null;
    target.mAskPackageImg = null;
  }
}
