/*
 * Binds the item_week_report_history layout to seven child views: two images, three text views for
 * description, tag and year, a weight date text and a GeneralRoundRelativeLayout, all under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks the children up
 * one by one in a fixed order and either returns a binding with every field non-null or throws
 * naming the first id it could not resolve.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundRelativeLayout;

public final class ItemWeekReportHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBg;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView newTagTv;

  @NonNull
  public final GeneralRoundRelativeLayout parentLayout;

  @NonNull
  public final TextView weightDateTv;

  @NonNull
  public final TextView yearTv;

  /**
   * Private, so instances come only from bind, once all seven lookups have passed.
   */
  private ItemWeekReportHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBg, @NonNull ImageView bgImg, @NonNull TextView descTv,
      @NonNull TextView newTagTv, @NonNull GeneralRoundRelativeLayout parentLayout,
      @NonNull TextView weightDateTv, @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.arrowBg = arrowBg;
    this.bgImg = bgImg;
    this.descTv = descTv;
    this.newTagTv = newTagTv;
    this.parentLayout = parentLayout;
    this.weightDateTv = weightDateTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week_report_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekReportHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each findViewById, so whichever lookup breaks leaves its own id
      // behind; if newTagTv is the first missing view, the exception names R.id.newTagTv even if
      // later views are also absent.
      id = R.id.arrowBg;
      ImageView arrowBg = rootView.findViewById(id);
      if (arrowBg == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.newTagTv;
      TextView newTagTv = rootView.findViewById(id);
      if (newTagTv == null) {
        break missingId;
      }

      // findViewById returns the declared type of the variable, so a view under this id that is
      // not a GeneralRoundRelativeLayout fails with a ClassCastException rather than a break.
      id = R.id.parentLayout;
      GeneralRoundRelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.weight_date_tv;
      TextView weightDateTv = rootView.findViewById(id);
      if (weightDateTv == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearTv = rootView.findViewById(id);
      if (yearTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view, in the same order as the constructor's
      // parameters.
      return new ItemWeekReportHistoryBinding((ConstraintLayout) rootView, arrowBg, bgImg, descTv,
          newTagTv, parentLayout, weightDateTv, yearTv);
    }
    // Only reached by a break; the numeric id is turned into its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
