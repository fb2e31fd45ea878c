/*
 * Provides typed fields for the seventeen child views of the fragment_flip_fold_home layout, whose
 * root is a NestedScrollView. inflate creates the layout and delegates to bind. bind searches for
 * each id in the same order as the fields are declared and constructs the binding only when all
 * seventeen are present. A single absent id aborts the whole bind with a NullPointerException
 * naming that id, so the caller gets either every reference or none.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.flip.fold.view.FlipFoldWeightCurveLineView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;

public final class FragmentFlipFoldHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. getRoot returns it as a NestedScrollView, so callers
   * can use scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and the next two are typed as plain View. Any widget carrying the matching id
   * satisfies bind; its class is never checked.
   */
  @NonNull
  public final View bgWeightBmi;

  @NonNull
  public final View bgWeightFat;

  @NonNull
  public final View bgWeightMuscle;

  /**
   * Typed to a custom view class. If the layout put a different class under chart_weight_trend,
   * the assignment in bind would throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FlipFoldWeightCurveLineView chartWeightTrend;

  @NonNull
  public final LinearLayout llWeightinfo;

  @NonNull
  public final FrameLayout scaleTitleLayout;

  @NonNull
  public final TextView tvRecentWeightTrend;

  @NonNull
  public final TextView tvRecentWeightTrendDate;

  @NonNull
  public final TextView tvWeightBmiTitle;

  @NonNull
  public final TextView tvWeightBmiValue;

  @NonNull
  public final TextView tvWeightFatTitle;

  @NonNull
  public final TextView tvWeightFatValue;

  @NonNull
  public final TextView tvWeightMuscleTitle;

  @NonNull
  public final TextView tvWeightMuscleValue;

  @NonNull
  public final MagicWeightResultView weightCompareResultView;

  @NonNull
  public final MagicWeightViewNew weightImageNumView;

  @NonNull
  public final ConstraintLayout weightInfoLayout;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentFlipFoldHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull View bgWeightBmi, @NonNull View bgWeightFat, @NonNull View bgWeightMuscle,
      @NonNull FlipFoldWeightCurveLineView chartWeightTrend, @NonNull LinearLayout llWeightinfo,
      @NonNull FrameLayout scaleTitleLayout, @NonNull TextView tvRecentWeightTrend,
      @NonNull TextView tvRecentWeightTrendDate, @NonNull TextView tvWeightBmiTitle,
      @NonNull TextView tvWeightBmiValue, @NonNull TextView tvWeightFatTitle,
      @NonNull TextView tvWeightFatValue, @NonNull TextView tvWeightMuscleTitle,
      @NonNull TextView tvWeightMuscleValue, @NonNull MagicWeightResultView weightCompareResultView,
      @NonNull MagicWeightViewNew weightImageNumView,
      @NonNull ConstraintLayout weightInfoLayout) {
    this.rootView = rootView;
    this.bgWeightBmi = bgWeightBmi;
    this.bgWeightFat = bgWeightFat;
    this.bgWeightMuscle = bgWeightMuscle;
    this.chartWeightTrend = chartWeightTrend;
    this.llWeightinfo = llWeightinfo;
    this.scaleTitleLayout = scaleTitleLayout;
    this.tvRecentWeightTrend = tvRecentWeightTrend;
    this.tvRecentWeightTrendDate = tvRecentWeightTrendDate;
    this.tvWeightBmiTitle = tvWeightBmiTitle;
    this.tvWeightBmiValue = tvWeightBmiValue;
    this.tvWeightFatTitle = tvWeightFatTitle;
    this.tvWeightFatValue = tvWeightFatValue;
    this.tvWeightMuscleTitle = tvWeightMuscleTitle;
    this.tvWeightMuscleValue = tvWeightMuscleValue;
    this.weightCompareResultView = weightCompareResultView;
    this.weightImageNumView = weightImageNumView;
    this.weightInfoLayout = weightInfoLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlipFoldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlipFoldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the new root, and bind would search the parent's tree and cast it to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_flip_fold_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlipFoldHomeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and never reset. Whatever value it holds on leaving the
    // labeled block is the id that was not found.
    int id;
    missingId: {
      id = R.id.bg_weight_bmi;
      View bgWeightBmi = ViewBindings.findChildViewById(rootView, id);
      if (bgWeightBmi == null) {
        break missingId;
      }

      id = R.id.bg_weight_fat;
      View bgWeightFat = ViewBindings.findChildViewById(rootView, id);
      if (bgWeightFat == null) {
        break missingId;
      }

      id = R.id.bg_weight_muscle;
      View bgWeightMuscle = ViewBindings.findChildViewById(rootView, id);
      if (bgWeightMuscle == null) {
        break missingId;
      }

      id = R.id.chart_weight_trend;
      FlipFoldWeightCurveLineView chartWeightTrend = ViewBindings.findChildViewById(rootView, id);
      if (chartWeightTrend == null) {
        break missingId;
      }

      id = R.id.ll_weightinfo;
      LinearLayout llWeightinfo = ViewBindings.findChildViewById(rootView, id);
      if (llWeightinfo == null) {
        break missingId;
      }

      // Container and text lookups come in declaration order. Reordering fields without reordering
      // these steps changes which id is reported when several are absent.
      id = R.id.scale_title_layout;
      FrameLayout scaleTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_recent_weight_trend;
      TextView tvRecentWeightTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentWeightTrend == null) {
        break missingId;
      }

      id = R.id.tv_recent_weight_trend_date;
      TextView tvRecentWeightTrendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentWeightTrendDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_bmi_title;
      TextView tvWeightBmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightBmiTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_bmi_value;
      TextView tvWeightBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightBmiValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_fat_title;
      TextView tvWeightFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightFatTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_fat_value;
      TextView tvWeightFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightFatValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_muscle_title;
      TextView tvWeightMuscleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightMuscleTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_muscle_value;
      TextView tvWeightMuscleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightMuscleValue == null) {
        break missingId;
      }

      // The two custom result and number views are looked up near the end. A layout that also
      // lacks an earlier text view reports that text view, not these.
      id = R.id.weight_compare_result_view;
      MagicWeightResultView weightCompareResultView = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareResultView == null) {
        break missingId;
      }

      id = R.id.weight_image_num_view;
      MagicWeightViewNew weightImageNumView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageNumView == null) {
        break missingId;
      }

      id = R.id.weight_info_layout;
      ConstraintLayout weightInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightInfoLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. This cast is the only check that the
      // layout's root is a NestedScrollView.
      return new FragmentFlipFoldHomeBinding((NestedScrollView) rootView, bgWeightBmi, bgWeightFat,
          bgWeightMuscle, chartWeightTrend, llWeightinfo, scaleTitleLayout, tvRecentWeightTrend,
          tvRecentWeightTrendDate, tvWeightBmiTitle, tvWeightBmiValue, tvWeightFatTitle, tvWeightFatValue,
          tvWeightMuscleTitle, tvWeightMuscleValue, weightCompareResultView, weightImageNumView,
          weightInfoLayout);
    }
    // Example: if every view up to tv_weight_fat_title exists but tv_weight_fat_value does not, id
    // equals R.id.tv_weight_fat_value. The message then ends with that id's full resource name in
    // package:type/entry form.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
