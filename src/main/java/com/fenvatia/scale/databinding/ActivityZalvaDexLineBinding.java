/*
 * Wraps the activity_weight_summary_line layout: a curve line view, a data change view, period
 * labels for week, month and 90 days with a selected indicator, checked labels for fat, muscle and
 * weight modes with their own indicator, a blur image, a more button and a line type toggle.
 * inflate builds the tree from that layout and passes the root to bind; bind can also take a root
 * inflated elsewhere. bind resolves eighteen ids in a fixed order and stores them, together with
 * the root itself as idZalvaDexView, in final fields. If any lookup returns null, construction
 * stops and a NullPointerException names that first missing id. Most fields are named with
 * zalvaDex while their ids use weight_summary.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.ZalvaDexCurveLineView;
import com.fenvatia.haoqing.ui.activity.zalvadex.line.ZalvaDexDataChangeView;

public final class ActivityZalvaDexLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurView;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout idZalvaDexView;

  @NonNull
  public final ImageView imgLineType;

  @NonNull
  public final LinearLayout llChangeLine;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final AppCompatTextView tvLineType;

  @NonNull
  public final ZalvaDexCurveLineView zalvaDexCurveLineView;

  /**
   * These two fields and the two indicator fields are typed as plain View, so callers get only
   * View methods without a cast, and any widget type carrying the id satisfies bind.
   */
  @NonNull
  public final View zalvaDexFakeCurveLineView;

  @NonNull
  public final View zalvaDexFakeShowModeCl2;

  @NonNull
  public final ZalvaDexDataChangeView zalvaDexLineDataChangeView;

  @NonNull
  public final AppCompatTextView zalvaDexPeriod90DaysTv;

  @NonNull
  public final AppCompatTextView zalvaDexPeriodMonthTv;

  @NonNull
  public final View zalvaDexPeriodSelectedIndicator;

  @NonNull
  public final AppCompatTextView zalvaDexPeriodWeekTv;

  @NonNull
  public final View zalvaDexShowDataTypeIndicator;

  @NonNull
  public final ConstraintLayout zalvaDexShowModeCl;

  @NonNull
  public final AppCompatCheckedTextView zalvaDexShowModeFatTv;

  @NonNull
  public final AppCompatCheckedTextView zalvaDexShowModeMuscleTv;

  @NonNull
  public final AppCompatCheckedTextView zalvaDexShowModeWeightTv;

  private ActivityZalvaDexLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurView, @NonNull ConstraintLayout idZalvaDexView,
      @NonNull ImageView imgLineType, @NonNull LinearLayout llChangeLine,
      @NonNull TextView moreBtn, @NonNull AppCompatTextView tvLineType,
      @NonNull ZalvaDexCurveLineView zalvaDexCurveLineView,
      @NonNull View zalvaDexFakeCurveLineView, @NonNull View zalvaDexFakeShowModeCl2,
      @NonNull ZalvaDexDataChangeView zalvaDexLineDataChangeView,
      @NonNull AppCompatTextView zalvaDexPeriod90DaysTv,
      @NonNull AppCompatTextView zalvaDexPeriodMonthTv,
      @NonNull View zalvaDexPeriodSelectedIndicator,
      @NonNull AppCompatTextView zalvaDexPeriodWeekTv,
      @NonNull View zalvaDexShowDataTypeIndicator,
      @NonNull ConstraintLayout zalvaDexShowModeCl,
      @NonNull AppCompatCheckedTextView zalvaDexShowModeFatTv,
      @NonNull AppCompatCheckedTextView zalvaDexShowModeMuscleTv,
      @NonNull AppCompatCheckedTextView zalvaDexShowModeWeightTv) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.idZalvaDexView = idZalvaDexView;
    this.imgLineType = imgLineType;
    this.llChangeLine = llChangeLine;
    this.moreBtn = moreBtn;
    this.tvLineType = tvLineType;
    this.zalvaDexCurveLineView = zalvaDexCurveLineView;
    this.zalvaDexFakeCurveLineView = zalvaDexFakeCurveLineView;
    this.zalvaDexFakeShowModeCl2 = zalvaDexFakeShowModeCl2;
    this.zalvaDexLineDataChangeView = zalvaDexLineDataChangeView;
    this.zalvaDexPeriod90DaysTv = zalvaDexPeriod90DaysTv;
    this.zalvaDexPeriodMonthTv = zalvaDexPeriodMonthTv;
    this.zalvaDexPeriodSelectedIndicator = zalvaDexPeriodSelectedIndicator;
    this.zalvaDexPeriodWeekTv = zalvaDexPeriodWeekTv;
    this.zalvaDexShowDataTypeIndicator = zalvaDexShowDataTypeIndicator;
    this.zalvaDexShowModeCl = zalvaDexShowModeCl;
    this.zalvaDexShowModeFatTv = zalvaDexShowModeFatTv;
    this.zalvaDexShowModeMuscleTv = zalvaDexShowModeMuscleTv;
    this.zalvaDexShowModeWeightTv = zalvaDexShowModeWeightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalvaDexLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalvaDexLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added only by the addView call below; attachToParent
    // true with a null parent throws a NullPointerException there, and the binding is never
    // created.
    View root = inflater.inflate(R.layout.activity_weight_summary_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalvaDexLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The block holds eighteen lookups in field order starting with blurView; a break on the first
    // null skips all later checks, so fixing one missing id can expose the next one on the
    // following run.
    missingId: {
      id = R.id.blurView;
      ImageView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot be reported missing, but a root that
      // is not a ConstraintLayout throws ClassCastException here, before any later lookup.
      ConstraintLayout idZalvaDexView = (ConstraintLayout) rootView;

      id = R.id.img_line_type;
      ImageView imgLineType = rootView.findViewById(id);
      if (imgLineType == null) {
        break missingId;
      }

      id = R.id.ll_change_line;
      LinearLayout llChangeLine = rootView.findViewById(id);
      if (llChangeLine == null) {
        break missingId;
      }

      // The ids blurView and moreBtn keep camelCase names while the others use snake_case; each
      // constant must match the id spelled in the layout exactly.
      id = R.id.moreBtn;
      TextView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.tv_line_type;
      AppCompatTextView tvLineType = rootView.findViewById(id);
      if (tvLineType == null) {
        break missingId;
      }

      // zalvaDex fields pair with weight_summary ids by suffix, e.g. zalvaDexCurveLineView with
      // weight_summary_curve_line_view.
      id = R.id.weight_summary_curve_line_view;
      // findViewById is generic, so the assignment casts implicitly; a view of another type under
      // this id throws ClassCastException instead of taking the null branch.
      ZalvaDexCurveLineView zalvaDexCurveLineView = rootView.findViewById(id);
      if (zalvaDexCurveLineView == null) {
        break missingId;
      }

      id = R.id.weight_summary_fake_curve_line_view;
      View zalvaDexFakeCurveLineView = rootView.findViewById(id);
      if (zalvaDexFakeCurveLineView == null) {
        break missingId;
      }

      id = R.id.weight_summary_fake_show_mode_cl2;
      View zalvaDexFakeShowModeCl2 = rootView.findViewById(id);
      if (zalvaDexFakeShowModeCl2 == null) {
        break missingId;
      }

      id = R.id.weight_summary_line_data_change_view;
      ZalvaDexDataChangeView zalvaDexLineDataChangeView = rootView.findViewById(id);
      if (zalvaDexLineDataChangeView == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_90_days_tv;
      AppCompatTextView zalvaDexPeriod90DaysTv = rootView.findViewById(id);
      if (zalvaDexPeriod90DaysTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_month_tv;
      AppCompatTextView zalvaDexPeriodMonthTv = rootView.findViewById(id);
      if (zalvaDexPeriodMonthTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_selected_indicator;
      View zalvaDexPeriodSelectedIndicator = rootView.findViewById(id);
      if (zalvaDexPeriodSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.weight_summary_period_week_tv;
      AppCompatTextView zalvaDexPeriodWeekTv = rootView.findViewById(id);
      if (zalvaDexPeriodWeekTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_data_type_indicator;
      View zalvaDexShowDataTypeIndicator = rootView.findViewById(id);
      if (zalvaDexShowDataTypeIndicator == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_mode_cl;
      ConstraintLayout zalvaDexShowModeCl = rootView.findViewById(id);
      if (zalvaDexShowModeCl == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_mode_fat_tv;
      AppCompatCheckedTextView zalvaDexShowModeFatTv = rootView.findViewById(id);
      if (zalvaDexShowModeFatTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_mode_muscle_tv;
      AppCompatCheckedTextView zalvaDexShowModeMuscleTv = rootView.findViewById(id);
      if (zalvaDexShowModeMuscleTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_show_mode_weight_tv;
      AppCompatCheckedTextView zalvaDexShowModeWeightTv = rootView.findViewById(id);
      if (zalvaDexShowModeWeightTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as idZalvaDexView, so getRoot and that field
      // return one object.
      return new ActivityZalvaDexLineBinding((ConstraintLayout) rootView, blurView,
          idZalvaDexView, imgLineType, llChangeLine, moreBtn, tvLineType,
          zalvaDexCurveLineView, zalvaDexFakeCurveLineView, zalvaDexFakeShowModeCl2,
          zalvaDexLineDataChangeView, zalvaDexPeriod90DaysTv, zalvaDexPeriodMonthTv,
          zalvaDexPeriodSelectedIndicator, zalvaDexPeriodWeekTv,
          zalvaDexShowDataTypeIndicator, zalvaDexShowModeCl, zalvaDexShowModeFatTv,
          zalvaDexShowModeMuscleTv, zalvaDexShowModeWeightTv);
    }
    // id still holds the constant set before the failed lookup, so the resource name, such as one
    // ending in weight_summary_show_mode_fat_tv, always identifies the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
