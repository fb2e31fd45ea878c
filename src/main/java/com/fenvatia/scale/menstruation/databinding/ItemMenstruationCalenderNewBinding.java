/*
 * Binds the item_menstruation_calender_new layout, whose root must be a LinearLayout, to its one
 * required MenstruationCalendarViewNew. inflate creates the views and hands the root to bind,
 * which looks the calendar up by id and fails with a NullPointerException naming the id when it is
 * absent.
 */
package com.fenvatia.scale.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;
import com.fenvatia.scale.R;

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
    // Inflating without attaching returns this layout's root, which bind needs; when
    // attachToParent is true the root is added to parent here instead, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.item_menstruation_calender_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationCalenderNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarview;
      MenstruationCalendarViewNew calendarview = ViewBindings.findChildViewById(rootView, id);
      if (calendarview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root whose type is not LinearLayout,
      // even though the calendar lookup succeeded.
      return new ItemMenstruationCalenderNewBinding((LinearLayout) rootView, calendarview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
