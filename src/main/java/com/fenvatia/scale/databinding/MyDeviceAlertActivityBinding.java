/*
 * Binds the four required children of my_device_alert_activity to typed final fields, with a
 * LinearLayout root returned by getRoot. Both inflate overloads end in bind. bind finds each child
 * by ID in a fixed order, then either builds the binding or throws an exception naming the first
 * ID it could not find.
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
import com.fenvatia.scale.ui.view.CustomerSwitchButton;

public final class MyDeviceAlertActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDate;

  /**
   * Typed as CustomerSwitchButton, so the view under alert_swith must be of that class or the cast
   * in bind fails.
   */
  @NonNull
  public final CustomerSwitchButton alertSwith;

  @NonNull
  public final TextView alertTime;

  @NonNull
  public final RelativeLayout setAlertLayout;

  private MyDeviceAlertActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView alertDate,
      @NonNull CustomerSwitchButton alertSwith, @NonNull TextView alertTime,
      @NonNull RelativeLayout setAlertLayout) {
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
    // Inflates with attach set to false so the root, not the parent, comes back; a non-null parent
    // still provides layout params. When attaching is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.my_device_alert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceAlertActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and id then still holds that view's ID for the
    // message.
    missingId: {
      id = R.id.alert_date;
      TextView alertDate = (TextView) rootView.findViewById(id);
      if (alertDate == null) {
        break missingId;
      }

      id = R.id.alert_swith;
      CustomerSwitchButton alertSwith = (CustomerSwitchButton) rootView.findViewById(id);
      if (alertSwith == null) {
        break missingId;
      }

      id = R.id.alert_time;
      TextView alertTime = (TextView) rootView.findViewById(id);
      if (alertTime == null) {
        break missingId;
      }

      id = R.id.set_alert_layout;
      RelativeLayout setAlertLayout = (RelativeLayout) rootView.findViewById(id);
      if (setAlertLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root other than a LinearLayout throws
      // ClassCastException instead of returning.
      return new MyDeviceAlertActivityBinding((LinearLayout) rootView, alertDate, alertSwith,
          alertTime, setAlertLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
