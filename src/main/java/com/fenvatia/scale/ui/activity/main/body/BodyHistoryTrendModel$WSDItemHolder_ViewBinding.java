/*
 * Fills the three views of a trend item holder when constructed, finding each one by id in the
 * source view and failing at once if it is missing or of the wrong type, and sets those fields
 * back to null on unbind.
 */
package com.fenvatia.scale.ui.activity.main.body;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodyHistoryTrendModel$WSDItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private BodyHistoryTrendModel.WSDItemHolder target;

  @UiThread
  public BodyHistoryTrendModel$WSDItemHolder_ViewBinding(BodyHistoryTrendModel.WSDItemHolder target,
      View source) {
    this.target = target;

    target.mTrendTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_trend_title, "field 'mTrendTitleTv'", TextView.class);
    target.mTrendIv = Utils.findRequiredViewAsType(source, R.id.iv_trend, "field 'mTrendIv'", ImageView.class);
    target.mTrendDescTv = Utils.findRequiredViewAsType(source, R.id.tv_trend_desc, "field 'mTrendDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyHistoryTrendModel.WSDItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so each binding can be unbound only once.
    this.target = null;

    target.mTrendTitleTv = null;
    target.mTrendIv = null;
    target.mTrendDescTv = null;
  }
}
