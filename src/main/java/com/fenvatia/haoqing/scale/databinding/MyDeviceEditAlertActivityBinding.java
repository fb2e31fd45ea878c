/*
 * Wraps the my_device_edit_alert_activity layout, whose root must be a LinearLayout, and keeps
 * direct references to seven of its child views. Either inflate overload builds the view tree and
 * passes its root to bind, which looks up every required child by id and only then calls the
 * private constructor. Each field is final and set once, so a binding stays tied to the one tree
 * it was bound to. A missing child ends bind with an exception, so no field is ever left null.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.component.AlertNumberScroller;
import com.fenvatia.haoqing.component.AlertNumberScrollerHour;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class MyDeviceEditAlertActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout editAlertCycle;

  @NonNull
  public final TextView editAlertCycleStatus;

  @NonNull
  public final CustomTitleView editAlertCycleTitle;

  /**
   * editAlertHour and editAlertMin have two different scroller classes, so code that reads or sets
   * either value must use the matching type.
   */
  @NonNull
  public final AlertNumberScrollerHour editAlertHour;

  @NonNull
  public final AlertNumberScroller editAlertMin;

  @NonNull
  public final RelativeLayout editAlertRings;

  @NonNull
  public final TextView editAlertRingsStatus;

  private MyDeviceEditAlertActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout editAlertCycle, @NonNull TextView editAlertCycleStatus,
      @NonNull CustomTitleView editAlertCycleTitle, @NonNull AlertNumberScrollerHour editAlertHour,
      @NonNull AlertNumberScroller editAlertMin, @NonNull RelativeLayout editAlertRings,
      @NonNull TextView editAlertRingsStatus) {
    this.rootView = rootView;
    this.editAlertCycle = editAlertCycle;
    this.editAlertCycleStatus = editAlertCycleStatus;
    this.editAlertCycleTitle = editAlertCycleTitle;
    this.editAlertHour = editAlertHour;
    this.editAlertMin = editAlertMin;
    this.editAlertRings = editAlertRings;
    this.editAlertRingsStatus = editAlertRingsStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDeviceEditAlertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root's layout params are not built from any parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceEditAlertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not the parent,
    // because bind casts that root to LinearLayout; attaching happens by hand below.
    View root = inflater.inflate(R.layout.my_device_edit_alert_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceEditAlertActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // Ids are checked in this fixed order, so only the first missing one is reported: with
      // edit_alert_hour and edit_alert_min both absent, the message names edit_alert_hour.
      id = R.id.edit_alert_cycle;
      RelativeLayout editAlertCycle = ViewBindings.findChildViewById(rootView, id);
      if (editAlertCycle == null) {
        break missingId;
      }

      id = R.id.edit_alert_cycle_status;
      TextView editAlertCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (editAlertCycleStatus == null) {
        break missingId;
      }

      id = R.id.edit_alert_cycle_title;
      CustomTitleView editAlertCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (editAlertCycleTitle == null) {
        break missingId;
      }

      id = R.id.edit_alert_hour;
      AlertNumberScrollerHour editAlertHour = ViewBindings.findChildViewById(rootView, id);
      if (editAlertHour == null) {
        break missingId;
      }

      id = R.id.edit_alert_min;
      AlertNumberScroller editAlertMin = ViewBindings.findChildViewById(rootView, id);
      if (editAlertMin == null) {
        break missingId;
      }

      id = R.id.edit_alert_rings;
      RelativeLayout editAlertRings = ViewBindings.findChildViewById(rootView, id);
      if (editAlertRings == null) {
        break missingId;
      }

      id = R.id.edit_alert_rings_status;
      TextView editAlertRingsStatus = ViewBindings.findChildViewById(rootView, id);
      if (editAlertRingsStatus == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new MyDeviceEditAlertActivityBinding((LinearLayout) rootView, editAlertCycle,
          editAlertCycleStatus, editAlertCycleTitle, editAlertHour, editAlertMin, editAlertRings,
          editAlertRingsStatus);
    }
    // getResourceName returns the package:type/entry form, so the message ends in text such as
    // id/edit_alert_rings and not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
