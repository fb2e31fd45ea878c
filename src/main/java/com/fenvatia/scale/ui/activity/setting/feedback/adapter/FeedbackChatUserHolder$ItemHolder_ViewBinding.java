/*
 * Fills FeedbackChatUserHolder.ItemHolder with the row's content text view and avatar view, found
 * by id, and nulls both on unbind.
 */
package com.fenvatia.scale.ui.activity.setting.feedback.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class FeedbackChatUserHolder$ItemHolder_ViewBinding implements Unbinder {
  private FeedbackChatUserHolder.ItemHolder target;

  @UiThread
  public FeedbackChatUserHolder$ItemHolder_ViewBinding(FeedbackChatUserHolder.ItemHolder target,
      View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    // The avatar view must be an ImageDraweeView, or the typed lookup throws with the field name.
    target.mAvatorIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mAvatorIv'", ImageDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackChatUserHolder.ItemHolder target = this.target;
    // target was nulled by the first unbind, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mAvatorIv = null;
  }
}
