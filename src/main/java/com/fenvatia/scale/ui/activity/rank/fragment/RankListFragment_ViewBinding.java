/*
 * ButterKnife binding for RankListFragment: finds the required views in the inflated layout,
 * assigns them to the fragment's fields, and sends clicks on the area bar and the time bar to
 * onClickEvent. unbind undoes all of this.
 */
package com.fenvatia.scale.ui.activity.rank.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RankListFragment_ViewBinding implements Unbinder {
  private RankListFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewSelectTime;

  private View viewSetArea;

  @UiThread
  public RankListFragment_ViewBinding(final RankListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_set_area, "field 'mLinearLayoutSetArea' and method 'onClickEvent'");
    target.mLinearLayoutSetArea = Utils.castView(view, R.id.ll_set_area, "field 'mLinearLayoutSetArea'", LinearLayout.class);
    viewSetArea = view;
    // A debounced listener, so a rapid double tap reaches onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'mLinearLayoutSelectTime' and method 'onClickEvent'");
    target.mLinearLayoutSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'mLinearLayoutSelectTime'", LinearLayout.class);
    viewSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // Each lookup also checks that the view has the declared type.
    target.mTextViewArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTextViewArea'", TextView.class);
    target.mLinearLayoutNoSetArea = Utils.findRequiredViewAsType(source, R.id.ll_no_set_area, "field 'mLinearLayoutNoSetArea'", LinearLayout.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTextViewTime'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.rankDescribeTv, "field 'mDescribeTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  /**
   * Clears every field so the fragment holds no views after its view is gone. A second call
   * throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutSetArea = null;
    target.mLinearLayoutSelectTime = null;
    target.mTextViewArea = null;
    target.mLinearLayoutNoSetArea = null;
    target.mTextViewTime = null;
    target.mDescribeTv = null;
    target.mWebView = null;

    // Removing the listeners drops their references to the fragment.
    viewSetArea.setOnClickListener(null);
    viewSetArea = null;
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
  }
}
