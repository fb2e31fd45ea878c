/*
 * Binds the views of the activity_menstruation_report layout to typed final fields, so callers
 * reach them without their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an already inflated root straight
 * to bind. bind looks up each of the seventeen required ids in a fixed order. It builds the
 * instance only when all of them are found; otherwise it throws, naming the first id it could not
 * find. The binding holds no other state, and its fields are set once in the constructor.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.ui.activity.menstruation.report.MenstruationReportItemView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityMenstruationReportBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot; its type is LinearLayout
   * because bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null for the life of the binding, because bind constructs an instance
   * only after every lookup has returned a view.
   */
  @NonNull
  public final LinearLayout allDurationLayout;

  @NonNull
  public final LinearLayout avgDurationLayout;

  @NonNull
  public final RelativeLayout dataLayout;

  /**
   * index and line are typed as plain View, so bind accepts any view class under these two ids,
   * and callers get only View methods without a cast of their own.
   */
  @NonNull
  public final View index;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menstruationDataFromTipsLayout;

  @NonNull
  public final RelativeLayout menstruationReportAllHistoryRootLayout;

  @NonNull
  public final LinearLayout menstruationReportHistoryRootLayout;

  @NonNull
  public final MenstruationReportItemView menstruationReportItemCurrentCycle;

  @NonNull
  public final TextView menstruationTipsFrom;

  @NonNull
  public final CustomListNoDataLayout noDataLayout;

  @NonNull
  public final TextView reportAvgDurationTv;

  @NonNull
  public final TextView reportAvgPeriodTv;

  @NonNull
  public final TextView reportHistoryTitleTv;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvCurrentCycle;

  /**
   * Private, so a binding can only be obtained through bind, either directly or through inflate;
   * it stores the views as given and does no checks of its own.
   */
  private ActivityMenstruationReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allDurationLayout, @NonNull LinearLayout avgDurationLayout,
      @NonNull RelativeLayout dataLayout, @NonNull View index, @NonNull View line,
      @NonNull LinearLayout menstruationDataFromTipsLayout,
      @NonNull RelativeLayout menstruationReportAllHistoryRootLayout,
      @NonNull LinearLayout menstruationReportHistoryRootLayout,
      @NonNull MenstruationReportItemView menstruationReportItemCurrentCycle,
      @NonNull TextView menstruationTipsFrom, @NonNull CustomListNoDataLayout noDataLayout,
      @NonNull TextView reportAvgDurationTv, @NonNull TextView reportAvgPeriodTv,
      @NonNull TextView reportHistoryTitleTv, @NonNull CustomScrollView scrollView,
      @NonNull CustomTitleView title, @NonNull TextView tvCurrentCycle) {
    this.rootView = rootView;
    this.allDurationLayout = allDurationLayout;
    this.avgDurationLayout = avgDurationLayout;
    this.dataLayout = dataLayout;
    this.index = index;
    this.line = line;
    this.menstruationDataFromTipsLayout = menstruationDataFromTipsLayout;
    this.menstruationReportAllHistoryRootLayout = menstruationReportAllHistoryRootLayout;
    this.menstruationReportHistoryRootLayout = menstruationReportHistoryRootLayout;
    this.menstruationReportItemCurrentCycle = menstruationReportItemCurrentCycle;
    this.menstruationTipsFrom = menstruationTipsFrom;
    this.noDataLayout = noDataLayout;
    this.reportAvgDurationTv = reportAvgDurationTv;
    this.reportAvgPeriodTv = reportAvgPeriodTv;
    this.reportHistoryTitleTv = reportHistoryTitleTv;
    this.scrollView = scrollView;
    this.title = title;
    this.tvCurrentCycle = tvCurrentCycle;
  }

  /**
   * Returns the same view that was passed to bind, which for the inflate overloads is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere; the
   * caller must add it to the hierarchy itself.
   */
  @NonNull
  public static ActivityMenstruationReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstruationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call returns the
    // layout's own root rather than parent; a given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_menstruation_report, parent, false);
    // Nothing checks parent first, so attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so when a view is missing it stays in parent even
    // though this method throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMenstruationReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    // Ids are checked in field order, so when several are missing the exception names the
    // earliest; for example, with data_layout and title both absent, the message names
    // data_layout.
    missingId: {
      id = R.ViewIds.all_duration_layout;
      // The lookup returns the view cast to the declared type, so a view of another class under
      // this id fails here with ClassCastException instead of being reported as missing.
      LinearLayout allDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (allDurationLayout == null) {
        break missingId;
      }

      id = R.ViewIds.avg_duration_layout;
      LinearLayout avgDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (avgDurationLayout == null) {
        break missingId;
      }

      id = R.ViewIds.data_layout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.ViewIds.index;
      View index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.menstruation_data_from_tips_layout;
      LinearLayout menstruationDataFromTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstruationDataFromTipsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.menstruation_report_all_history_root_layout;
      RelativeLayout menstruationReportAllHistoryRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstruationReportAllHistoryRootLayout == null) {
        break missingId;
      }

      id = R.ViewIds.menstruation_report_history_root_layout;
      LinearLayout menstruationReportHistoryRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstruationReportHistoryRootLayout == null) {
        break missingId;
      }

      id = R.ViewIds.menstruation_report_item_current_cycle;
      MenstruationReportItemView menstruationReportItemCurrentCycle = ViewBindings.findChildViewById(rootView, id);
      if (menstruationReportItemCurrentCycle == null) {
        break missingId;
      }

      id = R.ViewIds.menstruation_tips_from;
      TextView menstruationTipsFrom = ViewBindings.findChildViewById(rootView, id);
      if (menstruationTipsFrom == null) {
        break missingId;
      }

      id = R.ViewIds.no_data_layout;
      CustomListNoDataLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.ViewIds.report_avg_duration_tv;
      TextView reportAvgDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (reportAvgDurationTv == null) {
        break missingId;
      }

      id = R.ViewIds.report_avg_period_tv;
      TextView reportAvgPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (reportAvgPeriodTv == null) {
        break missingId;
      }

      id = R.ViewIds.report_history_title_tv;
      TextView reportHistoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reportHistoryTitleTv == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_current_cycle;
      TextView tvCurrentCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCycle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityMenstruationReportBinding((LinearLayout) rootView, allDurationLayout,
          avgDurationLayout, dataLayout, index, line, menstruationDataFromTipsLayout,
          menstruationReportAllHistoryRootLayout, menstruationReportHistoryRootLayout,
          menstruationReportItemCurrentCycle, menstruationTipsFrom, noDataLayout,
          reportAvgDurationTv, reportAvgPeriodTv, reportHistoryTitleTv, scrollView, title,
          tvCurrentCycle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry; it
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing view ends the call here, and the exception
    // text carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
