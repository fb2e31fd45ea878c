/*
 * Connects FeedbackChatActivity's annotated fields to the views in its layout and routes clicks on
 * the send block to sendMessage. The one-argument constructor searches the activity window's decor
 * view. unbind nulls every field and removes the click listener, and it can run only once per
 * binding.
 */
package com.fenvatia.scale.ui.activity.setting.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class FeedbackChatActivity_ViewBinding implements Unbinder {
  private FeedbackChatActivity target;

  /**
   * Kept so unbind can later remove the click listener from this view.
   */
  private View viewLayoutSend;

  @UiThread
  public FeedbackChatActivity_ViewBinding(FeedbackChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackChatActivity_ViewBinding(final FeedbackChatActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", CustomTitleView.class);
    target.mBottomSendLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_send, "field 'mBottomSendLayout'", LinearLayout.class);
    target.mSendEd = Utils.findRequiredViewAsType(source, R.id.ed_send, "field 'mSendEd'", EditText.class);
    // The send view is looked up once and serves two purposes: it fills mSendLayout and it
    // receives the click handler.
    view = Utils.findRequiredView(source, R.id.layout_send, "field 'mSendLayout' and method 'sendMessage'");
    target.mSendLayout = Utils.castView(view, R.id.layout_send, "field 'mSendLayout'", CustomBlockLayout.class);
    viewLayoutSend = view;
    // ButterKnife's debouncing listener filters out repeated taps that arrive in quick succession
    // before passing the click on to sendMessage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'mTipLayout'", CustomBlockLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mFinishTipsTv = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mFinishTipsTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackChatActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mBottomSendLayout = null;
    target.mSendEd = null;
    target.mSendLayout = null;
    target.mTipLayout = null;
    target.recyclerView = null;
    target.mFinishTipsTv = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous handler that holds a reference to the activity.
    viewLayoutSend.setOnClickListener(null);
    viewLayoutSend = null;
  }
}
