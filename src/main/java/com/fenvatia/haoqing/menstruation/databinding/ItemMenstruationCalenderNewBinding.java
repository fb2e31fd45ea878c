/*
 * Binds the item_menstruation_calender_new layout, a LinearLayout root around one
 * MenstruationCalendarViewNew. inflate builds the tree and may attach it, and bind confirms the
 * calendar view exists. The returned instance exposes the calendar view as calendarview and the
 * root through getRoot.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;

public final class ItemMenstruationCalenderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenstruationCalendarViewNew calendarview;

  private ItemMenstruationCalenderNewBinding(@NonNull LinearLayout rootView,
      @NonNull MenstruationCalendarViewNew calendarview) {
    this.rootView = rootView;
    this.calendarview = calendarview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationCalenderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationCalenderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the parent only supplies layout
    // params. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_menstruation_calender_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationCalenderNewBinding bind(@NonNull View rootView) {
    int id = R.ViewIds.calendarview;
    // findChildViewById searches the root's children, so the root itself is never matched for this
    // id.
    MenstruationCalendarViewNew calendarview = ViewBindings.findChildViewById(rootView, id);
    if (calendarview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with a found calendar view, and a root other than LinearLayout fails at this
    // cast.
    return new ItemMenstruationCalenderNewBinding((LinearLayout) rootView, calendarview);
  }
}
