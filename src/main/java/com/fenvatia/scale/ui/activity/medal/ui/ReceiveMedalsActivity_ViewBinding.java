/*
 * Binds the multi-medal page's background, count text and list from a root view, and routes
 * background clicks to onClickEvent through a debounced listener. unbind clears the fields and
 * removes that listener. The one-argument constructor uses the window's decor view as the root.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.medal.library.SpeedRecyclerView;

public class ReceiveMedalsActivity_ViewBinding implements Unbinder {
  private ReceiveMedalsActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View contentBgView;

  @UiThread
  public ReceiveMedalsActivity_ViewBinding(ReceiveMedalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveMedalsActivity_ViewBinding(final ReceiveMedalsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.content_bg, "field 'mFrameLayoutContentBg' and method 'onClickEvent'");
    target.mFrameLayoutContentBg = Utils.castView(view, R.id.content_bg, "field 'mFrameLayoutContentBg'", FrameLayout.class);
    contentBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mTextViewMedalGetNum = Utils.findRequiredViewAsType(source, R.id.tv_medal_get_num, "field 'mTextViewMedalGetNum'", TextView.class);
    // The view under this id must be a SpeedRecyclerView, or the cast fails with an exception
    // naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SpeedRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveMedalsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutContentBg = null;
    target.mTextViewMedalGetNum = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the reference to the activity that it captures.
    contentBgView.setOnClickListener(null);
    contentBgView = null;
  }
}
