/*
 * Binds the item_health_week_report layout, a LinearLayout root with two required TextViews, to
 * final fields. inflate inflates the layout and calls bind. bind looks up tv_new_date then
 * tv_new_title and throws a NullPointerException naming the first one absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHealthWeekReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewDate;

  @NonNull
  public final TextView tvNewTitle;

  /**
   * Both text parameters are TextViews, so swapping them in bind's call would compile but bind
   * each field to the wrong view.
   */
  private ItemHealthWeekReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewDate,
      @NonNull TextView tvNewTitle) {
    this.rootView = rootView;
    this.tvNewDate = tvNewDate;
    this.tvNewTitle = tvNewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_week_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWeekReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if tv_new_date exists but tv_new_title does not, the break leaves id as
    // R.id.tv_new_title.
    missingId: {
      id = R.id.tv_new_date;
      TextView tvNewDate = rootView.findViewById(id);
      if (tvNewDate == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = rootView.findViewById(id);
      if (tvNewTitle == null) {
        break missingId;
      }

      return new ItemHealthWeekReportBinding((LinearLayout) rootView, tvNewDate, tvNewTitle);
    }
    // Resolves the id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
