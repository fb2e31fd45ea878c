/*
 * Looks up the four views of a service reply row by id and stores them in
 * FeedbackChatServiceHolder.ItemHolder. On unbind it nulls them, so the holder no longer refers to
 * the row.
 */
package com.fenvatia.scale.ui.activity.setting.feedback.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class FeedbackChatServiceHolder$ItemHolder_ViewBinding implements Unbinder {
  private FeedbackChatServiceHolder.ItemHolder target;

  @UiThread
  public FeedbackChatServiceHolder$ItemHolder_ViewBinding(FeedbackChatServiceHolder.ItemHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.ll_finish_layout, "field 'mFinishLayout'", FrameLayout.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mFinishIv = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinishIv'", ImageView.class);
    target.mFinishTv = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mFinishTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackChatServiceHolder.ItemHolder target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinishLayout = null;
    target.mContentTv = null;
    target.mFinishIv = null;
    target.mFinishTv = null;
  }
}
