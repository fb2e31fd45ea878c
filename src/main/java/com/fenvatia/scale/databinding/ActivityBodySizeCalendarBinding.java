/*
 * Binds the body-size calendar layout, exposing a list, date labels, an OK button and their
 * containers from a ConstraintLayout root. Both inflate overloads inflate the layout and call
 * bind. bind runs nine lookups by id, takes one field straight from the root, and throws a
 * NullPointerException naming the first id not found. Each looked-up view's id begins with
 * weight_summary rather than matching its field name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binds R.layout.activity_body_size_calendar. zalvaDexCalendarParent is the same object as
 * rootView, because bind takes it from the root instead of searching for it. Every other field
 * comes from a lookup and is non-null.
 */
public final class ActivityBodySizeCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView zalvaDexCalendarEndDateTv;

  @NonNull
  public final AppCompatTextView zalvaDexCalendarNoWeightTv;

  /**
   * The view under R.id.weight_summary_calendar_ok must be an AppCompatButton or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatButton zalvaDexCalendarOk;

  @NonNull
  public final ConstraintLayout zalvaDexCalendarParent;

  @NonNull
  public final RecyclerView zalvaDexCalendarRv;

  @NonNull
  public final AppCompatTextView zalvaDexCalendarStartDateTv;

  @NonNull
  public final AppCompatImageView zalvaDexCalendarStartEndDateArrowImg;

  @NonNull
  public final ConstraintLayout zalvaDexOkCl;

  @NonNull
  public final AppCompatTextView zalvaDexSelectDateTipsTv;

  @NonNull
  public final ConstraintLayout zalvaDexStartEndDateCl;

  /**
   * The argument order must match the call in bind exactly, because adjacent parameters share
   * types, such as the first two AppCompatTextViews, and a swap would still compile.
   */
  private ActivityBodySizeCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView zalvaDexCalendarEndDateTv,
      @NonNull AppCompatTextView zalvaDexCalendarNoWeightTv,
      @NonNull AppCompatButton zalvaDexCalendarOk,
      @NonNull ConstraintLayout zalvaDexCalendarParent,
      @NonNull RecyclerView zalvaDexCalendarRv,
      @NonNull AppCompatTextView zalvaDexCalendarStartDateTv,
      @NonNull AppCompatImageView zalvaDexCalendarStartEndDateArrowImg,
      @NonNull ConstraintLayout zalvaDexOkCl,
      @NonNull AppCompatTextView zalvaDexSelectDateTipsTv,
      @NonNull ConstraintLayout zalvaDexStartEndDateCl) {
    this.rootView = rootView;
    this.zalvaDexCalendarEndDateTv = zalvaDexCalendarEndDateTv;
    this.zalvaDexCalendarNoWeightTv = zalvaDexCalendarNoWeightTv;
    this.zalvaDexCalendarOk = zalvaDexCalendarOk;
    this.zalvaDexCalendarParent = zalvaDexCalendarParent;
    this.zalvaDexCalendarRv = zalvaDexCalendarRv;
    this.zalvaDexCalendarStartDateTv = zalvaDexCalendarStartDateTv;
    this.zalvaDexCalendarStartEndDateArrowImg = zalvaDexCalendarStartEndDateArrowImg;
    this.zalvaDexOkCl = zalvaDexOkCl;
    this.zalvaDexSelectDateTipsTv = zalvaDexSelectDateTipsTv;
    this.zalvaDexStartEndDateCl = zalvaDexStartEndDateCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodySizeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodySizeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching it, so bind receives the layout's ConstraintLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_body_size_calendar, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, and the first id not found is reported.
   * zalvaDexCalendarParent is never reported missing, because it needs no lookup.
   */
  @NonNull
  public static ActivityBodySizeCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.weight_summary_calendar_end_date_tv;
      // findViewById is generic, so the cast to AppCompatTextView happens at this assignment. A
      // view of another class under this id throws ClassCastException instead of breaking out of
      // the block.
      AppCompatTextView zalvaDexCalendarEndDateTv = rootView.findViewById(id);
      if (zalvaDexCalendarEndDateTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_no_weight_tv;
      AppCompatTextView zalvaDexCalendarNoWeightTv = rootView.findViewById(id);
      if (zalvaDexCalendarNoWeightTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_ok;
      AppCompatButton zalvaDexCalendarOk = rootView.findViewById(id);
      if (zalvaDexCalendarOk == null) {
        break missingId;
      }

      // With no null check, a root that is not a ConstraintLayout throws ClassCastException right
      // here. This happens only after the first three lookups have passed.
      ConstraintLayout zalvaDexCalendarParent = (ConstraintLayout) rootView;

      id = R.id.weight_summary_calendar_rv;
      RecyclerView zalvaDexCalendarRv = rootView.findViewById(id);
      if (zalvaDexCalendarRv == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_start_date_tv;
      AppCompatTextView zalvaDexCalendarStartDateTv = rootView.findViewById(id);
      if (zalvaDexCalendarStartDateTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_start_end_date_arrow_img;
      AppCompatImageView zalvaDexCalendarStartEndDateArrowImg = rootView.findViewById(id);
      if (zalvaDexCalendarStartEndDateArrowImg == null) {
        break missingId;
      }

      id = R.id.weight_summary_ok_cl;
      ConstraintLayout zalvaDexOkCl = rootView.findViewById(id);
      if (zalvaDexOkCl == null) {
        break missingId;
      }

      id = R.id.weight_summary_select_date_tips_tv;
      AppCompatTextView zalvaDexSelectDateTipsTv = rootView.findViewById(id);
      if (zalvaDexSelectDateTipsTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_start_end_date_cl;
      ConstraintLayout zalvaDexStartEndDateCl = rootView.findViewById(id);
      if (zalvaDexStartEndDateCl == null) {
        break missingId;
      }

      // This cast yields the same object already stored as zalvaDexCalendarParent, so the
      // root is held in two fields.
      return new ActivityBodySizeCalendarBinding((ConstraintLayout) rootView,
          zalvaDexCalendarEndDateTv, zalvaDexCalendarNoWeightTv, zalvaDexCalendarOk,
          zalvaDexCalendarParent, zalvaDexCalendarRv, zalvaDexCalendarStartDateTv,
          zalvaDexCalendarStartEndDateArrowImg, zalvaDexOkCl, zalvaDexSelectDateTipsTv,
          zalvaDexStartEndDateCl);
    }
    // Example: if only R.id.weight_summary_ok_cl is absent, six lookups and the root cast succeed,
    // and the message carries the resource name of weight_summary_ok_cl. The last two ids are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so no caller ever holds a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
