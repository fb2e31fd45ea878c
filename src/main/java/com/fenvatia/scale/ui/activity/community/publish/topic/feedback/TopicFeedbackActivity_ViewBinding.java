/*
 * Sets up two click handlers on a TopicFeedbackActivity: the feedback text view calls topicSubmit
 * and the back image calls finishActivity, each through a debouncing listener. No fields on the
 * activity are assigned; the two views are kept only so that unbind can remove their listeners.
 * unbind throws if the bindings were already cleared.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.feedback;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public final class TopicFeedbackActivity_ViewBinding implements Unbinder {
  private TopicFeedbackActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public TopicFeedbackActivity_ViewBinding(TopicFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicFeedbackActivity_ViewBinding(final TopicFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_topic_feedback, "method 'topicSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topicSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'finishActivity'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
    TopicFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
