/*
 * Wraps one inflated ems_fragment_child layout and holds a typed reference to each of its required
 * child views, so callers need no lookups of their own. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds every view by ID, fails on the first one that is
 * absent, and passes all of them to the private constructor. The fields and getRoot all point into
 * that single view tree and are fixed once bind returns, so inflating the layout again needs a new
 * binding.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsFragmentChildBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element has to be a
   * LinearLayout at runtime.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar emsBatteryPb;

  @NonNull
  public final ImageView emsDeviceIntervalInfoIndicator;

  @NonNull
  public final LinearLayout emsDeviceModelInfo;

  @NonNull
  public final ImageView emsDeviceModelInfoIndicator;

  @NonNull
  public final ImageView emsDeviceStrengthInfoIndicator;

  @NonNull
  public final ImageView emsDeviceUsettimeInfoIndicator;

  @NonNull
  public final ImageView emsDevicesBodypic;

  @NonNull
  public final TextView emsDevicesConnState;

  @NonNull
  public final RelativeLayout emsDevicesControlLayout;

  @NonNull
  public final TextView emsDevicesControlStartTv;

  @NonNull
  public final ImageView emsDevicesEmssign;

  @NonNull
  public final RelativeLayout emsDevicesInfo;

  @NonNull
  public final TextView emsDevicesIntervalTv;

  @NonNull
  public final TextView emsDevicesModelTv;

  @NonNull
  public final TextView emsDevicesPositionName;

  @NonNull
  public final Button emsDevicesSettingBtn;

  @NonNull
  public final RelativeLayout emsDevicesStopLayout;

  @NonNull
  public final ProgressBar emsDevicesStopPb;

  @NonNull
  public final TextView emsDevicesStrengthTv;

  @NonNull
  public final TextView emsDevicesUsetimeTv;

  @NonNull
  public final TextView emsPermissTv;

  @NonNull
  public final LinearLayout llOpenPermiss;

  /**
   * Private so that bind is the only way in, which means every argument has already passed its
   * null check; the constructor just stores the references.
   */
  private EmsFragmentChildBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar emsBatteryPb, @NonNull ImageView emsDeviceIntervalInfoIndicator,
      @NonNull LinearLayout emsDeviceModelInfo, @NonNull ImageView emsDeviceModelInfoIndicator,
      @NonNull ImageView emsDeviceStrengthInfoIndicator,
      @NonNull ImageView emsDeviceUsettimeInfoIndicator, @NonNull ImageView emsDevicesBodypic,
      @NonNull TextView emsDevicesConnState, @NonNull RelativeLayout emsDevicesControlLayout,
      @NonNull TextView emsDevicesControlStartTv, @NonNull ImageView emsDevicesEmssign,
      @NonNull RelativeLayout emsDevicesInfo, @NonNull TextView emsDevicesIntervalTv,
      @NonNull TextView emsDevicesModelTv, @NonNull TextView emsDevicesPositionName,
      @NonNull Button emsDevicesSettingBtn, @NonNull RelativeLayout emsDevicesStopLayout,
      @NonNull ProgressBar emsDevicesStopPb, @NonNull TextView emsDevicesStrengthTv,
      @NonNull TextView emsDevicesUsetimeTv, @NonNull TextView emsPermissTv,
      @NonNull LinearLayout llOpenPermiss) {
    this.rootView = rootView;
    this.emsBatteryPb = emsBatteryPb;
    this.emsDeviceIntervalInfoIndicator = emsDeviceIntervalInfoIndicator;
    this.emsDeviceModelInfo = emsDeviceModelInfo;
    this.emsDeviceModelInfoIndicator = emsDeviceModelInfoIndicator;
    this.emsDeviceStrengthInfoIndicator = emsDeviceStrengthInfoIndicator;
    this.emsDeviceUsettimeInfoIndicator = emsDeviceUsettimeInfoIndicator;
    this.emsDevicesBodypic = emsDevicesBodypic;
    this.emsDevicesConnState = emsDevicesConnState;
    this.emsDevicesControlLayout = emsDevicesControlLayout;
    this.emsDevicesControlStartTv = emsDevicesControlStartTv;
    this.emsDevicesEmssign = emsDevicesEmssign;
    this.emsDevicesInfo = emsDevicesInfo;
    this.emsDevicesIntervalTv = emsDevicesIntervalTv;
    this.emsDevicesModelTv = emsDevicesModelTv;
    this.emsDevicesPositionName = emsDevicesPositionName;
    this.emsDevicesSettingBtn = emsDevicesSettingBtn;
    this.emsDevicesStopLayout = emsDevicesStopLayout;
    this.emsDevicesStopPb = emsDevicesStopPb;
    this.emsDevicesStrengthTv = emsDevicesStrengthTv;
    this.emsDevicesUsetimeTv = emsDevicesUsetimeTv;
    this.emsPermissTv = emsPermissTv;
    this.llOpenPermiss = llOpenPermiss;
  }

  /**
   * Returns exactly the view passed to bind, narrowed to LinearLayout, so callers get the concrete
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static EmsFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand only when asked. attachToParent true with a null parent fails at addView, so
   * true needs a real parent.
   */
  @NonNull
  public static EmsFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params from it. false keeps
    // inflate returning the layout root rather than the parent.
    View root = inflater.inflate(R.layout.ems_fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root already sits
    // in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the IDs, and findViewById also checks the root
   * itself. A view found under an ID but of the wrong class throws ClassCastException at the
   * assignment instead of taking the null path.
   */
  @NonNull
  public static EmsFragmentChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break straight to the shared error code with id
    // still holding the ID that failed. The checks run in order, so only the first missing view is
    // ever reported.
    missingId: {
      // Example: if the layout lacks ems_devices_conn_state, the seven lookups before it succeed
      // and id is set to that ID. findViewById returns null, the break skips the constructor, and
      // the message ends with a name of the form package:id/ems_devices_conn_state.
      id = R.id.ems_battery_pb;
      ProgressBar emsBatteryPb = rootView.findViewById(id);
      if (emsBatteryPb == null) {
        break missingId;
      }

      id = R.id.ems_device_interval_info_indicator;
      ImageView emsDeviceIntervalInfoIndicator = rootView.findViewById(id);
      if (emsDeviceIntervalInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_device_model_info;
      LinearLayout emsDeviceModelInfo = rootView.findViewById(id);
      if (emsDeviceModelInfo == null) {
        break missingId;
      }

      id = R.id.ems_device_model_info_indicator;
      ImageView emsDeviceModelInfoIndicator = rootView.findViewById(id);
      if (emsDeviceModelInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_device_strength_info_indicator;
      ImageView emsDeviceStrengthInfoIndicator = rootView.findViewById(id);
      if (emsDeviceStrengthInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_device_usettime_info_indicator;
      ImageView emsDeviceUsettimeInfoIndicator = rootView.findViewById(id);
      if (emsDeviceUsettimeInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_devices_bodypic;
      ImageView emsDevicesBodypic = rootView.findViewById(id);
      if (emsDevicesBodypic == null) {
        break missingId;
      }

      id = R.id.ems_devices_conn_state;
      TextView emsDevicesConnState = rootView.findViewById(id);
      if (emsDevicesConnState == null) {
        break missingId;
      }

      id = R.id.ems_devices_control_layout;
      RelativeLayout emsDevicesControlLayout = rootView.findViewById(id);
      if (emsDevicesControlLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_control_start_tv;
      TextView emsDevicesControlStartTv = rootView.findViewById(id);
      if (emsDevicesControlStartTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_emssign;
      ImageView emsDevicesEmssign = rootView.findViewById(id);
      if (emsDevicesEmssign == null) {
        break missingId;
      }

      id = R.id.ems_devices_info;
      RelativeLayout emsDevicesInfo = rootView.findViewById(id);
      if (emsDevicesInfo == null) {
        break missingId;
      }

      id = R.id.ems_devices_interval_tv;
      TextView emsDevicesIntervalTv = rootView.findViewById(id);
      if (emsDevicesIntervalTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_model_tv;
      TextView emsDevicesModelTv = rootView.findViewById(id);
      if (emsDevicesModelTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_position_name;
      TextView emsDevicesPositionName = rootView.findViewById(id);
      if (emsDevicesPositionName == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_btn;
      Button emsDevicesSettingBtn = rootView.findViewById(id);
      if (emsDevicesSettingBtn == null) {
        break missingId;
      }

      id = R.id.ems_devices_stop_layout;
      RelativeLayout emsDevicesStopLayout = rootView.findViewById(id);
      if (emsDevicesStopLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_stop_pb;
      ProgressBar emsDevicesStopPb = rootView.findViewById(id);
      if (emsDevicesStopPb == null) {
        break missingId;
      }

      id = R.id.ems_devices_strength_tv;
      TextView emsDevicesStrengthTv = rootView.findViewById(id);
      if (emsDevicesStrengthTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_usetime_tv;
      TextView emsDevicesUsetimeTv = rootView.findViewById(id);
      if (emsDevicesUsetimeTv == null) {
        break missingId;
      }

      id = R.id.ems_permiss_tv;
      TextView emsPermissTv = rootView.findViewById(id);
      if (emsPermissTv == null) {
        break missingId;
      }

      id = R.id.ll_open_permiss;
      LinearLayout llOpenPermiss = rootView.findViewById(id);
      if (llOpenPermiss == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast last, so a root of another
      // type fails with ClassCastException only after all IDs were found.
      return new EmsFragmentChildBinding((LinearLayout) rootView, emsBatteryPb,
          emsDeviceIntervalInfoIndicator, emsDeviceModelInfo, emsDeviceModelInfoIndicator,
          emsDeviceStrengthInfoIndicator, emsDeviceUsettimeInfoIndicator, emsDevicesBodypic,
          emsDevicesConnState, emsDevicesControlLayout, emsDevicesControlStartTv, emsDevicesEmssign,
          emsDevicesInfo, emsDevicesIntervalTv, emsDevicesModelTv, emsDevicesPositionName,
          emsDevicesSettingBtn, emsDevicesStopLayout, emsDevicesStopPb, emsDevicesStrengthTv,
          emsDevicesUsetimeTv, emsPermissTv, llOpenPermiss);
    }
    // id is the last ID assigned before the break. This local may reuse the label's name because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a layout without a required ID rather than a null argument, and IDs
    // further down the list are left unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
