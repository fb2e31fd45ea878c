/*
 * Wraps the activity_weight_summary_calendar layout, giving typed access to a title view, start
 * and end date labels with an arrow image, a no-weight label, a selection tip, a RecyclerView and
 * an OK button inside its container. inflate creates the tree and hands the root to bind, which
 * finds ten views by id and builds the binding only if every lookup succeeds. One extra field,
 * zalvaDexCalendarParent, is not looked up at all but is the root itself. Field names carry the
 * zalvaDex prefix while the ids they come from use weight_summary, so renaming an id in the layout
 * means editing the matching constant here.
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
import com.fenvatia.scale.ui.view.CustomTitleView;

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

  /**
   * Refers to the same ConstraintLayout that getRoot returns, not to a separate child.
   */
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
    return rootView;
  }

  @NonNull
  public static ActivityZalvaDexCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalvaDexCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is activity_weight_summary_calendar, not a name derived from this class;
    // attachToRoot is false here and attachment is left to the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weight_summary_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalvaDexCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order, from title_view through weight_summary_start_end_date_cl, and
    // the first null leaves the block, so a layout lacking several ids reports only the earliest
    // one in this sequence.
    missingId: {
      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Each lookup assigns the id before calling findViewById, so the value in id always matches
      // the lookup that just failed; the zalvaDex field names pair with weight_summary ids by
      // suffix, e.g. zalvaDexCalendarEndDateTv with weight_summary_calendar_end_date_tv.
      id = R.id.weight_summary_calendar_end_date_tv;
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

      // The container is taken from the root by cast rather than by id, so it can never be
      // reported missing; a root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups run.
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

      // The root is passed twice, as rootView and as zalvaDexCalendarParent, so getRoot and that
      // field return one object.
      return new ActivityZalvaDexCalendarBinding((ConstraintLayout) rootView, titleView,
          zalvaDexCalendarEndDateTv, zalvaDexCalendarNoWeightTv, zalvaDexCalendarOk,
          zalvaDexCalendarParent, zalvaDexCalendarRv, zalvaDexCalendarStartDateTv,
          zalvaDexCalendarStartEndDateArrowImg, zalvaDexOkCl, zalvaDexSelectDateTipsTv,
          zalvaDexStartEndDateCl);
    }
    // getResourceName turns the integer in id into its full resource name, giving a message such
    // as the package, type and weight_summary_calendar_rv when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
