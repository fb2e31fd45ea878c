/*
 * Fills the activity's eight view fields with views looked up by id under a root view, and clears
 * them again on unbind, following ButterKnife's Unbinder contract. Each lookup is required: a
 * missing id or a view of the wrong type makes construction fail, and the message names the field.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ReplyView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

public class TopicsDetailActivityV2_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were already cleared.
   */
  private TopicsDetailActivityV2 target;

  @UiThread
  public TopicsDetailActivityV2_ViewBinding(TopicsDetailActivityV2 target) {
    // With no source view given, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicsDetailActivityV2_ViewBinding(TopicsDetailActivityV2 target, View source) {
    this.target = target;

    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mViewTitle'", CustomTitleView.class);
    target.mPtrrv = Utils.findRequiredViewAsType(source, R.id.ptrrv, "field 'mPtrrv'", PullToRefreshRecyclerView.class);
    target.mViewReply = Utils.findRequiredViewAsType(source, R.id.view_reply, "field 'mViewReply'", ReplyView.class);
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mViewLoading'", RotationLoadingView.class);
    target.mLlFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'mLlFail'", LinearLayout.class);
    target.mLlSave = Utils.findRequiredViewAsType(source, R.id.imgSave, "field 'mLlSave'", LinearLayout.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mIvShare'", ImageView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.imgFinish, "field 'mIvFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicsDetailActivityV2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled, so the activity must not use these views after unbind.
    target.mViewTitle = null;
    target.mPtrrv = null;
    target.mViewReply = null;
    target.mViewLoading = null;
    target.mLlFail = null;
    target.mLlSave = null;
    target.mIvShare = null;
    target.mIvFinish = null;
  }
}
