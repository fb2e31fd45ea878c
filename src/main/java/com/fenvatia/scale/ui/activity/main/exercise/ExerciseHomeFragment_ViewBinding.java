/*
 * Binds ExerciseHomeFragment's tab layout, pager and rank animation view by resource ID, wires the
 * rank layout's click to onClickEvent, and clears all of it in unbind. Each lookup is required, so
 * a layout missing one of these IDs fails at bind time instead of leaving a null field.
 */
package com.fenvatia.scale.ui.activity.main.exercise;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ViewPageFix;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public class ExerciseHomeFragment_ViewBinding implements Unbinder {
  private ExerciseHomeFragment target;

  private View rankLayoutView;

  @UiThread
  public ExerciseHomeFragment_ViewBinding(final ExerciseHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.exercise_tab_layout, "field 'mTabLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPageFix.class);
    target.rankImg = Utils.findRequiredViewAsType(source, R.id.rankImg, "field 'rankImg'", CustomLottieView.class);
    view = Utils.findRequiredView(source, R.id.rankLayout, "method 'onClickEvent'");
    rankLayoutView = view;
    // The debouncing wrapper drops repeat clicks fired in quick succession before passing the view
    // to onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseHomeFragment target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rankImg = null;

    // Detaching the listener drops its reference to the fragment.
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;

  }
}
