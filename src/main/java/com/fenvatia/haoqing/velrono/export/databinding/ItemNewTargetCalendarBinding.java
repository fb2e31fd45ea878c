/*
 * Holds three TextViews from the layout item_new_target_calendar, under a LinearLayout root. Both
 * inflate overloads end in bind. bind finds each child by id and throws NullPointerException
 * naming the first one it cannot find, so a binding is only built when all three exist.
 */
package com.fenvatia.haoqing.velrono.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.export.R;

/**
 * A view binding class for the layout <b>item_new_target_calendar</b>
 */
public final class ItemNewTargetCalendarBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateNum;

  @NonNull
  public final TextView tvDateSub;

  private ItemNewTargetCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDateNum, @NonNull TextView tvDateSub) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDateNum = tvDateNum;
    this.tvDateSub = tvDateSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTargetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTargetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose. The root is added to parent separately, so bind
    // always works on the item view itself.
    View root = inflater.inflate(R.layout.item_new_target_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTargetCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order tv_date, tv_date_num, tv_date_sub. If several are absent, only
    // the first in that order is reported, because the break leaves id holding that value.
    missingId: {
      id = R.ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_num;
      TextView tvDateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_sub;
      TextView tvDateSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSub == null) {
        break missingId;
      }

      // Cast to LinearLayout, so a different root type in the layout throws ClassCastException.
      return new ItemNewTargetCalendarBinding((LinearLayout) rootView, tvDate, tvDateNum,
          tvDateSub);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
