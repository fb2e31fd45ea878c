/*
 * Binds the six child views of an item layout: a guideline, two image views, a text view and two
 * plain views. inflate builds the view tree and bind resolves each child by id before constructing
 * the holder, so an instance exists only when every field is non-null. A missing child aborts bind
 * with a NullPointerException naming that id. A root that is not a ConstraintLayout fails at the
 * cast instead.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemIntegralCalendarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view; here it is bound like any other child and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Guideline centerGuideLine;

  @NonNull
  public final ImageView ivIntegralSignCalendar;

  @NonNull
  public final ImageView ivIntegralSignCalendarGift;

  @NonNull
  public final TextView tvIntegralSignCalendarDate;

  @NonNull
  public final View viewNextSignStatus;

  @NonNull
  public final View viewPreviousSignStatus;

  private ItemIntegralCalendarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideLine, @NonNull ImageView ivIntegralSignCalendar,
      @NonNull ImageView ivIntegralSignCalendarGift,
      @NonNull TextView tvIntegralSignCalendarDate, @NonNull View viewNextSignStatus,
      @NonNull View viewPreviousSignStatus) {
    this.rootView = rootView;
    this.centerGuideLine = centerGuideLine;
    this.ivIntegralSignCalendar = ivIntegralSignCalendar;
    this.ivIntegralSignCalendarGift = ivIntegralSignCalendarGift;
    this.tvIntegralSignCalendarDate = tvIntegralSignCalendarDate;
    this.viewNextSignStatus = viewNextSignStatus;
    this.viewPreviousSignStatus = viewPreviousSignStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build layout params for the root; the false flag
    // keeps the returned view as that root.
    View root = inflater.inflate(R.layout.item_integral_calendar_view, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralCalendarViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The six lookups share the single id variable, each overwriting it before searching, so
      // after any break it names exactly the view that was not found.
      id = R.id.center_guide_line;
      Guideline centerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_integral_sign_calendar;
      ImageView ivIntegralSignCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralSignCalendar == null) {
        break missingId;
      }

      id = R.id.iv_integral_sign_calendar_gift;
      ImageView ivIntegralSignCalendarGift = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralSignCalendarGift == null) {
        break missingId;
      }

      id = R.id.tv_integral_sign_calendar_date;
      TextView tvIntegralSignCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralSignCalendarDate == null) {
        break missingId;
      }

      id = R.id.view_next_sign_status;
      View viewNextSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewNextSignStatus == null) {
        break missingId;
      }

      // Last lookup: if only view_previous_sign_status is absent, all five earlier views were
      // found but the holder is still not built.
      id = R.id.view_previous_sign_status;
      View viewPreviousSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviousSignStatus == null) {
        break missingId;
      }

      return new ItemIntegralCalendarViewBinding((ConstraintLayout) rootView, centerGuideLine,
          ivIntegralSignCalendar, ivIntegralSignCalendarGift, tvIntegralSignCalendarDate,
          viewNextSignStatus, viewPreviousSignStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
