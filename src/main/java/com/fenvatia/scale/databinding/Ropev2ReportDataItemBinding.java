/*
 * Wraps one inflated report row so callers reach its nine child views through typed fields. Either
 * inflate overload builds the tree from dralerex_report_data_item and hands it to bind, which can
 * also wrap a row already inflated elsewhere. bind looks up each child by ID in a fixed order and
 * stops at the first absent one, naming it in the exception.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

/**
 * Holds typed references to the views of the dralerex_report_data_item layout, whose root is a
 * RelativeLayout. Every field is non-null once an instance exists, because bind throws instead of
 * building one when any view is missing.
 */
public final class Ropev2ReportDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ropeHistoryDataArrow;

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
    return rootView;
  }

  @NonNull
  public static Ropev2ReportDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params derived from a parent
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2ReportDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here: the parent still shapes the root's layout params,
    // and attaching is done below so the returned root is always the inflated view, not the
    // parent.
    View root = inflater.inflate(R.layout.dralerex_report_data_item, parent, false);
    // True with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2ReportDataItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed check it still holds the ID of the missing view.
    int id;
    // Each failed check breaks out of this labelled block to the throw below; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.rope_history_data_arrow;
      // findViewById searches rootView and its descendants; a view of the wrong type under this ID
      // would raise a ClassCastException here rather than the missing-view error.
      ImageView ropeHistoryDataArrow = (ImageView) rootView.findViewById(id);
      if (ropeHistoryDataArrow == null) {
        break missingId;
      }

      id = R.id.rope_history_data_bottom_line;
      View ropeHistoryDataBottomLine = rootView.findViewById(id);
      if (ropeHistoryDataBottomLine == null) {
        break missingId;
      }

      id = R.id.rope_history_data_calorie;
      TextView ropeHistoryDataCalorie = (TextView) rootView.findViewById(id);
      if (ropeHistoryDataCalorie == null) {
        break missingId;
      }

      id = R.id.rope_history_data_count;
      TextView ropeHistoryDataCount = (TextView) rootView.findViewById(id);
      if (ropeHistoryDataCount == null) {
        break missingId;
      }

      id = R.id.rope_history_data_count_layout;
      LinearLayout ropeHistoryDataCountLayout = (LinearLayout) rootView.findViewById(id);
      if (ropeHistoryDataCountLayout == null) {
        break missingId;
      }

      id = R.id.rope_history_data_date_time;
      TextView ropeHistoryDataDateTime = (TextView) rootView.findViewById(id);
      if (ropeHistoryDataDateTime == null) {
        break missingId;
      }

      id = R.id.rope_history_data_duration_layout;
      LinearLayout ropeHistoryDataDurationLayout = (LinearLayout) rootView.findViewById(id);
      if (ropeHistoryDataDurationLayout == null) {
        break missingId;
      }

      id = R.id.rope_history_data_trans_duration;
      TextView ropeHistoryDataTransDuration = (TextView) rootView.findViewById(id);
      if (ropeHistoryDataTransDuration == null) {
        break missingId;
      }

      id = R.id.rope_history_data_type;
      TextView ropeHistoryDataType = (TextView) rootView.findViewById(id);
      if (ropeHistoryDataType == null) {
        break missingId;
      }

      // The root itself is cast without a lookup, so binding a view whose root is not a
      // RelativeLayout fails with a ClassCastException.
      return new Ropev2ReportDataItemBinding((RelativeLayout) rootView, ropeHistoryDataArrow,
          ropeHistoryDataBottomLine, ropeHistoryDataCalorie, ropeHistoryDataCount,
          ropeHistoryDataCountLayout, ropeHistoryDataDateTime, ropeHistoryDataDurationLayout,
          ropeHistoryDataTransDuration, ropeHistoryDataType);
    }
    // Example: if rope_history_data_count is absent, id still holds that ID from the lookup just
    // before the break, and getResourceName yields its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
