/*
 * Binds the views of the activity_menstruation_report_choice layout, whose root is a
 * RelativeLayout, to seven typed final fields. The inflate overloads inflate the layout and pass
 * the new root to bind; bind can also take a root the caller has already inflated. bind looks up
 * each id in field order and either returns a full binding or throws, naming the first id it could
 * not find.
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
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityMenstruationReportChoiceBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; typed RelativeLayout because bind casts the given root
   * to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avgCycleDay;

  @NonNull
  public final TextView avgPeriodsDay;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final LinearLayout menstruationReportHistoryRootLayout;

  @NonNull
  public final TextView reportHistoryTitleTv;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final CustomTitleView title;

  /**
   * Only bind calls this constructor, and only after every view was found, so no field is ever
   * null.
   */
  private ActivityMenstruationReportChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avgCycleDay, @NonNull TextView avgPeriodsDay, @NonNull TextView finishBtn,
      @NonNull LinearLayout menstruationReportHistoryRootLayout,
      @NonNull TextView reportHistoryTitleTv, @NonNull CustomScrollView scrollView,
      @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.avgCycleDay = avgCycleDay;
    this.avgPeriodsDay = avgPeriodsDay;
    this.finishBtn = finishBtn;
    this.menstruationReportHistoryRootLayout = menstruationReportHistoryRootLayout;
    this.reportHistoryTitleTv = reportHistoryTitleTv;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMenstruationReportChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstruationReportChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the call returns this layout's root rather than parent; a null
    // parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_menstruation_report_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstruationReportChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    // When several ids are missing, the earliest in this order is the one reported; for example,
    // finish_btn would be named before title.
    missingId: {
      id = R.ViewIds.avg_cycle_day;
      // Each lookup casts the found view to the declared type, so a view of another class under
      // the id throws ClassCastException here rather than counting as missing.
      TextView avgCycleDay = ViewBindings.findChildViewById(rootView, id);
      if (avgCycleDay == null) {
        break missingId;
      }

      id = R.ViewIds.avg_periods_day;
      TextView avgPeriodsDay = ViewBindings.findChildViewById(rootView, id);
      if (avgPeriodsDay == null) {
        break missingId;
      }

      id = R.ViewIds.finish_btn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.ViewIds.menstruation_report_history_root_layout;
      LinearLayout menstruationReportHistoryRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstruationReportHistoryRootLayout == null) {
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

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityMenstruationReportChoiceBinding((RelativeLayout) rootView, avgCycleDay,
          avgPeriodsDay, finishBtn, menstruationReportHistoryRootLayout, reportHistoryTitleTv,
          scrollView, title);
    }
    // Converts the numeric id into its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
