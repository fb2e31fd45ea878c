/*
 * Wraps one dralerex_report_data_item row so callers can reach nine child views, including labels,
 * two LinearLayout groups, an arrow image and a bottom line, without repeated lookups. The inflate
 * overloads create the row and hand it to bind, and bind can also be called directly on a row view
 * that is being reused. bind checks each child in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing id.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;

/**
 * Binding for one dralerex_report_data_item row. bind throws unless all nine child views are
 * present, so no field is ever null.
 */
public final class Ropev2ReportDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ropeHistoryDataArrow;

  /**
   * Declared as plain View, so any view type carrying this id is accepted; the other fields need
   * the matching subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final View ropeHistoryDataBottomLine;

  @NonNull
  public final TextView ropeHistoryDataCalorie;

  @NonNull
  public final TextView ropeHistoryDataCount;

  @NonNull
  public final LinearLayout ropeHistoryDataCountLayout;

  @NonNull
  public final TextView ropeHistoryDataDateTime;

  @NonNull
  public final LinearLayout ropeHistoryDataDurationLayout;

  @NonNull
  public final TextView ropeHistoryDataTransDuration;

  @NonNull
  public final TextView ropeHistoryDataType;

  /**
   * Private so that only bind, which has already rejected every null, can create an instance.
   */
  private Ropev2ReportDataItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ropeHistoryDataArrow, @NonNull View ropeHistoryDataBottomLine,
      @NonNull TextView ropeHistoryDataCalorie, @NonNull TextView ropeHistoryDataCount,
      @NonNull LinearLayout ropeHistoryDataCountLayout,
      @NonNull TextView ropeHistoryDataDateTime,
      @NonNull LinearLayout ropeHistoryDataDurationLayout,
      @NonNull TextView ropeHistoryDataTransDuration, @NonNull TextView ropeHistoryDataType) {
    this.rootView = rootView;
    this.ropeHistoryDataArrow = ropeHistoryDataArrow;
    this.ropeHistoryDataBottomLine = ropeHistoryDataBottomLine;
    this.ropeHistoryDataCalorie = ropeHistoryDataCalorie;
    this.ropeHistoryDataCount = ropeHistoryDataCount;
    this.ropeHistoryDataCountLayout = ropeHistoryDataCountLayout;
    this.ropeHistoryDataDateTime = ropeHistoryDataDateTime;
    this.ropeHistoryDataDurationLayout = ropeHistoryDataDurationLayout;
    this.ropeHistoryDataTransDuration = ropeHistoryDataTransDuration;
    this.ropeHistoryDataType = ropeHistoryDataType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout passed to bind, returned as is.
    return rootView;
  }

  @NonNull
  public static Ropev2ReportDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2ReportDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the row for that container while
    // leaving the attach step to the check below; a null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.dralerex_report_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2ReportDataItemBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id survives a break and can be turned into a
    // name below.
    int id;
    missingId: {
      // The first of nine checks; the order decides which id is reported when several are missing,
      // and any miss skips the remaining lookups.
      id = com.fenvatia.scale.R.id.rope_history_data_arrow;
      ImageView ropeHistoryDataArrow = ViewBindings.findChildViewById(rootView, id);
      if (ropeHistoryDataArrow == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_history_data_bottom_line;
      View ropeHistoryDataBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ropeHistoryDataBottomLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_history_data_calorie;
      TextView ropeHistoryDataCalorie = ViewBindings.findChildViewById(rootView, id);
      if (ropeHistoryDataCalorie == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_history_data_count;
      TextView ropeHistoryDataCount = ViewBindings.findChildViewById(rootView, id);
      if (ropeHistoryDataCount == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_history_data_count_layout;
      LinearLayout ropeHistoryDataCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropeHistoryDataCountLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_history_data_date_time;
      TextView ropeHistoryDataDateTime = ViewBindings.findChildViewById(rootView, id);
      if (ropeHistoryDataDateTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_history_data_duration_layout;
      LinearLayout ropeHistoryDataDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropeHistoryDataDurationLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_history_data_trans_duration;
      TextView ropeHistoryDataTransDuration = ViewBindings.findChildViewById(rootView, id);
      if (ropeHistoryDataTransDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rope_history_data_type;
      TextView ropeHistoryDataType = ViewBindings.findChildViewById(rootView, id);
      if (ropeHistoryDataType == null) {
        break missingId;
      }

      // All nine views are non-null here; the root cast throws ClassCastException if the row's
      // root is not a RelativeLayout.
      return new Ropev2ReportDataItemBinding((RelativeLayout) rootView, ropeHistoryDataArrow,
          ropeHistoryDataBottomLine, ropeHistoryDataCalorie, ropeHistoryDataCount,
          ropeHistoryDataCountLayout, ropeHistoryDataDateTime, ropeHistoryDataDurationLayout,
          ropeHistoryDataTransDuration, ropeHistoryDataType);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName
    // converts it to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
