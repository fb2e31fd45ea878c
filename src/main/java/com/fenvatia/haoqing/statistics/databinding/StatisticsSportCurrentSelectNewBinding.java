/*
 * Binds the statistics_sport_current_select_new layout to typed view fields. The inflate overloads
 * build the view tree from a LayoutInflater, optionally add it to a parent, and then pass the root
 * to bind. bind looks up each required child by resource ID and only then creates the holder, so a
 * binding is either complete or never returned. Callers reach the root through getRoot and the
 * children through the public final fields, none of which can be reassigned after construction.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class StatisticsSportCurrentSelectNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataLayout2;

  @NonNull
  public final ConstraintLayout clDataLayout3;

  @NonNull
  public final ConstraintLayout clDataLayout4;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvCurrentValueUnit;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValueDesc1;

  @NonNull
  public final TextView tvValueDesc2;

  @NonNull
  public final TextView tvValueDesc3;

  @NonNull
  public final TextView tvValueDesc4;

  /**
   * Only bind calls this, and it has already ruled out nulls, so the arguments are stored without
   * checks.
   */
  private StatisticsSportCurrentSelectNewBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ConstraintLayout clDataLayout2, @NonNull ConstraintLayout clDataLayout3,
      @NonNull ConstraintLayout clDataLayout4, @NonNull TextView tvCurrentValue,
      @NonNull TextView tvCurrentValueUnit, @NonNull TextView tvDateTime, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValueDesc1, @NonNull TextView tvValueDesc2, @NonNull TextView tvValueDesc3,
      @NonNull TextView tvValueDesc4) {
    this.rootView = rootView;
    this.clDataLayout2 = clDataLayout2;
    this.clDataLayout3 = clDataLayout3;
    this.clDataLayout4 = clDataLayout4;
    this.tvCurrentValue = tvCurrentValue;
    this.tvCurrentValueUnit = tvCurrentValueUnit;
    this.tvDateTime = tvDateTime;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValueDesc1 = tvValueDesc1;
    this.tvValueDesc2 = tvValueDesc2;
    this.tvValueDesc3 = tvValueDesc3;
    this.tvValueDesc4 = tvValueDesc4;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsSportCurrentSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout parameters from the XML are not applied, so
    // the caller must set layout params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsSportCurrentSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so parent here only supplies layout parameters.
    // Attaching is a separate addView step, which makes a null parent with attachToParent true
    // fail at addView.
    View root = inflater.inflate(R.layout.statistics_sport_current_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after the optional addView, so if a child is missing the root is still attached to
    // the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static StatisticsSportCurrentSelectNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed. For
    // example, if only tv_date_time is absent, the first five lookups pass, id becomes
    // R.id.tv_date_time, and the exception names that resource.
    missingId: {
      id = R.id.cl_data_layout2;
      ConstraintLayout clDataLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clDataLayout2 == null) {
        break missingId;
      }

      id = R.id.cl_data_layout3;
      ConstraintLayout clDataLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (clDataLayout3 == null) {
        break missingId;
      }

      id = R.id.cl_data_layout4;
      ConstraintLayout clDataLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (clDataLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_current_value_unit;
      TextView tvCurrentValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value_4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc_1;
      TextView tvValueDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc_2;
      TextView tvValueDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc_3;
      TextView tvValueDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc_4;
      TextView tvValueDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc4 == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed. A root that is not a
      // GeneralRoundConstraintLayout therefore fails with ClassCastException instead of the
      // missing-view message.
      return new StatisticsSportCurrentSelectNewBinding((GeneralRoundConstraintLayout) rootView,
          clDataLayout2, clDataLayout3, clDataLayout4, tvCurrentValue, tvCurrentValueUnit,
          tvDateTime, tvValue1, tvValue2, tvValue3, tvValue4, tvValueDesc1, tvValueDesc2,
          tvValueDesc3, tvValueDesc4);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the exact
    // id entry rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
