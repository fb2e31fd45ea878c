/*
 * Fills the text and avatar fields of a FeedbackChatUserHolder.ItemHolder from an inflated row.
 * a() later drops the holder and nulls both fields, throwing if called a second time.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

public class FeedbackChatUserHolder$ItemHolder_ViewBinding implements Unbinder {
  private FeedbackChatUserHolder.ItemHolder holder;

  @UiThread
  public FeedbackChatUserHolder$ItemHolder_ViewBinding(FeedbackChatUserHolder.ItemHolder target,
      View source) {
    this.holder = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    // The avatar id must resolve to an ImageDraweeView, or the lookup throws with the quoted field
    // name in its message.
    target.mAvatorIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mAvatorIv'", ImageDraweeView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void a() {
    FeedbackChatUserHolder.ItemHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mContentTv = null;
    holder.mAvatorIv = null;
  }
}
