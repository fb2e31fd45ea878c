/*
 * Connects BodySizeFragmentNew's view fields and click handling to an inflated view. The
 * constructor looks up each required id in source, casts it and stores it in the fragment. For the
 * ten clickable ids it installs a debouncing listener that forwards to onCliclEvent, where the
 * view id picks the action. It also keeps those ten views, so unbind can detach their listeners
 * after clearing the fragment's 21 view fields. unbind must run once, after construction; a second
 * call throws.
 */
package com.fenvatia.scale.ui.activity.bodysize.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodySizeFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private BodySizeFragmentNew target;

  /**
   * Clickable views are kept so unbind can remove their listeners. Five of them (ll_target,
   * ll_select_date, iv_body_tips, tv_sync_close, tv_sync) have no matching field on the fragment.
   */
  private View viewAddRecord;

  private View view30Day;

  private View view90Day;

  private View viewAllDay;

  private View viewSelectDate;

  private View viewBodyTips;

  private View viewSyncClose;

  private View viewMore;

  private View viewTarget;

  private View viewSync;

  @UiThread
  public BodySizeFragmentNew_ViewBinding(final BodySizeFragmentNew target, View source) {
    this.target = target;

    View view;
    target.mTargetTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_target_title, "field 'mTargetTitleTv'", TextView.class);
    target.mTargetValueTv = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'mTargetValueTv'", TextView.class);
    target.mRecordTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'mRecordTitleTv'", TextView.class);
    // For an id that is both a field and a click target, the view is fetched once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'mAddRecordTv' and method 'onCliclEvent'");
    target.mAddRecordTv = Utils.castView(view, R.id.tv_add_record, "field 'mAddRecordTv'", TextView.class);
    viewAddRecord = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables clicks, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
    target.curveLineView = Utils.findRequiredViewAsType(source, R.id.curveView, "field 'curveLineView'", BodySizeCurveLineView.class);
    view = Utils.findRequiredView(source, R.id.tv_30_day, "field 'm30DayTv' and method 'onCliclEvent'");
    target.m30DayTv = Utils.castView(view, R.id.tv_30_day, "field 'm30DayTv'", TextView.class);
    view30Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_90_day, "field 'm90DayTv' and method 'onCliclEvent'");
    target.m90DayTv = Utils.castView(view, R.id.tv_90_day, "field 'm90DayTv'", TextView.class);
    view90Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_day, "field 'mAllDayTv' and method 'onCliclEvent'");
    target.mAllDayTv = Utils.castView(view, R.id.tv_all_day, "field 'mAllDayTv'", TextView.class);
    viewAllDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
    target.mTargetSetTv = Utils.findRequiredViewAsType(source, R.id.tv_target_set, "field 'mTargetSetTv'", TextView.class);
    target.mTargetUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_target_unit, "field 'mTargetUnitTv'", TextView.class);
    target.mTargetArrowIv = Utils.findRequiredViewAsType(source, R.id.tv_target_arrow, "field 'mTargetArrowIv'", ImageView.class);
    target.mValueDiffIv = Utils.findRequiredViewAsType(source, R.id.iv_value_diff, "field 'mValueDiffIv'", ImageView.class);
    target.mValueDiffTv = Utils.findRequiredViewAsType(source, R.id.tv_value_diff, "field 'mValueDiffTv'", TextView.class);
    target.mDateRangeTv = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'mDateRangeTv'", TextView.class);
    target.mSyncLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_sync, "field 'mSyncLayout'", LinearLayout.class);
    target.mSyncNumTv = Utils.findRequiredViewAsType(source, R.id.tv_sync_num, "field 'mSyncNumTv'", TextView.class);
    // mSyncLine is declared as a plain View, so no cast is needed.
    target.mSyncLine = Utils.findRequiredView(source, R.id.line_data_sync, "field 'mSyncLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'progressBar'", ProgressBar.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'mMoreDataLayout' and method 'onCliclEvent'");
    target.mMoreDataLayout = Utils.castView(view, R.id.ll_more, "field 'mMoreDataLayout'", LinearLayout.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
    // ll_target and the four ids after it are click targets only; the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_target, "method 'onCliclEvent'");
    viewTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onCliclEvent'");
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_body_tips, "method 'onCliclEvent'");
    viewBodyTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync_close, "method 'onCliclEvent'");
    viewSyncClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync, "method 'onCliclEvent'");
    viewSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodySizeFragmentNew target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields makes its null checks, such as those in showTargetValue and
    // showLoading, return early for callbacks that arrive after unbind.
    target.mTargetTitleTv = null;
    target.mTargetValueTv = null;
    target.mRecordTitleTv = null;
    target.mAddRecordTv = null;
    target.curveLineView = null;
    target.m30DayTv = null;
    target.m90DayTv = null;
    target.mAllDayTv = null;
    target.mTargetSetTv = null;
    target.mTargetUnitTv = null;
    target.mTargetArrowIv = null;
    target.mValueDiffIv = null;
    target.mValueDiffTv = null;
    target.mDateRangeTv = null;
    target.mSyncLayout = null;
    target.mSyncNumTv = null;
    target.mSyncLine = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.mNoDataLayout = null;
    target.mMoreDataLayout = null;

    // Listeners are removed so the views no longer hold the debouncing listeners, which reference
    // the fragment.
    viewAddRecord.setOnClickListener(null);
    viewAddRecord = null;
    view30Day.setOnClickListener(null);
    view30Day = null;
    view90Day.setOnClickListener(null);
    view90Day = null;
    viewAllDay.setOnClickListener(null);
    viewAllDay = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewTarget.setOnClickListener(null);
    viewTarget = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewBodyTips.setOnClickListener(null);
    viewBodyTips = null;
    viewSyncClose.setOnClickListener(null);
    viewSyncClose = null;
    viewSync.setOnClickListener(null);
    viewSync = null;
  }
}
