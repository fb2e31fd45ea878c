/*
 * Binds InviteFriendActivity's title bar and web view fields, and routes clicks on four layouts
 * (the wechat circle, wechat, qq and sina ids) to the single onCliceEvent handler, passing the
 * clicked view each time. unbind reverses this: it nulls both activity fields and removes each of
 * the four listeners.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View wechatCircleView;

  private View wechatView;

  private View qqView;

  private View sinaView;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // CustomTitleView, so layout mistakes show up when binding happens.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleView'", CustomTitleView.class);
    // This id is taken from com.fenvatia.ucrop.R, not the app's R. The layout must still contain a
    // WebView under it.
    target.webView = Utils.findRequiredViewAsType(source, com.fenvatia.ucrop.R.id.webView, "field 'webView'", WebView.class);
    // Each of the four views is kept in a field only so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_wechat_circle, "method 'onCliceEvent'");
    wechatCircleView = view;
    // ButterKnife's DebouncingOnClickListener drops any click that arrives before its re-enable
    // post runs on the main thread. That gate is shared by every such listener, so a quick second
    // tap on another share layout is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliceEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onCliceEvent'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliceEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "method 'onCliceEvent'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliceEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sina, "method 'onCliceEvent'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliceEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the activity fields can
    // still be nulled afterwards.
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.webView = null;

    // Each listener holds the activity through its anonymous class, so removing it breaks that
    // link from the view tree.
    wechatCircleView.setOnClickListener(null);
    wechatCircleView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
  }
}
