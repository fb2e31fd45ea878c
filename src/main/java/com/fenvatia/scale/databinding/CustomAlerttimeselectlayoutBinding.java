/*
 * Binds three text views and a switch of the custom_alerttimeselectlayout layout, whose root must
 * be a CustomSelectTimeView. The inflate overloads inflate without attaching, add the root to a
 * parent only on request, and pass it to bind. bind resolves all four children in a fixed order,
 * builds the binding only if every one is present, and otherwise throws naming the first absent
 * id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.setting.alert.CustomSelectTimeView;
import com.fenvatia.scale.ui.view.CustomerSwitchButton;

/**
 * 闹钟选择时间
 */
public final class CustomAlerttimeselectlayoutBinding implements ViewBinding {
  /**
   * The bound root, typed to the custom view that getRoot returns.
   */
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
    // Shortcut with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlerttimeselectlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout root comes back for bind. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.custom_alerttimeselectlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlerttimeselectlayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Order matters only for reporting: alertmorningdesc is checked first, so it is named when
    // several views are absent.
    missingId: {
      id = R.id.alertmorningdesc;
      TextView alertmorningdesc = rootView.findViewById(id);
      if (alertmorningdesc == null) {
        break missingId;
      }

      id = R.id.alertmorningscaledesc;
      TextView alertmorningscaledesc = rootView.findViewById(id);
      if (alertmorningscaledesc == null) {
        break missingId;
      }

      id = R.id.setingtime;
      TextView setingtime = rootView.findViewById(id);
      if (setingtime == null) {
        break missingId;
      }

      // A view with this id that is not a CustomerSwitchButton throws ClassCastException through
      // the implicit generic cast instead of the missing-view path.
      id = R.id.wiperSwitch1;
      CustomerSwitchButton wiperSwitch1 = rootView.findViewById(id);
      if (wiperSwitch1 == null) {
        break missingId;
      }

      // The root cast requires a CustomSelectTimeView. Any other root class throws after all four
      // children were found.
      return new CustomAlerttimeselectlayoutBinding((CustomSelectTimeView) rootView,
          alertmorningdesc, alertmorningscaledesc, setingtime, wiperSwitch1);
    }
    // id holds the failed lookup's id, which getResourceName expands into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
