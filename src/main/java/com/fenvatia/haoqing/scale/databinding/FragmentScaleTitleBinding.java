/*
 * Gives typed, non-null references to the nine child views of the fragment_scale_title layout and
 * to its ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both routes end in bind, which looks up each
 * child by id in a fixed order and builds the instance only when every lookup succeeds. The fields
 * are final and set once in the private constructor, so an instance keeps pointing at the view
 * tree it was bound to.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.measure.view.PremissionTextView;

import org.libpag.PAGView;

public final class FragmentScaleTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScaleLayout;

  @NonNull
  public final ImageView imgScaleSwitch;

  @NonNull
  public final LinearLayout llSwitchLayout;

  /**
   * libpag animation view. This class holds two of them, one found under pagv_connect_state and
   * one under pagv_permission_state.
   */
  @NonNull
  public final PAGView pagvConnectState;

  @NonNull
  public final PAGView pagvPermissionState;

  @NonNull
  public final TextView tvNewConnectState;

  @NonNull
  public final TextView tvOldConnectState;

  /**
   * Custom TextView type from the measure view package. A view of another class under
   * tv_permission raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PremissionTextView tvPermission;

  @NonNull
  public final TextView tvScaleName;

  private FragmentScaleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScaleLayout, @NonNull ImageView imgScaleSwitch,
      @NonNull LinearLayout llSwitchLayout, @NonNull PAGView pagvConnectState,
      @NonNull PAGView pagvPermissionState, @NonNull TextView tvNewConnectState,
      @NonNull TextView tvOldConnectState, @NonNull PremissionTextView tvPermission,
      @NonNull TextView tvScaleName) {
    this.rootView = rootView;
    this.clScaleLayout = clScaleLayout;
    this.imgScaleSwitch = imgScaleSwitch;
    this.llSwitchLayout = llSwitchLayout;
    this.pagvConnectState = pagvConnectState;
    this.pagvPermissionState = pagvPermissionState;
    this.tvNewConnectState = tvNewConnectState;
    this.tvOldConnectState = tvOldConnectState;
    this.tvPermission = tvPermission;
    this.tvScaleName = tvScaleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScaleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is left to addView below, so bind runs
    // on the layout's own root and not on the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_scale_title, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScaleTitleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // The labelled block sends every failed lookup to one error path, and id keeps the last id
    // tried, which is the one reported. If several views are missing, only the first in this order
    // is named; for example, if both img_scale_switch and tv_scale_name are absent, the message
    // names img_scale_switch.
    missingId: {
      id = R.id.cl_scale_layout;
      ConstraintLayout clScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clScaleLayout == null) {
        break missingId;
      }

      id = R.id.img_scale_switch;
      ImageView imgScaleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgScaleSwitch == null) {
        break missingId;
      }

      id = R.id.ll_switch_layout;
      LinearLayout llSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchLayout == null) {
        break missingId;
      }

      id = R.id.pagv_connect_state;
      PAGView pagvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (pagvConnectState == null) {
        break missingId;
      }

      id = R.id.pagv_permission_state;
      PAGView pagvPermissionState = ViewBindings.findChildViewById(rootView, id);
      if (pagvPermissionState == null) {
        break missingId;
      }

      id = R.id.tv_new_connect_state;
      TextView tvNewConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvNewConnectState == null) {
        break missingId;
      }

      id = R.id.tv_old_connect_state;
      TextView tvOldConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvOldConnectState == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      PremissionTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_scale_name;
      TextView tvScaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentScaleTitleBinding((ConstraintLayout) rootView, clScaleLayout,
          imgScaleSwitch, llSwitchLayout, pagvConnectState, pagvPermissionState, tvNewConnectState,
          tvOldConnectState, tvPermission, tvScaleName);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
