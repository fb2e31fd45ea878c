/*
 * Binds sixteen child views under a ConstraintLayout root: a PeriodCircularView, two nested
 * ConstraintLayouts, a Group, a Guideline, two ImageViews, a LinearLayout and eight TextViews.
 * inflate creates the root from the item_main_body_circumference layout, attaches it to a parent
 * if asked, and passes it to bind. bind resolves the children in a fixed order and builds the
 * binding only when all of them are present. Otherwise it reports the first absent ID in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.main.widget.PeriodCircularView;

public final class ItemMainBodyCircumferenceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, which is the type bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PeriodCircularView circularView;

  @NonNull
  public final ConstraintLayout clCardBody;

  @NonNull
  public final ConstraintLayout clCardPeriod;

  /**
   * Group and Guideline are ConstraintLayout helpers, but bind requires them just like the visible
   * children, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Group groupDay;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivBodyLogo;

  @NonNull
  public final LinearLayout llForecastPeriod;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvForecastPeriod;

  @NonNull
  public final TextView tvForecastPeriodValue;

  @NonNull
  public final TextView tvOvulation;

  @NonNull
  public final TextView tvStartRecording;

  /**
   * Reached only from bind after all sixteen lookups succeed; the argument order must match the
   * field order that bind passes in.
   */
  private ItemMainBodyCircumferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PeriodCircularView circularView, @NonNull ConstraintLayout clCardBody,
      @NonNull ConstraintLayout clCardPeriod, @NonNull Group groupDay,
      @NonNull Guideline guideline, @NonNull ImageView ivBody, @NonNull ImageView ivBodyLogo,
      @NonNull LinearLayout llForecastPeriod, @NonNull TextView tvDay,
      @NonNull TextView tvDayValue, @NonNull TextView tvDesc, @NonNull TextView tvFirst,
      @NonNull TextView tvForecastPeriod, @NonNull TextView tvForecastPeriodValue,
      @NonNull TextView tvOvulation, @NonNull TextView tvStartRecording) {
    this.rootView = rootView;
    this.circularView = circularView;
    this.clCardBody = clCardBody;
    this.clCardPeriod = clCardPeriod;
    this.groupDay = groupDay;
    this.guideline = guideline;
    this.ivBody = ivBody;
    this.ivBodyLogo = ivBodyLogo;
    this.llForecastPeriod = llForecastPeriod;
    this.tvDay = tvDay;
    this.tvDayValue = tvDayValue;
    this.tvDesc = tvDesc;
    this.tvFirst = tvFirst;
    this.tvForecastPeriod = tvForecastPeriod;
    this.tvForecastPeriodValue = tvForecastPeriodValue;
    this.tvOvulation = tvOvulation;
    this.tvStartRecording = tvStartRecording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBodyCircumferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBodyCircumferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated ConstraintLayout as the returned view. A given parent is
    // used only to build its layout params until it is attached just below.
    View root = inflater.inflate(R.layout.item_main_body_circumference, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBodyCircumferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return. The local id is
    // overwritten before every lookup, so after a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.circular_view;
      // findChildViewById searches the views beneath rootView and yields null when no match
      // exists.
      PeriodCircularView circularView = ViewBindings.findChildViewById(rootView, id);
      if (circularView == null) {
        break missingId;
      }

      id = R.id.cl_card_body;
      ConstraintLayout clCardBody = ViewBindings.findChildViewById(rootView, id);
      if (clCardBody == null) {
        break missingId;
      }

      id = R.id.cl_card_period;
      ConstraintLayout clCardPeriod = ViewBindings.findChildViewById(rootView, id);
      if (clCardPeriod == null) {
        break missingId;
      }

      id = R.id.group_day;
      Group groupDay = ViewBindings.findChildViewById(rootView, id);
      if (groupDay == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_body;
      ImageView ivBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBody == null) {
        break missingId;
      }

      id = R.id.iv_body_logo;
      ImageView ivBodyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyLogo == null) {
        break missingId;
      }

      id = R.id.ll_forecast_period;
      LinearLayout llForecastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llForecastPeriod == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_value;
      TextView tvDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayValue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_forecast_period;
      TextView tvForecastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastPeriod == null) {
        break missingId;
      }

      id = R.id.tv_forecast_period_value;
      TextView tvForecastPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_ovulation;
      TextView tvOvulation = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulation == null) {
        break missingId;
      }

      id = R.id.tv_start_recording;
      TextView tvStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecording == null) {
        break missingId;
      }

      // The cast is done last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after every child was found.
      return new ItemMainBodyCircumferenceBinding((ConstraintLayout) rootView, circularView,
          clCardBody, clCardPeriod, groupDay, guideline, ivBody, ivBodyLogo, llForecastPeriod,
          tvDay, tvDayValue, tvDesc, tvFirst, tvForecastPeriod, tvForecastPeriodValue, tvOvulation,
          tvStartRecording);
    }
    // Example: if circular_view through tv_forecast_period, thirteen views, are all found but
    // tv_forecast_period_value is not, id holds R.id.tv_forecast_period_value and the message ends
    // with its package:id/tv_forecast_period_value name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
