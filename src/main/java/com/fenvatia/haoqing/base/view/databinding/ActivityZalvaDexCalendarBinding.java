/*
 * Binds the views of a calendar screen inflated from activity_weight_summary_calendar. The screen
 * holds a title bar, start and end date texts with an arrow between them, a RecyclerView, a
 * no-weight message, a selection hint, and an OK button inside its own container. inflate builds
 * the view tree and passes it to bind. bind looks up each required child by ID and throws with the
 * missing ID's resource name if any child is absent. The resulting object exposes each child as a
 * final field, so callers do not repeat the lookups.
 */
package com.fenvatia.haoqing.base.view.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * The root ConstraintLayout is held twice, privately as rootView and publicly as
 * zalvaDexCalendarParent; bind casts the root itself into both instead of searching for it.
 */
public final class ActivityZalvaDexCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final AppCompatTextView zalvaDexCalendarEndDateTv;

  @NonNull
  public final AppCompatTextView zalvaDexCalendarNoWeightTv;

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
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private ActivityZalvaDexCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleView titleView, @NonNull AppCompatTextView zalvaDexCalendarEndDateTv,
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
    this.titleView = titleView;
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
    // Returns the root ConstraintLayout that callers place into the view hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityZalvaDexCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalvaDexCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done below
    // instead, so that this method still returns the binding.
    View root = inflater.inflate(R.layout.activity_weight_summary_calendar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalvaDexCalendarBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Each step assigns id before searching, so after a break id still holds the ID that failed;
      // for example, if the RecyclerView is missing, id equals R.id.weight_summary_calendar_rv.
      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_end_date_tv;
      AppCompatTextView zalvaDexCalendarEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexCalendarEndDateTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_no_weight_tv;
      AppCompatTextView zalvaDexCalendarNoWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexCalendarNoWeightTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_ok;
      AppCompatButton zalvaDexCalendarOk = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexCalendarOk == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout zalvaDexCalendarParent = (ConstraintLayout) rootView;

      id = R.id.weight_summary_calendar_rv;
      RecyclerView zalvaDexCalendarRv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexCalendarRv == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_start_date_tv;
      AppCompatTextView zalvaDexCalendarStartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexCalendarStartDateTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_calendar_start_end_date_arrow_img;
      AppCompatImageView zalvaDexCalendarStartEndDateArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexCalendarStartEndDateArrowImg == null) {
        break missingId;
      }

      id = R.id.weight_summary_ok_cl;
      ConstraintLayout zalvaDexOkCl = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexOkCl == null) {
        break missingId;
      }

      id = R.id.weight_summary_select_date_tips_tv;
      AppCompatTextView zalvaDexSelectDateTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexSelectDateTipsTv == null) {
        break missingId;
      }

      id = R.id.weight_summary_start_end_date_cl;
      ConstraintLayout zalvaDexStartEndDateCl = ViewBindings.findChildViewById(rootView, id);
      if (zalvaDexStartEndDateCl == null) {
        break missingId;
      }

      // This is the same object already stored as zalvaDexCalendarParent.
      return new ActivityZalvaDexCalendarBinding((ConstraintLayout) rootView, titleView,
          zalvaDexCalendarEndDateTv, zalvaDexCalendarNoWeightTv, zalvaDexCalendarOk,
          zalvaDexCalendarParent, zalvaDexCalendarRv, zalvaDexCalendarStartDateTv,
          zalvaDexCalendarStartEndDateArrowImg, zalvaDexOkCl,
          zalvaDexSelectDateTipsTv, zalvaDexStartEndDateCl);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full textual
    // name, so the exception says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that does not match this binding fails at bind time rather than
    // later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
