/*
 * Connects six views of a TrainDayCompleteShareDialog so that each click goes to the dialog's
 * onClickEvent, and can later disconnect them. The views are an image and a text for each of the
 * simple, common and hard levels. The constructor looks up each view by id inside source, keeps it
 * in a field and sets a debouncing click listener on it. unbind clears the target and removes
 * every listener, so it must come after the constructor and may run only once.
 */
package com.fenvatia.scale.ui.activity.cydetor.share;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public final class TrainDayCompleteShareDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, where null serves as the marker that the bindings
   * are already cleared.
   */
  private TrainDayCompleteShareDialog target;

  /**
   * The six view fields exist only so unbind can reach the same views again to remove their
   * listeners.
   */
  private View viewIvSimple;

  private View viewTvSimple;

  private View viewTvCommon;

  private View viewIvCommon;

  private View viewTvHard;

  private View viewIvHard;

  @UiThread
  public TrainDayCompleteShareDialog_ViewBinding(TrainDayCompleteShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_simple, "method 'onClickEvent'");
    viewIvSimple = view;
    // The debouncing listener passes a click to doClick only when it lets it through, so fast
    // repeated taps are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six views share this one handler, so onClickEvent must tell them apart by the id of
        // v.
        target.onClickEvent(v);
      }
    });
    // Each level binds its text and its image separately, so a tap on either one reaches the
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_simple, "method 'onClickEvent'");
    viewTvSimple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common, "method 'onClickEvent'");
    viewTvCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common, "method 'onClickEvent'");
    viewIvCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hard, "method 'onClickEvent'");
    viewTvHard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hard, "method 'onClickEvent'");
    viewIvHard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener objects that refer to target, so the
    // views stop calling into the dialog.
    viewIvSimple.setOnClickListener(null);
    viewIvSimple = null;
    viewTvSimple.setOnClickListener(null);
    viewTvSimple = null;
    viewTvCommon.setOnClickListener(null);
    viewTvCommon = null;
    viewIvCommon.setOnClickListener(null);
    viewIvCommon = null;
    viewTvHard.setOnClickListener(null);
    viewTvHard = null;
    viewIvHard.setOnClickListener(null);
    viewIvHard = null;
  }
}
