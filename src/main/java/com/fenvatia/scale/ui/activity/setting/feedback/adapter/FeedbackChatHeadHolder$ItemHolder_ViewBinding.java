/*
 * Fills the eight view fields of FeedbackChatHeadHolder.ItemHolder by looking each up by id in the
 * row view, and nulls them all again on unbind. The holder's bindView reaches this class through
 * ButterKnife.bind.
 */
package com.fenvatia.scale.ui.activity.setting.feedback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class FeedbackChatHeadHolder$ItemHolder_ViewBinding implements Unbinder {
  private FeedbackChatHeadHolder.ItemHolder target;

  @UiThread
  public FeedbackChatHeadHolder$ItemHolder_ViewBinding(FeedbackChatHeadHolder.ItemHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, when the id is absent or the view is of another
    // class. A changed layout therefore fails here, when the holder is created, not later in bind.
    target.mOpenIv = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'mOpenIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'mTimeTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_feedback_status, "field 'mStatusTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
    target.mModeTv = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mModeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mImageViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_feedback_img_layout, "field 'mImageViewLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackChatHeadHolder.ItemHolder target = this.target;
    // this.target is cleared just after this check, so the check trips on any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder let go of the row's views.
    target.mOpenIv = null;
    target.mTimeTv = null;
    target.mStatusTv = null;
    target.mTypeTv = null;
    target.mModeTv = null;
    target.mContentTv = null;
    target.mImageViewLayout = null;
    target.mContentLayout = null;
  }
}
