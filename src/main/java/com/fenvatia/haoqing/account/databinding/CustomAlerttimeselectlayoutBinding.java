/*
 * Maps the custom_alerttimeselectlayout layout onto fields: a CustomSelectTimeView root with three
 * TextViews and a CustomerSwitchButton. inflate creates the view hierarchy and passes its root to
 * bind. bind looks up the four children by id and either returns a binding holding them or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.activity.setting.alert.CustomSelectTimeView;
import com.fenvatia.haoqing.ui.view.CustomerSwitchButton;

public final class CustomAlerttimeselectlayoutBinding implements ViewBinding {
  @NonNull
  private final CustomSelectTimeView rootView;

  @NonNull
  public final TextView alertmorningdesc;

  @NonNull
  public final TextView alertmorningscaledesc;

  @NonNull
  public final TextView setingtime;

  @NonNull
  public final CustomerSwitchButton wiperSwitch1;

  /**
   * Private: instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private CustomAlerttimeselectlayoutBinding(@NonNull CustomSelectTimeView rootView,
      @NonNull TextView alertmorningdesc, @NonNull TextView alertmorningscaledesc,
      @NonNull TextView setingtime, @NonNull CustomerSwitchButton wiperSwitch1) {
    this.rootView = rootView;
    this.alertmorningdesc = alertmorningdesc;
    this.alertmorningscaledesc = alertmorningscaledesc;
    this.setingtime = setingtime;
    this.wiperSwitch1 = wiperSwitch1;
  }

  @Override
  @NonNull
  public CustomSelectTimeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlerttimeselectlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static CustomAlerttimeselectlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_alerttimeselectlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic and infers the target type from the assignment. A child with the
   * right id but a different class therefore fails with ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public static CustomAlerttimeselectlayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.ViewIds.alertmorningdesc;
      TextView alertmorningdesc = ViewBindings.findChildViewById(rootView, id);
      if (alertmorningdesc == null) {
        break missingId;
      }

      id = R.ViewIds.alertmorningscaledesc;
      TextView alertmorningscaledesc = ViewBindings.findChildViewById(rootView, id);
      if (alertmorningscaledesc == null) {
        break missingId;
      }

      id = R.ViewIds.setingtime;
      TextView setingtime = ViewBindings.findChildViewById(rootView, id);
      if (setingtime == null) {
        break missingId;
      }

      id = R.ViewIds.wiperSwitch1;
      CustomerSwitchButton wiperSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (wiperSwitch1 == null) {
        break missingId;
      }

      // The cast to CustomSelectTimeView comes last, after all children were found.
      return new CustomAlerttimeselectlayoutBinding((CustomSelectTimeView) rootView,
          alertmorningdesc, alertmorningscaledesc, setingtime, wiperSwitch1);
    }
    // The message joins a fixed prefix with the full resource name, for example one ending in
    // id/setingtime when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
