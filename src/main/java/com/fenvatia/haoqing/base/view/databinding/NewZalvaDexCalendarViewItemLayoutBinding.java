/*
 * Binds a calendar item layout, a LinearLayout root holding an AppCompatTextView header and a
 * CustomCalendarView. The fields use zalvaDex names, while the layout and ids they bind use
 * weight_summary_calendar names, so lookups follow the R names, not the field names. inflate
 * builds the tree and passes it to bind. bind looks up the header, then the calendar, and builds
 * the instance only when both exist; otherwise it throws a NullPointerException naming the absent
 * id.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.zalvadex.calendar.calendarview.CustomCalendarView;

public final class NewZalvaDexCalendarViewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView zalvaDexCalendarItemHeaderTv;

  @NonNull
  public final CustomCalendarView zalvaDexCalendarView;

  private NewZalvaDexCalendarViewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView zalvaDexCalendarItemHeaderTv,
      @NonNull CustomCalendarView zalvaDexCalendarView) {
    this.rootView = rootView;
    this.zalvaDexCalendarItemHeaderTv = zalvaDexCalendarItemHeaderTv;
    this.zalvaDexCalendarView = zalvaDexCalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewZalvaDexCalendarViewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewZalvaDexCalendarViewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads new_weight_summary_calendar_view_item_layout; this resource name differs from the
    // class name, so search by the resource name to find the XML.
    View root = inflater.inflate(R.layout.new_weight_summary_calendar_view_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewZalvaDexCalendarViewItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // If both views are missing, the header id is the one reported, since it is checked first.
      id = R.id.weight_summary_calendar_item_header_tv;
      AppCompatTextView zalvaDexCalendarItemHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexCalendarItemHeaderTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_view;
      CustomCalendarView zalvaDexCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexCalendarView == null) {
        break missingId;
      }

      // Unlike the share layouts, the root has no named field and is reachable only through
      // getRoot; the cast fails if the root is not a LinearLayout.
      return new NewZalvaDexCalendarViewItemLayoutBinding((LinearLayout) rootView,
          zalvaDexCalendarItemHeaderTv, zalvaDexCalendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
