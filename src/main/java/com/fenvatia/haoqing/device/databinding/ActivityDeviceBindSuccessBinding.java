/*
 * Wraps the bind-success screen layout and exposes its nine child views as typed final fields. A
 * caller either inflates the layout through one of the inflate overloads or passes an existing
 * root to bind, and both routes end in bind. That method finds every required child by id under
 * the root and only then calls the private constructor. If any child is absent, no instance is
 * made and a NullPointerException names the first missing id, so every field of a constructed
 * binding is non-null.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityDeviceBindSuccessBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; every other field was found under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindSuccessBindLayout;

  @NonNull
  public final TextView bindSuccessBindTv;

  @NonNull
  public final TextView bindSuccessFailTipsTv;

  @NonNull
  public final ImageView bindSuccessImg;

  @NonNull
  public final TextView bindSuccessNotBindTv;

  @NonNull
  public final EditText bindSuccessRenameEt;

  @NonNull
  public final TextView bindSuccessRenameJumpTv;

  @NonNull
  public final ConstraintLayout bindSuccessRenameLayout;

  @NonNull
  public final TextView bindSuccessRenameTv;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded; the
   * references are stored as given, with no further checks.
   */
  private ActivityDeviceBindSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindSuccessBindLayout, @NonNull TextView bindSuccessBindTv,
      @NonNull TextView bindSuccessFailTipsTv, @NonNull ImageView bindSuccessImg,
      @NonNull TextView bindSuccessNotBindTv, @NonNull EditText bindSuccessRenameEt,
      @NonNull TextView bindSuccessRenameJumpTv, @NonNull ConstraintLayout bindSuccessRenameLayout,
      @NonNull TextView bindSuccessRenameTv) {
    this.rootView = rootView;
    this.bindSuccessBindLayout = bindSuccessBindLayout;
    this.bindSuccessBindTv = bindSuccessBindTv;
    this.bindSuccessFailTipsTv = bindSuccessFailTipsTv;
    this.bindSuccessImg = bindSuccessImg;
    this.bindSuccessNotBindTv = bindSuccessNotBindTv;
    this.bindSuccessRenameEt = bindSuccessRenameEt;
    this.bindSuccessRenameJumpTv = bindSuccessRenameJumpTv;
    this.bindSuccessRenameLayout = bindSuccessRenameLayout;
    this.bindSuccessRenameTv = bindSuccessRenameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so parent only supplies the root's layout params. Attaching
    // is done by hand below, which keeps the returned view the layout root rather than the parent.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_device_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below, with id still holding the id that was
    // missing; reaching the return means all nine views were found.
    missingId: {
      id = R.id.bind_success_bind_layout;
      ConstraintLayout bindSuccessBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessBindLayout == null) {
        break missingId;
      }

      id = R.id.bind_success_bind_tv;
      TextView bindSuccessBindTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessBindTv == null) {
        break missingId;
      }

      id = R.id.bind_success_fail_tips_tv;
      TextView bindSuccessFailTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessFailTipsTv == null) {
        break missingId;
      }

      id = R.id.bind_success_img;
      ImageView bindSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessImg == null) {
        break missingId;
      }

      id = R.id.bind_success_not_bind_tv;
      TextView bindSuccessNotBindTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessNotBindTv == null) {
        break missingId;
      }

      id = R.id.bind_success_rename_et;
      EditText bindSuccessRenameEt = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessRenameEt == null) {
        break missingId;
      }

      id = R.id.bind_success_rename_jump_tv;
      TextView bindSuccessRenameJumpTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessRenameJumpTv == null) {
        break missingId;
      }

      id = R.id.bind_success_rename_layout;
      ConstraintLayout bindSuccessRenameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessRenameLayout == null) {
        break missingId;
      }

      id = R.id.bind_success_rename_tv;
      TextView bindSuccessRenameTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSuccessRenameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityDeviceBindSuccessBinding((ConstraintLayout) rootView,
          bindSuccessBindLayout, bindSuccessBindTv, bindSuccessFailTipsTv, bindSuccessImg,
          bindSuccessNotBindTv, bindSuccessRenameEt, bindSuccessRenameJumpTv,
          bindSuccessRenameLayout, bindSuccessRenameTv);
    }
    // Lookups run in field order and stop at the first failure. If both bind_success_img and
    // bind_success_rename_tv are absent, the message names only bind_success_img, so reordering
    // the checks changes which id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
