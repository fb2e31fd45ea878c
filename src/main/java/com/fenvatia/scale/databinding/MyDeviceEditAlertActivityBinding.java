/*
 * Binds the seven required views of my_device_edit_alert_activity to typed final fields behind a
 * LinearLayout root: two number scrollers, a title view, and two row layouts with their status
 * texts. The inflate overloads build the tree and pass it to bind. bind resolves the IDs in
 * declaration order and casts each one. It then either returns a complete binding through the
 * private constructor or throws an exception naming the first ID not found. All fields are final,
 * so a binding keeps pointing at the views of the one tree it was built from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.AlertNumberScroller;
import com.fenvatia.haoqing.component.AlertNumberScrollerHour;
import com.fenvatia.scale.ui.view.CustomTitleView;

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
   * The hour and minute fields use two different scroller classes; bind casts each to its declared
   * class, so a layout that swaps them fails with ClassCastException.
   */
  @NonNull
  public final AlertNumberScrollerHour editAlertHour;

  @NonNull
  public final AlertNumberScroller editAlertMin;

  @NonNull
  public final RelativeLayout editAlertRings;

  @NonNull
  public final TextView editAlertRingsStatus;

  /**
   * Private: only bind creates instances, after every argument has passed its null check.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceEditAlertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by hand after inflation so bind always gets the inflated root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.my_device_edit_alert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceEditAlertActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once a break leaves the block, it identifies the view
    // that was missing.
    int id;
    // Any null lookup jumps past the return to the exception code; the seven checks run in field
    // order, so the first missing one in that order is reported.
    missingId: {
      id = R.id.edit_alert_cycle;
      RelativeLayout editAlertCycle = (RelativeLayout) rootView.findViewById(id);
      if (editAlertCycle == null) {
        break missingId;
      }

      id = R.id.edit_alert_cycle_status;
      TextView editAlertCycleStatus = (TextView) rootView.findViewById(id);
      if (editAlertCycleStatus == null) {
        break missingId;
      }

      id = R.id.edit_alert_cycle_title;
      CustomTitleView editAlertCycleTitle = (CustomTitleView) rootView.findViewById(id);
      if (editAlertCycleTitle == null) {
        break missingId;
      }

      id = R.id.edit_alert_hour;
      AlertNumberScrollerHour editAlertHour = (AlertNumberScrollerHour) rootView.findViewById(id);
      if (editAlertHour == null) {
        break missingId;
      }

      id = R.id.edit_alert_min;
      AlertNumberScroller editAlertMin = (AlertNumberScroller) rootView.findViewById(id);
      if (editAlertMin == null) {
        break missingId;
      }

      id = R.id.edit_alert_rings;
      RelativeLayout editAlertRings = (RelativeLayout) rootView.findViewById(id);
      if (editAlertRings == null) {
        break missingId;
      }

      id = R.id.edit_alert_rings_status;
      TextView editAlertRingsStatus = (TextView) rootView.findViewById(id);
      if (editAlertRingsStatus == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view; the root cast here requires the layout's
      // root element to be a LinearLayout.
      return new MyDeviceEditAlertActivityBinding((LinearLayout) rootView, editAlertCycle,
          editAlertCycleStatus, editAlertCycleTitle, editAlertHour, editAlertMin, editAlertRings,
          editAlertRingsStatus);
    }
    // Converts the ID that failed into its full resource name so the exception text shows which
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
