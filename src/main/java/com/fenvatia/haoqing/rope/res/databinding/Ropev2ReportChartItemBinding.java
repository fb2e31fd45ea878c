/*
 * Binds a report chart item layout whose ConstraintLayout root holds a date text and a histogram
 * view. inflate() builds the root and passes it to bind(), which returns a binding only if both
 * children are found and otherwise throws with the missing one's resource name.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.ui.view.rope.RopeV2HistogramView;

public final class Ropev2ReportChartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ropeRecordDateTv;

  @NonNull
  public final RopeV2HistogramView ropeRecordHistogram;

  /**
   * Private, so bind() is the only caller, and it passes both views only after null checks.
   */
  private Ropev2ReportChartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ropeRecordDateTv, @NonNull RopeV2HistogramView ropeRecordHistogram) {
    this.rootView = rootView;
    this.ropeRecordDateTv = ropeRecordDateTv;
    this.ropeRecordHistogram = ropeRecordHistogram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2ReportChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2ReportChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to by the inflater, so the item root, not
    // parent, is returned and bound.
    View root = inflater.inflate(R.layout.dralerex_report_chart_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2ReportChartItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The date text is searched before the histogram, so if both are absent the message reports
    // rope_record_date_tv.
    missingId: {
      id = R.id.rope_record_date_tv;
      TextView ropeRecordDateTv = ViewBindings.findChildViewById(rootView, id);
      if (ropeRecordDateTv == null) {
        break missingId;
      }

      id = R.id.rope_record_histogram;
      RopeV2HistogramView ropeRecordHistogram = ViewBindings.findChildViewById(rootView, id);
      if (ropeRecordHistogram == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed, so a wrong root type
      // throws ClassCastException.
      return new Ropev2ReportChartItemBinding((ConstraintLayout) rootView, ropeRecordDateTv,
          ropeRecordHistogram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
