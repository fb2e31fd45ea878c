/*
 * Fills a KnowledgeActivity's tab layout, pager, popup anchor, loading bar and more-button fields
 * from a source view, and routes clicks on the more button to showMoreType. unbind undoes both: it
 * nulls those fields and removes the click listener. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set.
 */
package com.fenvatia.scale.ui.activity.community.knowledge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  private KnowledgeActivity target;

  private View moreView;

  @UiThread
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeActivity_ViewBinding(final KnowledgeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the quoted text names
    // the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, 2131299962, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.popuTop = Utils.findRequiredView(source, R.id.popu_top, "field 'popuTop'");
    target.mLoagingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoagingView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_more, "field 'mOpenPopuView' and method 'showMoreType'");
    target.mOpenPopuView = Utils.castView(view, R.id.fl_more, "field 'mOpenPopuView'", FrameLayout.class);
    // The view is kept so that unbind can detach its listener.
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMoreType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeActivity target = this.target;
    // target is cleared first, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.popuTop = null;
    target.mLoagingView = null;
    target.mOpenPopuView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
