/*
 * Binds the pie chart and two text views of one plate-suggestion row, inflated from
 * R.layout.item_plate_suggestions_list. The inflate overloads delegate to bind. bind resolves
 * pc_charts, tv_name and tv_suggest in that order and constructs the binding only when all three
 * exist. The first missing one ends the search and is named in a NullPointerException.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fenvatia.haoqing.velrono.R;

public final class ItemPlateSuggestionsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a PieChart view from the charting library. The binding only holds the reference and
   * sets no data on it.
   */
  @NonNull
  public final PieChart pcCharts;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuggest;

  private ItemPlateSuggestionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart pcCharts, @NonNull TextView tvName, @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.pcCharts = pcCharts;
    this.tvName = tvName;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateSuggestionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateSuggestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens through addView when
    // requested. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_plate_suggestions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateSuggestionsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both pc_charts and tv_name were absent, the error would name
    // pc_charts alone.
    missingId: {
      id = R.id.pc_charts;
      PieChart pcCharts = ViewBindings.findChildViewById(rootView, id);
      if (pcCharts == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemPlateSuggestionsListBinding((ConstraintLayout) rootView, pcCharts, tvName,
          tvSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
