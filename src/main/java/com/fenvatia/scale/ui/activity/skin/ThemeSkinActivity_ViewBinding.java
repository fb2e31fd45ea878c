/*
 * Finds the activity's views in a root view, stores them in the target's fields, attaches a
 * debounced click handler to one of them, and undoes all of it in unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one as that root. Construction
 * must come after the layout is in place, and unbind may run only once per instance.
 */
package com.fenvatia.scale.ui.activity.skin;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public class ThemeSkinActivity_ViewBinding implements Unbinder {
  private ThemeSkinActivity target;

  /**
   * Kept apart from the target's field because unbind nulls that field before it detaches the
   * listener.
   */
  private View startReceiveView;

  @UiThread
  public ThemeSkinActivity_ViewBinding(ThemeSkinActivity target) {
    // The decor view spans the whole window, so every ID is searched in the activity's full
    // content; a required view that is absent makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeSkinActivity_ViewBinding(final ThemeSkinActivity target, View source) {
    this.target = target;

    target.mCustomTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mCustomTitleView'", CustomTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mImageView1'", ImageDraweeView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mImageView2'", ImageDraweeView.class);
    target.mTextViewSkinDesc = Utils.findRequiredViewAsType(source, R.id.tv_skin_desc, "field 'mTextViewSkinDesc'", TextView.class);
    target.mStartReceivePb = Utils.findRequiredViewAsType(source, R.id.pb_start_receive, "field 'mStartReceivePb'", ProgressBar.class);
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_start_receive, "field 'mTextViewStartReceive' and method 'onClickEvent'");
    target.mTextViewStartReceive = Utils.castView(view, R.id.tv_start_receive, "field 'mTextViewStartReceive'", TextView.class);
    startReceiveView = view;
    // The debouncing listener drops extra clicks that land before the first one is handled, so a
    // rapid double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mTextViewReceiveHint = Utils.findRequiredViewAsType(source, R.id.tv_receive_hint, "field 'mTextViewReceiveHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeSkinActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTitleView = null;
    target.recyclerView = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mTextViewSkinDesc = null;
    target.mStartReceivePb = null;
    target.mTextViewStartReceive = null;
    target.mTextViewReceiveHint = null;

    // Without this the anonymous listener, which captures target, would stay on the view and keep
    // the activity reachable.
    startReceiveView.setOnClickListener(null);
    startReceiveView = null;
  }
}
