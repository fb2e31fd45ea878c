/*
 * Binds the statistics_sport_sumarydata_select layout to typed view references so callers can
 * reach its containers and text views without doing their own lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind resolves twenty-seven child ids in a fixed order and builds
 * the instance only once every one of them is found; otherwise it throws. The resulting object
 * holds the root and all child views in final fields and keeps no other state.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class StatisticsSportSumarydataSelectBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; bind casts the given root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below holds a child view that bind found by the matching id, so none is
   * null once an instance exists; the names follow the layout ids, such as cl_data_layout22 to
   * clDataLayout22 and tv_value2_1 to tvValue21.
   */
  @NonNull
  public final ConstraintLayout clDataLayout2;

  @NonNull
  public final ConstraintLayout clDataLayout22;

  @NonNull
  public final ConstraintLayout clDataLayout23;

  @NonNull
  public final ConstraintLayout clDataLayout24;

  @NonNull
  public final ConstraintLayout clDataLayout3;

  @NonNull
  public final ConstraintLayout clDataLayout4;

  @NonNull
  public final LinearLayout llDataLayou1;

  @NonNull
  public final LinearLayout llDataLayou2;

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
  public final TextView tvValue21;

  @NonNull
  public final TextView tvValue22;

  @NonNull
  public final TextView tvValue23;

  @NonNull
  public final TextView tvValue24;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValueDesc1;

  @NonNull
  public final TextView tvValueDesc2;

  @NonNull
  public final TextView tvValueDesc21;

  @NonNull
  public final TextView tvValueDesc22;

  @NonNull
  public final TextView tvValueDesc23;

  @NonNull
  public final TextView tvValueDesc24;

  @NonNull
  public final TextView tvValueDesc3;

  @NonNull
  public final TextView tvValueDesc4;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter in
   * the order declared here.
   */
  private StatisticsSportSumarydataSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataLayout2, @NonNull ConstraintLayout clDataLayout22,
      @NonNull ConstraintLayout clDataLayout23, @NonNull ConstraintLayout clDataLayout24,
      @NonNull ConstraintLayout clDataLayout3, @NonNull ConstraintLayout clDataLayout4,
      @NonNull LinearLayout llDataLayou1, @NonNull LinearLayout llDataLayou2,
      @NonNull TextView tvCurrentValue, @NonNull TextView tvCurrentValueUnit,
      @NonNull TextView tvDateTime, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue21, @NonNull TextView tvValue22, @NonNull TextView tvValue23,
      @NonNull TextView tvValue24, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValueDesc1, @NonNull TextView tvValueDesc2, @NonNull TextView tvValueDesc21,
      @NonNull TextView tvValueDesc22, @NonNull TextView tvValueDesc23,
      @NonNull TextView tvValueDesc24, @NonNull TextView tvValueDesc3,
      @NonNull TextView tvValueDesc4) {
    this.rootView = rootView;
    this.clDataLayout2 = clDataLayout2;
    this.clDataLayout22 = clDataLayout22;
    this.clDataLayout23 = clDataLayout23;
    this.clDataLayout24 = clDataLayout24;
    this.clDataLayout3 = clDataLayout3;
    this.clDataLayout4 = clDataLayout4;
    this.llDataLayou1 = llDataLayou1;
    this.llDataLayou2 = llDataLayou2;
    this.tvCurrentValue = tvCurrentValue;
    this.tvCurrentValueUnit = tvCurrentValueUnit;
    this.tvDateTime = tvDateTime;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue21 = tvValue21;
    this.tvValue22 = tvValue22;
    this.tvValue23 = tvValue23;
    this.tvValue24 = tvValue24;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValueDesc1 = tvValueDesc1;
    this.tvValueDesc2 = tvValueDesc2;
    this.tvValueDesc21 = tvValueDesc21;
    this.tvValueDesc22 = tvValueDesc22;
    this.tvValueDesc23 = tvValueDesc23;
    this.tvValueDesc24 = tvValueDesc24;
    this.tvValueDesc3 = tvValueDesc3;
    this.tvValueDesc4 = tvValueDesc4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is the inflated layout root when the instance came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static StatisticsSportSumarydataSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root element are not applied and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsSportSumarydataSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root itself rather than
    // parent; parent is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.statistics_sport_sumarydata_select, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsSportSumarydataSelectBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the id that was not
    // found and the error below can name it.
    int id;
    // Each break leaves this block early and skips the constructor call, sending control to the
    // throw below; reaching the end of the block means all twenty-seven views were found.
    missingId: {
      id = R.id.cl_data_layout2;
      // Lookups run in declaration order and stop at the first miss, so only the first absent view
      // is reported even if several are missing.
      ConstraintLayout clDataLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clDataLayout2 == null) {
        break missingId;
      }

      id = R.id.cl_data_layout22;
      ConstraintLayout clDataLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (clDataLayout22 == null) {
        break missingId;
      }

      id = R.id.cl_data_layout23;
      ConstraintLayout clDataLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (clDataLayout23 == null) {
        break missingId;
      }

      id = R.id.cl_data_layout24;
      ConstraintLayout clDataLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (clDataLayout24 == null) {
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

      id = R.id.ll_data_layou1;
      LinearLayout llDataLayou1 = ViewBindings.findChildViewById(rootView, id);
      if (llDataLayou1 == null) {
        break missingId;
      }

      id = R.id.ll_data_layou2;
      LinearLayout llDataLayou2 = ViewBindings.findChildViewById(rootView, id);
      if (llDataLayou2 == null) {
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

      // For example, if tv_value_1 is absent, id equals R.id.tv_value_1 at the break, the
      // exception message ends with the full resource name of tv_value_1, and tv_value_2 and every
      // later id are never looked up.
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

      id = R.id.tv_value2_1;
      TextView tvValue21 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue21 == null) {
        break missingId;
      }

      id = R.id.tv_value2_2;
      TextView tvValue22 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue22 == null) {
        break missingId;
      }

      id = R.id.tv_value2_3;
      TextView tvValue23 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue23 == null) {
        break missingId;
      }

      id = R.id.tv_value2_4;
      TextView tvValue24 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue24 == null) {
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

      id = R.id.tv_value_desc2_1;
      TextView tvValueDesc21 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc21 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc2_2;
      TextView tvValueDesc22 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc22 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc2_3;
      TextView tvValueDesc23 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc23 == null) {
        break missingId;
      }

      id = R.id.tv_value_desc2_4;
      TextView tvValueDesc24 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc24 == null) {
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

      // Casting rootView requires the passed root to be a ConstraintLayout; any other view type
      // fails here with a ClassCastException, after all lookups have succeeded.
      return new StatisticsSportSumarydataSelectBinding((ConstraintLayout) rootView, clDataLayout2,
          clDataLayout22, clDataLayout23, clDataLayout24, clDataLayout3, clDataLayout4,
          llDataLayou1, llDataLayou2, tvCurrentValue, tvCurrentValueUnit, tvDateTime, tvValue1,
          tvValue2, tvValue21, tvValue22, tvValue23, tvValue24, tvValue3, tvValue4, tvValueDesc1,
          tvValueDesc2, tvValueDesc21, tvValueDesc22, tvValueDesc23, tvValueDesc24, tvValueDesc3,
          tvValueDesc4);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the local
    // can share the block label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException signals the missing view, so bind declares no exception
    // and callers are not forced to handle one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
