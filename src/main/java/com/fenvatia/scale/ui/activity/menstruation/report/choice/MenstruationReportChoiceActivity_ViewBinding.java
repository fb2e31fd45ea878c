/*
 * Connects the choice activity's fields and finish button to views in its layout, and undoes that
 * on unbind. The constructor looks up each required view by id, assigns it to the activity's
 * fields and installs a click listener that forwards to onClickEvent. unbind clears the same
 * fields and the listener, and may be called only once.
 */
package com.fenvatia.scale.ui.activity.menstruation.report.choice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class MenstruationReportChoiceActivity_ViewBinding implements Unbinder {
  private MenstruationReportChoiceActivity target;

  private View finishBtnView;

  @UiThread
  public MenstruationReportChoiceActivity_ViewBinding(MenstruationReportChoiceActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenstruationReportChoiceActivity_ViewBinding(final MenstruationReportChoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is of another type, naming the quoted field in
    // the message.
    target.historyRootLayout = Utils.findRequiredViewAsType(source, R.id.menstruation_report_history_root_layout, "field 'historyRootLayout'", LinearLayout.class);
    target.avg_cycle_tv = Utils.findRequiredViewAsType(source, R.id.avg_cycle_day, "field 'avg_cycle_tv'", TextView.class);
    target.avg_period_tv = Utils.findRequiredViewAsType(source, R.id.avg_periods_day, "field 'avg_period_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "method 'onClickEvent'");
    finishBtnView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, which limits
    // duplicate submits.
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
    MenstruationReportChoiceActivity target = this.target;
    // A second unbind fails here, since target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRootLayout = null;
    target.avg_cycle_tv = null;
    target.avg_period_tv = null;

    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
