/*
 * Binds the item_health_habit_recent_week layout, a LinearLayout root holding three required
 * children, to typed final fields. inflate creates the views and calls bind. bind looks up
 * ll_content, tv_days_num and tv_week_name in that order and throws on the first that is absent,
 * so a returned binding never has a null field.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemHealthHabitRecentWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDaysNum;

  @NonNull
  public final TextView tvWeekName;

  private ItemHealthHabitRecentWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvDaysNum, @NonNull TextView tvWeekName) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvDaysNum = tvDaysNum;
    this.tvWeekName = tvWeekName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthHabitRecentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthHabitRecentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation; attaching happens below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_health_habit_recent_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHabitRecentWeekBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if only tv_week_name is absent, the first two lookups succeed and the break leaves
    // id as R.id.tv_week_name for the message.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_days_num;
      TextView tvDaysNum = rootView.findViewById(id);
      if (tvDaysNum == null) {
        break missingId;
      }

      id = R.id.tv_week_name;
      TextView tvWeekName = rootView.findViewById(id);
      if (tvWeekName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the layout's top view is
      // another class.
      return new ItemHealthHabitRecentWeekBinding((LinearLayout) rootView, llContent, tvDaysNum,
          tvWeekName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
