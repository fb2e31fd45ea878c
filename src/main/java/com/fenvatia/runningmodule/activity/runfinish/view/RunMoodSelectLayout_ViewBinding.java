/*
 * Binds the five mood ImageViews of a RunMoodSelectLayout to its fields from a view tree, and
 * clears those fields again on unbind. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.fenvatia.runningmodule.activity.runfinish.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RunMoodSelectLayout_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where nulling it marks this binding as used up.
   */
  private RunMoodSelectLayout target;

  @UiThread
  public RunMoodSelectLayout_ViewBinding(RunMoodSelectLayout target) {
    // The layout is itself a View, so it serves as its own root for every id lookup.
    this(target, target);
  }

  @UiThread
  public RunMoodSelectLayout_ViewBinding(RunMoodSelectLayout target, View source) {
    this.target = target;

    target.mMoodIv1 = Utils.findRequiredViewAsType(source, R.id.iv_mood_1, "field 'mMoodIv1'", ImageView.class);
    target.mMoodIv2 = Utils.findRequiredViewAsType(source, R.id.iv_mood_2, "field 'mMoodIv2'", ImageView.class);
    target.mMoodIv3 = Utils.findRequiredViewAsType(source, R.id.iv_mood_3, "field 'mMoodIv3'", ImageView.class);
    target.mMoodIv4 = Utils.findRequiredViewAsType(source, R.id.iv_mood_4, "field 'mMoodIv4'", ImageView.class);
    target.mMoodIv5 = Utils.findRequiredViewAsType(source, R.id.iv_mood_5, "field 'mMoodIv5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunMoodSelectLayout target = this.target;
    // A second unbind finds null here and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoodIv1 = null;
    target.mMoodIv2 = null;
    target.mMoodIv3 = null;
    target.mMoodIv4 = null;
    target.mMoodIv5 = null;
  }
}
