/*
 * Connects the back image in TopicChoiceActivity's layout to its onBackClick handler through a
 * debounced click listener, and undoes that connection on unbind.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.list;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public final class TopicChoiceActivity_ViewBinding implements Unbinder {
  private TopicChoiceActivity target;

  private View backView;

  @UiThread
  public TopicChoiceActivity_ViewBinding(TopicChoiceActivity target) {
    // The window's decor view is the search root, so the img_back lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicChoiceActivity_ViewBinding(final TopicChoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if img_back is absent, and the description string names the handler
    // in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicChoiceActivity target = this.target;
    // The target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
