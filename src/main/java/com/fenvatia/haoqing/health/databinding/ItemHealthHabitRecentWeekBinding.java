/*
 * Binds the item_health_habit_recent_week layout: inflate produces the view, and bind collects its
 * LinearLayout root and three children into final fields. bind checks ll_content, tv_days_num and
 * tv_week_name in that order and throws a NullPointerException naming the first one not found, so
 * no instance exists with a null field.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    // Here the parent only supplies LayoutParams. Attaching is done by addView so that the
    // returned root is the item itself, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_health_habit_recent_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHabitRecentWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_days_num is absent, the break leaves id at R.id.tv_days_num, and the message after
      // the block names that entry.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_days_num;
      TextView tvDaysNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysNum == null) {
        break missingId;
      }

      id = R.id.tv_week_name;
      TextView tvWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemHealthHabitRecentWeekBinding((LinearLayout) rootView, llContent, tvDaysNum,
          tvWeekName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
