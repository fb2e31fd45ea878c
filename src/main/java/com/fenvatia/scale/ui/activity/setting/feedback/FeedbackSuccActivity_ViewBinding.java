/*
 * Wires the feedback success screen's views to its activity. The constructors find the back text
 * view and the back layout in the window's decor view, or in a given root, and attach a debounced
 * click to the layout that calls onBackClick. unbind releases both views.
 */
package com.fenvatia.scale.ui.activity.setting.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class FeedbackSuccActivity_ViewBinding implements Unbinder {
  private FeedbackSuccActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this layout.
   */
  private View backLayoutView;

  @UiThread
  public FeedbackSuccActivity_ViewBinding(FeedbackSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSuccActivity_ViewBinding(final FeedbackSuccActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws, naming the field, if the id is missing or the view is of another
    // type.
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSuccActivity target = this.target;
    // target is nulled below, so a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
