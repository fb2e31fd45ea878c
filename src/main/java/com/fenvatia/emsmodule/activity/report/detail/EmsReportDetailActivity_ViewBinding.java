/*
 * Connects an EmsReportDetailActivity to the views of its layout and wires two click handlers,
 * lastClick and nextClick. The constructor looks up every required view under one root and stores
 * each one into a field of the activity. It then attaches debounced listeners to the two frame
 * layouts, which call back into the activity. The listener-bearing views are also kept in this
 * object so that unbind can detach them. unbind may run only once, and after it the activity's
 * bound view fields are all null.
 */
package com.fenvatia.emsmodule.activity.report.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.report.reportview.ReportBarView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class EmsReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private EmsReportDetailActivity target;

  /**
   * Holds the fl_last view so unbind can remove its listener; the anonymous listener captures the
   * activity, so leaving it attached keeps the activity reachable from the view.
   */
  private View view7f0b0155;

  /**
   * Same role as the field above, for the fl_next view.
   */
  private View view7f0b0156;

  @UiThread
  public EmsReportDetailActivity_ViewBinding(EmsReportDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmsReportDetailActivity_ViewBinding(final EmsReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: if an id is absent under source, or its view is not the declared
    // type, ButterKnife throws instead of leaving the field null.
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'customTitleView'", CustomTitleView.class);
    target.mTypeBgIv = Utils.findRequiredViewAsType(source, R.id.iv_type_bg, "field 'mTypeBgIv'", ImageView.class);
    target.mTotalDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_total_days_value, "field 'mTotalDaysTv'", TextView.class);
    target.mTotalTimesTv = Utils.findRequiredViewAsType(source, R.id.tv_total_time_value, "field 'mTotalTimesTv'", TextView.class);
    target.mTotalCalorieTv = Utils.findRequiredViewAsType(source, R.id.tv_total_calorie_value, "field 'mTotalCalorieTv'", TextView.class);
    // The clickable layout is fetched untyped first so one View can be cast into the field, saved
    // for unbind and given a listener; the description string names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.fl_last, "field 'mLastLayout' and method 'lastClick'");
    target.mLastLayout = Utils.castView(view, R.id.fl_last, "field 'mLastLayout'", FrameLayout.class);
    view7f0b0155 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so a fast double tap calls lastClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lastClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_next, "field 'mNextLayout' and method 'nextClick'");
    target.mNextLayout = Utils.castView(view, R.id.fl_next, "field 'mNextLayout'", FrameLayout.class);
    view7f0b0156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick();
      }
    });
    target.mWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mWeekTv'", TextView.class);
    target.mWeekCalorieTv = Utils.findRequiredViewAsType(source, R.id.tv_week_calorie_value, "field 'mWeekCalorieTv'", TextView.class);
    target.mWeekTimeValueTv = Utils.findRequiredViewAsType(source, R.id.tv_week_time_value, "field 'mWeekTimeValueTv'", TextView.class);
    target.mWeekDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_week_days_value, "field 'mWeekDaysTv'", TextView.class);
    target.mWeekNumTv = Utils.findRequiredViewAsType(source, R.id.tv_week_num_value, "field 'mWeekNumTv'", TextView.class);
    target.reportBarView = Utils.findRequiredViewAsType(source, R.id.report_bar, "field 'reportBarView'", ReportBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mLastIv = Utils.findRequiredViewAsType(source, R.id.iv_last, "field 'mLastIv'", ImageView.class);
    target.mNextIv = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mNextIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsReportDetailActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast with
    // IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.mTypeBgIv = null;
    target.mTotalDaysTv = null;
    target.mTotalTimesTv = null;
    target.mTotalCalorieTv = null;
    target.mLastLayout = null;
    target.mNextLayout = null;
    target.mWeekTv = null;
    target.mWeekCalorieTv = null;
    target.mWeekTimeValueTv = null;
    target.mWeekDaysTv = null;
    target.mWeekNumTv = null;
    target.reportBarView = null;
    target.recyclerView = null;
    target.mLastIv = null;
    target.mNextIv = null;

    // Listeners are detached through the saved views, because the activity's mLastLayout and
    // mNextLayout are already null at this point.
    view7f0b0155.setOnClickListener(null);
    view7f0b0155 = null;
    view7f0b0156.setOnClickListener(null);
    view7f0b0156 = null;
  }
}
