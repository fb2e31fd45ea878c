/*
 * Binds the item_health_week_report layout, a LinearLayout root with a date TextView and a title
 * TextView, into a holder of typed final fields. Inflating runs the layout through bind, which
 * looks up each child in turn and stops at the first one it cannot find.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemHealthWeekReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewDate;

  @NonNull
  public final TextView tvNewTitle;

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
    // With attachToParent false, the inflater only reads layout params from the parent, and the
    // view is added by hand afterwards.
    View root = inflater.inflate(R.layout.item_health_week_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWeekReportBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // id always holds the last id tried, so the error names the first child that is missing; for
    // example, if tv_new_date is found but tv_new_title is not, the message names tv_new_title.
    missingId: {
      id = R.id.tv_new_date;
      TextView tvNewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDate == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with a ClassCastException if the layout's root is of another
      // type.
      return new ItemHealthWeekReportBinding((LinearLayout) rootView, tvNewDate, tvNewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
