/*
 * Binds the item_menstruation_calender_new layout, whose single required child is a
 * MenstruationCalendarViewNew held under a LinearLayout root. inflate creates the tree and bind
 * checks for that one child by id. bind then wraps the child together with the root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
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
    // The one-argument form inflates without a parent, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationCalenderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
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
      // With only one lookup, calendarview is the only id the error below can name.
      id = R.id.calendarview;
      MenstruationCalendarViewNew calendarview = rootView.findViewById(id);
      if (calendarview == null) {
        break missingId;
      }

      // The root is cast without a check and must be a LinearLayout.
      return new ItemMenstruationCalenderNewBinding((LinearLayout) rootView, calendarview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
