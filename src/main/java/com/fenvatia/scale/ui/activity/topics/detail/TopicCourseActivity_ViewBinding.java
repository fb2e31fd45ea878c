/*
 * Binds TopicCourseActivity's scroll list, title bar and back button fields to views looked up by
 * id, and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view. findRequiredViewAsType fails when a view is absent or of another type.
 */
package com.fenvatia.scale.ui.activity.topics.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class TopicCourseActivity_ViewBinding implements Unbinder {
  private TopicCourseActivity target;

  @UiThread
  public TopicCourseActivity_ViewBinding(TopicCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicCourseActivity_ViewBinding(TopicCourseActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.topic_course_scrollView, "field 'scrollView'", PullToRefreshRecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.topic_course_back_img, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCourseActivity target = this.target;
    // unbind may run only once: the target is dropped, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.titleLayout = null;
    target.backBtn = null;
  }
}
