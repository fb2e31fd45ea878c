/*
 * Connects CourseTodayTrainingActivity's title bar and pull-to-refresh list fields to the views
 * with matching ids under a root view, and sets them back to null on unbind. The one-argument
 * constructor uses the activity's window decor view as that root.
 */
package com.fenvatia.scale.ui.activity.course.today;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.MainTitleLayout;

public class CourseTodayTrainingActivity_ViewBinding implements Unbinder {
  private CourseTodayTrainingActivity target;

  @UiThread
  public CourseTodayTrainingActivity_ViewBinding(CourseTodayTrainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTodayTrainingActivity_ViewBinding(CourseTodayTrainingActivity target, View source) {
    this.target = target;

    // Each field is filled from Utils.f, given its view id, a field description and the expected
    // class.
    target.mMainTitleLayout = Utils.f(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
    target.refreshRv = Utils.f(source, R.id.today_training_rv, "field 'refreshRv'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTodayTrainingActivity target = this.target;
    // Only one unbind is allowed: the first clears target, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTitleLayout = null;
    target.refreshRv = null;
  }
}
