/*
 * Holds typed references to the views of the activity_week_report_history layout: a RelativeLayout
 * root with a pull-to-refresh list, a title view, an included empty-state layout and a closable
 * notice row. Both inflate overloads inflate the layout and pass its root to bind, and callers
 * with an already inflated root call bind directly. bind resolves every view by ID and only then
 * calls the private constructor, so each field of a returned instance is final and non-null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityWeekReportHistoryBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; bind casts the supplied root to this type, so a root
   * of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnHealthWeekReport;

  /**
   * Unlike the other fields this holds a binding, not a View: the view found under R.id.emptyView
   * is wrapped by ItemImgEmptyViewBinding.bind, and its children are reached through this object.
   */
  @NonNull
  public final ItemImgEmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatImageView notLastweekReportClose;

  @NonNull
  public final AppCompatImageView notLastweekReportIcon;

  @NonNull
  public final RelativeLayout notLastweekReportLayout;

  @NonNull
  public final AppCompatTextView notLastweekReportTv;

  @NonNull
  public final PullToRefreshRecyclerView weekReportHistoryRv;

  @NonNull
  public final CustomTitleView weekReportHistoryTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check by the time it gets here.
   */
  private ActivityWeekReportHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnHealthWeekReport, @NonNull ItemImgEmptyViewBinding emptyView,
      @NonNull LinearLayout llTitle, @NonNull AppCompatImageView notLastweekReportClose,
      @NonNull AppCompatImageView notLastweekReportIcon,
      @NonNull RelativeLayout notLastweekReportLayout, @NonNull AppCompatTextView notLastweekReportTv,
      @NonNull PullToRefreshRecyclerView weekReportHistoryRv,
      @NonNull CustomTitleView weekReportHistoryTitle) {
    this.rootView = rootView;
    this.btnHealthWeekReport = btnHealthWeekReport;
    this.emptyView = emptyView;
    this.llTitle = llTitle;
    this.notLastweekReportClose = notLastweekReportClose;
    this.notLastweekReportIcon = notLastweekReportIcon;
    this.notLastweekReportLayout = notLastweekReportLayout;
    this.notLastweekReportTv = notLastweekReportTv;
    this.weekReportHistoryRv = weekReportHistoryRv;
    this.weekReportHistoryTitle = weekReportHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // parameters are made from it, and the attach is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_week_report_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekReportHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it. Because
    // id is set before each findViewById, it still holds the ID that failed at the break. For
    // example, if btnHealthWeekReport is found but emptyView is not, id equals R.id.emptyView when
    // control reaches the throw.
    missingId: {
      id = R.id.btnHealthWeekReport;
      LinearLayout btnHealthWeekReport = rootView.findViewById(id);
      if (btnHealthWeekReport == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is wrapped here, before the remaining lookups, so a nested binding
      // exists only once its outer emptyView container has been found.
      ItemImgEmptyViewBinding binding_emptyView = ItemImgEmptyViewBinding.bind(emptyView);

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_close;
      AppCompatImageView notLastweekReportClose = rootView.findViewById(id);
      if (notLastweekReportClose == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_icon;
      AppCompatImageView notLastweekReportIcon = rootView.findViewById(id);
      if (notLastweekReportIcon == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_layout;
      RelativeLayout notLastweekReportLayout = rootView.findViewById(id);
      if (notLastweekReportLayout == null) {
        break missingId;
      }

      id = R.id.not_lastweek_report_tv;
      AppCompatTextView notLastweekReportTv = rootView.findViewById(id);
      if (notLastweekReportTv == null) {
        break missingId;
      }

      id = R.id.week_report_history_rv;
      PullToRefreshRecyclerView weekReportHistoryRv = rootView.findViewById(id);
      if (weekReportHistoryRv == null) {
        break missingId;
      }

      id = R.id.week_report_history_title;
      CustomTitleView weekReportHistoryTitle = rootView.findViewById(id);
      if (weekReportHistoryTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root itself is cast, so bind must receive
      // the layout's own root rather than a container holding it.
      return new ActivityWeekReportHistoryBinding((RelativeLayout) rootView, btnHealthWeekReport,
          binding_emptyView, llTitle, notLastweekReportClose, notLastweekReportIcon,
          notLastweekReportLayout, notLastweekReportTv, weekReportHistoryRv, weekReportHistoryTitle);
    }
    // Turns the failing numeric ID into its full resource name, such as one ending in id/ll_title,
    // so the message names the ID rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
