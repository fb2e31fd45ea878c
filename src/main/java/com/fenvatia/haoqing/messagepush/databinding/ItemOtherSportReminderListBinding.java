/*
 * Binds one row of the other-sport reminder list. inflate creates the row from its layout
 * resource, optionally attaches it to a parent, and then bind finds the switch and the two text
 * views by id and wraps them with the root. Any absent child aborts binding with an exception that
 * names the missing id, so the fields are never null once the object is constructed.
 */
package com.fenvatia.haoqing.messagepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.messagepush.R;

public final class ItemOtherSportReminderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchSportReminder;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  private ItemOtherSportReminderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchSportReminder, @NonNull TextView tvDes, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.switchSportReminder = switchSportReminder;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherSportReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherSportReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout parameters. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_other_sport_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherSportReminderListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order switch_sport_reminder, tv_des, tv_time. id always holds the one
    // last tried, so a break leaves the failing id for the message below.
    missingId: {
      id = R.ViewIds.switch_sport_reminder;
      Switch switchSportReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchSportReminder == null) {
        break missingId;
      }

      id = R.ViewIds.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemOtherSportReminderListBinding((ConstraintLayout) rootView, switchSportReminder,
          tvDes, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
