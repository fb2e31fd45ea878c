/*
 * Binds the flip-fold scale title layout: under a ConstraintLayout root it exposes an inner
 * ConstraintLayout, two linear layouts, a PAG view for connect state and three text views. The
 * static inflate pair funnels into bind, which resolves all seven children by id in a fixed order
 * and either returns a fully populated binding or throws naming the first id it could not find.
 * Because every field is final and set only in the private constructor, one binding stays tied to
 * one view tree.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class FragmentFlipFoldScaleTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScaleLayout;

  @NonNull
  public final LinearLayout llSwitchLayout;

  @NonNull
  public final PAGView pagvConnectState;

  @NonNull
  public final TextView tvNewConnectState;

  @NonNull
  public final TextView tvOldConnectState;

  @NonNull
  public final TextView tvScaleName;

  @NonNull
  public final LinearLayout viewPermission;

  private FragmentFlipFoldScaleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScaleLayout, @NonNull LinearLayout llSwitchLayout,
      @NonNull PAGView pagvConnectState, @NonNull TextView tvNewConnectState,
      @NonNull TextView tvOldConnectState, @NonNull TextView tvScaleName,
      @NonNull LinearLayout viewPermission) {
    this.rootView = rootView;
    this.clScaleLayout = clScaleLayout;
    this.llSwitchLayout = llSwitchLayout;
    this.pagvConnectState = pagvConnectState;
    this.tvNewConnectState = tvNewConnectState;
    this.tvOldConnectState = tvOldConnectState;
    this.tvScaleName = tvScaleName;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlipFoldScaleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlipFoldScaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build proper layout params for the root; attaching
    // stays manual so the returned binding wraps the inflated view, not the parent.
    View root = inflater.inflate(R.layout.fragment_flip_fold_scale_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlipFoldScaleTitleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on a break id still holds the id that
      // failed.
      id = R.id.cl_scale_layout;
      ConstraintLayout clScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clScaleLayout == null) {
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

      id = R.id.tv_scale_name;
      TextView tvScaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleName == null) {
        break missingId;
      }

      id = R.id.view_permission;
      LinearLayout viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentFlipFoldScaleTitleBinding((ConstraintLayout) rootView, clScaleLayout,
          llSwitchLayout, pagvConnectState, tvNewConnectState, tvOldConnectState, tvScaleName,
          viewPermission);
    }
    // getResourceName gives a readable name such as package:id/view_permission for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers catching that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
