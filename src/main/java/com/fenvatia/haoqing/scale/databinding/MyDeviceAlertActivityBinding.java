/*
 * Binds the device alert layout, rooted in a LinearLayout, to final fields for its date and time
 * labels, its switch and the layout that holds the alert settings. inflate builds and optionally
 * attaches the tree, then bind looks up the four children in order and throws a
 * NullPointerException naming the first one that is absent.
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

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.CustomerSwitchButton;

public final class MyDeviceAlertActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDate;

  /**
   * Found by the alert_swith id and typed as CustomerSwitchButton, so a view of another type at
   * that id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CustomerSwitchButton alertSwith;

  @NonNull
  public final TextView alertTime;

  @NonNull
  public final RelativeLayout setAlertLayout;

  private MyDeviceAlertActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDate, @NonNull CustomerSwitchButton alertSwith,
      @NonNull TextView alertTime, @NonNull RelativeLayout setAlertLayout) {
    this.rootView = rootView;
    this.alertDate = alertDate;
    this.alertSwith = alertSwith;
    this.alertTime = alertTime;
    this.setAlertLayout = setAlertLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDeviceAlertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceAlertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the view is added exactly once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.my_device_alert_activity, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceAlertActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_date;
      TextView alertDate = ViewBindings.findChildViewById(rootView, id);
      if (alertDate == null) {
        break missingId;
      }

      id = R.id.alert_swith;
      CustomerSwitchButton alertSwith = ViewBindings.findChildViewById(rootView, id);
      if (alertSwith == null) {
        break missingId;
      }

      id = R.id.alert_time;
      TextView alertTime = ViewBindings.findChildViewById(rootView, id);
      if (alertTime == null) {
        break missingId;
      }

      id = R.id.set_alert_layout;
      RelativeLayout setAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (setAlertLayout == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new MyDeviceAlertActivityBinding((LinearLayout) rootView, alertDate, alertSwith,
          alertTime, setAlertLayout);
    }
    // Reached only by a break, with id naming the view that was null; for example, a tree that has
    // alert_date and alert_swith but lacks alert_time reports alert_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
