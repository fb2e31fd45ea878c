/*
 * ButterKnife binding that wires two click targets on TopicDetailActivity: ll_layout_i_know calls
 * finishActivity1 and txt_publish_btn calls publishTopic, both through debounced listeners. Unbind
 * removes both listeners and drops the view and activity references.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.detail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public final class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  private View iKnowView;

  private View publishView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain both views.
    view = Utils.findRequiredView(source, R.id.ll_layout_i_know, "method 'finishActivity1'");
    iKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity1();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_publish_btn, "method 'publishTopic'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishTopic();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws; the stored views are kept only so their listeners can be
    // removed here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    iKnowView.setOnClickListener(null);
    iKnowView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
