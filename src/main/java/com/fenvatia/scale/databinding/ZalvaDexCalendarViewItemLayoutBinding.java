/*
 * Wraps weight_summary_calendar_view_item_layout, whose root is a CustomCalendarView. There is no
 * child lookup, so bind only rejects null and casts the root, and both inflate overloads end
 * there.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.zalvadex.calendar.calendarview.CustomCalendarView;

/**
 * The layout root is the CustomCalendarView itself, so rootView and zalvaDexCalendarView are
 * the same object.
 */
public final class ZalvaDexCalendarViewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomCalendarView rootView;

  @NonNull
  public final CustomCalendarView zalvaDexCalendarView;

  private ZalvaDexCalendarViewItemLayoutBinding(@NonNull CustomCalendarView rootView,
      @NonNull CustomCalendarView zalvaDexCalendarView) {
    this.rootView = rootView;
    this.zalvaDexCalendarView = zalvaDexCalendarView;
  }

  @Override
  @NonNull
  public CustomCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalvaDexCalendarViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalvaDexCalendarViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. The view joins parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_summary_calendar_view_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalvaDexCalendarViewItemLayoutBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView, and casting null succeeds, so without this check a null
    // root would become a binding with two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CustomCalendarView throws ClassCastException here.
    CustomCalendarView zalvaDexCalendarView = (CustomCalendarView) rootView;

    return new ZalvaDexCalendarViewItemLayoutBinding((CustomCalendarView) rootView,
        zalvaDexCalendarView);
  }
}
