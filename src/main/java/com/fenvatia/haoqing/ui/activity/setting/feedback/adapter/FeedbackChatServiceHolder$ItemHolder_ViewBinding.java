/*
 * Fills the four view fields of a FeedbackChatServiceHolder.ItemHolder from an inflated row and
 * clears them again. The constructor looks each view up by id with a type check and keeps the
 * holder. a() nulls the same fields and may run only once.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class FeedbackChatServiceHolder$ItemHolder_ViewBinding implements Unbinder {
  private FeedbackChatServiceHolder.ItemHolder holder;

  @UiThread
  public FeedbackChatServiceHolder$ItemHolder_ViewBinding(FeedbackChatServiceHolder.ItemHolder target,
      View source) {
    this.holder = target;

    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.ll_finish_layout, "field 'mFinishLayout'",  FrameLayout.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mFinishIv = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinishIv'", ImageView.class);
    target.mFinishTv = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mFinishTv'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void a() {
    FeedbackChatServiceHolder.ItemHolder holder = this.holder;
    // A second call finds holder already null and throws, since the reference is cleared before
    // the fields.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mFinishLayout = null;
    holder.mContentTv = null;
    holder.mFinishIv = null;
    holder.mFinishTv = null;
  }
}
