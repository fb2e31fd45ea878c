/*
 * Fills the eight view fields of a FeedbackChatHeadHolder.ItemHolder from an inflated row, each
 * looked up by resource id and checked against the field's type. It keeps the holder so that a()
 * can later null the same eight fields. a() must follow the constructor, works only once, and
 * releases the holder's references to the row's views.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class FeedbackChatHeadHolder$ItemHolder_ViewBinding implements Unbinder {
  private FeedbackChatHeadHolder.ItemHolder holder;

  @UiThread
  public FeedbackChatHeadHolder$ItemHolder_ViewBinding(FeedbackChatHeadHolder.ItemHolder target,
      View source) {
    this.holder = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is absent from source or
    // holds a view of another type, so the layout must contain all eight ids.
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
  @androidx.annotation.CallSuper
  public void a() {
    FeedbackChatHeadHolder.ItemHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any second call throw above.
    this.holder = null;

    holder.mOpenIv = null;
    holder.mTimeTv = null;
    holder.mStatusTv = null;
    holder.mTypeTv = null;
    holder.mModeTv = null;
    holder.mContentTv = null;
    holder.mImageViewLayout = null;
    holder.mContentLayout = null;
  }
}
