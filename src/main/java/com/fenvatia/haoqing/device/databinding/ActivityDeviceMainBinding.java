/*
 * Binds the device main screen layout and exposes twelve child views, plus a nested binding for
 * the included title layout, as final fields. Both inflate overloads inflate the layout and pass
 * its root to bind. bind resolves each child by id in a fixed order under that root and constructs
 * the object only when all thirteen lookups succeed. The include is wrapped into an
 * ItemMainTitleLayoutBinding in the middle of that sequence, right after its own null check. Any
 * absent child aborts the whole call with a NullPointerException carrying the missing resource
 * name, so each view field of a constructed instance is non-null.
 */
package com.fenvatia.haoqing.device.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityDeviceMainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; all other fields were found beneath it.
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

  /**
   * Not a view but the binding made in bind from the view found under include_layout.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final ImageView ivNoDevice;

  /**
   * Parameters follow the same order as the lookups in bind. Six share the type LinearLayout and
   * four share RecyclerView, so swapping two of the same type would compile yet wire fields to the
   * wrong views.
   */
  private ActivityDeviceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceMainEquipmentBindLayout,
      @NonNull RecyclerView deviceMainEquipmentBindRv, @NonNull LinearLayout deviceMainInfoLayout,
      @NonNull GeneralRoundConstraintLayout deviceMainNoDeviceAddBtn,
      @NonNull LinearLayout deviceMainNoDeviceLayout,
      @NonNull LinearLayout deviceMainRecommendLayout,
      @NonNull RecyclerView deviceMainRecommendRv,
      @NonNull LinearLayout deviceMainScaleBindLayout,
      @NonNull RecyclerView deviceMainScaleBindRv,
      @NonNull LinearLayout deviceMainUsedButNotBindLayout,
      @NonNull RecyclerView deviceMainUsedUnbindRv,
      @NonNull ItemMainTitleLayoutBinding includeLayout, @NonNull ImageView ivNoDevice) {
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
    this.includeLayout = includeLayout;
    this.ivNoDevice = ivNoDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no container, no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself; the manual
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed; only the path that
    // passes every check reaches the constructor call.
    missingId: {
      id = R.id.device_main_equipment_bind_layout;
      LinearLayout deviceMainEquipmentBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainEquipmentBindLayout == null) {
        break missingId;
      }

      id = R.id.device_main_equipment_bind_rv;
      RecyclerView deviceMainEquipmentBindRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainEquipmentBindRv == null) {
        break missingId;
      }

      id = R.id.device_main_info_layout;
      LinearLayout deviceMainInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_main_no_device_add_btn;
      // findChildViewById is generic, so this assignment casts to the declared type; if the layout
      // element under this id is another class, it throws ClassCastException rather than returning
      // null.
      GeneralRoundConstraintLayout deviceMainNoDeviceAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainNoDeviceAddBtn == null) {
        break missingId;
      }

      id = R.id.device_main_no_device_layout;
      LinearLayout deviceMainNoDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainNoDeviceLayout == null) {
        break missingId;
      }

      id = R.id.device_main_recommend_layout;
      LinearLayout deviceMainRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainRecommendLayout == null) {
        break missingId;
      }

      id = R.id.device_main_recommend_rv;
      RecyclerView deviceMainRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainRecommendRv == null) {
        break missingId;
      }

      id = R.id.device_main_scale_bind_layout;
      LinearLayout deviceMainScaleBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainScaleBindLayout == null) {
        break missingId;
      }

      id = R.id.device_main_scale_bind_rv;
      RecyclerView deviceMainScaleBindRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainScaleBindRv == null) {
        break missingId;
      }

      id = R.id.device_main_used_but_not_bind_layout;
      LinearLayout deviceMainUsedButNotBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainUsedButNotBindLayout == null) {
        break missingId;
      }

      id = R.id.device_main_used_unbind_rv;
      RecyclerView deviceMainUsedUnbindRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMainUsedUnbindRv == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Fetched as a plain View because only the nested binding needs it; the null check comes
      // first so a missing include is reported under include_layout.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The wrapping runs before iv_no_device is checked, so the nested bind still runs on a root
      // that then fails at the last lookup and throws.
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      id = R.id.iv_no_device;
      ImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout; the twelve
      // views and the nested binding go in constructor order.
      return new ActivityDeviceMainBinding((ConstraintLayout) rootView,
          deviceMainEquipmentBindLayout, deviceMainEquipmentBindRv, deviceMainInfoLayout,
          deviceMainNoDeviceAddBtn, deviceMainNoDeviceLayout, deviceMainRecommendLayout,
          deviceMainRecommendRv, deviceMainScaleBindLayout, deviceMainScaleBindRv,
          deviceMainUsedButNotBindLayout, deviceMainUsedUnbindRv, binding_includeLayout,
          ivNoDevice);
    }
    // Only the first absent id is named. If device_main_info_layout and iv_no_device are both
    // missing, the message reports device_main_info_layout, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
