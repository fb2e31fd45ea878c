/*
 * Binds the item_week_report_history layout, exposing its ConstraintLayout root and seven child
 * views (two ImageViews, four TextViews and a GeneralRoundRelativeLayout) as final fields. inflate
 * builds the tree and hands it to bind. bind checks the children in a fixed order, builds the
 * binding only when all seven exist, and otherwise throws naming the first absent id.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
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

  /**
   * The lookup in bind returns a generic type, so if this id points at a view of another class,
   * the ClassCastException comes at the assignment in bind rather than inside the lookup.
   */
  @NonNull
  public final GeneralRoundRelativeLayout parentLayout;

  @NonNull
  public final TextView weightDateTv;

  @NonNull
  public final TextView yearTv;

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
    // With no parent the root gets no layout params from a container and is not attached anywhere,
    // so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater but always passing false keeps the returned view the item
    // root, since the inflater would otherwise return the parent; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.item_week_report_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekReportHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, so a missing one can be reported
    int id;
    // The ids here mix camelCase and snake_case names and must match the layout exactly; renaming
    // one in the layout without changing it here makes bind throw for that id.
    missingId: {
      id = R.id.arrowBg;
      ImageView arrowBg = ViewBindings.findChildViewById(rootView, id);
      if (arrowBg == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.newTagTv;
      TextView newTagTv = ViewBindings.findChildViewById(rootView, id);
      if (newTagTv == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      GeneralRoundRelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.weight_date_tv;
      TextView weightDateTv = ViewBindings.findChildViewById(rootView, id);
      if (weightDateTv == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every @NonNull field holds a
      // real view; the cast requires a ConstraintLayout root.
      return new ItemWeekReportHistoryBinding((ConstraintLayout) rootView, arrowBg, bgImg,
          descTv, newTagTv, parentLayout, weightDateTv, yearTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
