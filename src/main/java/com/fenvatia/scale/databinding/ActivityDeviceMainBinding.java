/*
 * Binds the activity_device_main layout and its twelve required child views: six LinearLayout
 * containers, four RecyclerView lists, one GeneralRoundConstraintLayout and one ImageView. Each
 * inflate overload inflates the layout and passes its root to bind. bind fetches the twelve views
 * in a fixed order and throws at the first one absent; otherwise it builds the binding through the
 * private constructor. Callers then reach each list and container through the public fields and
 * the screen's top view through getRoot().
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityDeviceMainBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, narrowing the View type that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deviceMainEquipmentBindLayout;

  @NonNull
  public final RecyclerView deviceMainEquipmentBindRv;

  @NonNull
  public final LinearLayout deviceMainInfoLayout;

  @NonNull
  public final GeneralRoundConstraintLayout deviceMainNoDeviceAddBtn;

  @NonNull
  public final LinearLayout deviceMainNoDeviceLayout;

  @NonNull
  public final LinearLayout deviceMainRecommendLayout;

  @NonNull
  public final RecyclerView deviceMainRecommendRv;

  @NonNull
  public final LinearLayout deviceMainScaleBindLayout;

  @NonNull
  public final RecyclerView deviceMainScaleBindRv;

  @NonNull
  public final LinearLayout deviceMainUsedButNotBindLayout;

  @NonNull
  public final RecyclerView deviceMainUsedUnbindRv;

  @NonNull
  public final ImageView ivNoDevice;

  private ActivityDeviceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceMainEquipmentBindLayout,
      @NonNull RecyclerView deviceMainEquipmentBindRv,
      @NonNull LinearLayout deviceMainInfoLayout,
      @NonNull GeneralRoundConstraintLayout deviceMainNoDeviceAddBtn,
      @NonNull LinearLayout deviceMainNoDeviceLayout,
      @NonNull LinearLayout deviceMainRecommendLayout,
      @NonNull RecyclerView deviceMainRecommendRv,
      @NonNull LinearLayout deviceMainScaleBindLayout,
      @NonNull RecyclerView deviceMainScaleBindRv,
      @NonNull LinearLayout deviceMainUsedButNotBindLayout,
      @NonNull RecyclerView deviceMainUsedUnbindRv, @NonNull ImageView ivNoDevice) {
    this.rootView = rootView;
    this.deviceMainEquipmentBindLayout = deviceMainEquipmentBindLayout;
    this.deviceMainEquipmentBindRv = deviceMainEquipmentBindRv;
    this.deviceMainInfoLayout = deviceMainInfoLayout;
    this.deviceMainNoDeviceAddBtn = deviceMainNoDeviceAddBtn;
    this.deviceMainNoDeviceLayout = deviceMainNoDeviceLayout;
    this.deviceMainRecommendLayout = deviceMainRecommendLayout;
    this.deviceMainRecommendRv = deviceMainRecommendRv;
    this.deviceMainScaleBindLayout = deviceMainScaleBindLayout;
    this.deviceMainScaleBindRv = deviceMainScaleBindRv;
    this.deviceMainUsedButNotBindLayout = deviceMainUsedButNotBindLayout;
    this.deviceMainUsedUnbindRv = deviceMainUsedUnbindRv;
    this.ivNoDevice = ivNoDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes yield no layout params until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only builds layout params during inflation; attaching happens
    // through addView, and a true attachToParent with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_device_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block past the return, leaving id set to the ID
    // that failed. Example: if device_main_recommend_rv is absent, the first six lookups succeed,
    // id becomes R.id.device_main_recommend_rv, the seventh lookup returns null, and the exception
    // below names that ID.
    missingId: {
      id = R.id.device_main_equipment_bind_layout;
      LinearLayout deviceMainEquipmentBindLayout = rootView.findViewById(id);
      if (deviceMainEquipmentBindLayout == null) {
        break missingId;
      }

      id = R.id.device_main_equipment_bind_rv;
      RecyclerView deviceMainEquipmentBindRv = rootView.findViewById(id);
      if (deviceMainEquipmentBindRv == null) {
        break missingId;
      }

      id = R.id.device_main_info_layout;
      LinearLayout deviceMainInfoLayout = rootView.findViewById(id);
      if (deviceMainInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_main_no_device_add_btn;
      // findViewById is generic, so this assignment casts the found view to
      // GeneralRoundConstraintLayout. A view of another class under this ID throws a
      // ClassCastException instead of reaching the null check; the same holds for every typed
      // lookup here.
      GeneralRoundConstraintLayout deviceMainNoDeviceAddBtn = rootView.findViewById(id);
      if (deviceMainNoDeviceAddBtn == null) {
        break missingId;
      }

      id = R.id.device_main_no_device_layout;
      LinearLayout deviceMainNoDeviceLayout = rootView.findViewById(id);
      if (deviceMainNoDeviceLayout == null) {
        break missingId;
      }

      id = R.id.device_main_recommend_layout;
      LinearLayout deviceMainRecommendLayout = rootView.findViewById(id);
      if (deviceMainRecommendLayout == null) {
        break missingId;
      }

      id = R.id.device_main_recommend_rv;
      RecyclerView deviceMainRecommendRv = rootView.findViewById(id);
      if (deviceMainRecommendRv == null) {
        break missingId;
      }

      id = R.id.device_main_scale_bind_layout;
      LinearLayout deviceMainScaleBindLayout = rootView.findViewById(id);
      if (deviceMainScaleBindLayout == null) {
        break missingId;
      }

      id = R.id.device_main_scale_bind_rv;
      RecyclerView deviceMainScaleBindRv = rootView.findViewById(id);
      if (deviceMainScaleBindRv == null) {
        break missingId;
      }

      id = R.id.device_main_used_but_not_bind_layout;
      LinearLayout deviceMainUsedButNotBindLayout = rootView.findViewById(id);
      if (deviceMainUsedButNotBindLayout == null) {
        break missingId;
      }

      id = R.id.device_main_used_unbind_rv;
      RecyclerView deviceMainUsedUnbindRv = rootView.findViewById(id);
      if (deviceMainUsedUnbindRv == null) {
        break missingId;
      }

      id = R.id.iv_no_device;
      ImageView ivNoDevice = rootView.findViewById(id);
      if (ivNoDevice == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root passed in must itself be a ConstraintLayout, or
      // this cast throws a ClassCastException.
      return new ActivityDeviceMainBinding((ConstraintLayout) rootView,
          deviceMainEquipmentBindLayout, deviceMainEquipmentBindRv, deviceMainInfoLayout,
          deviceMainNoDeviceAddBtn, deviceMainNoDeviceLayout, deviceMainRecommendLayout,
          deviceMainRecommendRv, deviceMainScaleBindLayout, deviceMainScaleBindRv,
          deviceMainUsedButNotBindLayout, deviceMainUsedUnbindRv, ivNoDevice);
    }
    // getResourceName gives the package:type/entry name of the failed ID, so the message names the
    // view, and the caller gets no partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
