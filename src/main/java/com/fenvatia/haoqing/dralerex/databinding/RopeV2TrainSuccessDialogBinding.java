/*
 * Binds the rope_v2_train_success_dialog layout and exposes its content layout and two image views
 * as final fields. inflate creates the tree and passes its root to bind, which finds the three
 * children by id in order. bind builds the binding only if all three exist and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class RopeV2TrainSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ropeV2TrainSuccessDialogContentLayout;

  @NonNull
  public final ImageView ropeV2TrainSuccessDialogLightImg;

  @NonNull
  public final ImageView ropeV2TrainSuccessDialogTrophyImg;

  private RopeV2TrainSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ropeV2TrainSuccessDialogContentLayout,
      @NonNull ImageView ropeV2TrainSuccessDialogLightImg,
      @NonNull ImageView ropeV2TrainSuccessDialogTrophyImg) {
    this.rootView = rootView;
    this.ropeV2TrainSuccessDialogContentLayout = ropeV2TrainSuccessDialogContentLayout;
    this.ropeV2TrainSuccessDialogLightImg = ropeV2TrainSuccessDialogLightImg;
    this.ropeV2TrainSuccessDialogTrophyImg = ropeV2TrainSuccessDialogTrophyImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeV2TrainSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeV2TrainSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root rather than parent; attaching, when
    // asked, is done by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.rope_v2_train_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeV2TrainSuccessDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported below.
    int id;
    // Lookups run content layout, then light image, then trophy image; if the last two were both
    // absent, only the light image's id would appear in the message.
    missingId: {
      id = R.id.rope_v2_train_success_dialog_content_layout;
      ConstraintLayout ropeV2TrainSuccessDialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropeV2TrainSuccessDialogContentLayout == null) {
        break missingId;
      }

      id = R.id.rope_v2_train_success_dialog_light_img;
      ImageView ropeV2TrainSuccessDialogLightImg = ViewBindings.findChildViewById(rootView, id);
      if (ropeV2TrainSuccessDialogLightImg == null) {
        break missingId;
      }

      id = R.id.rope_v2_train_success_dialog_trophy_img;
      ImageView ropeV2TrainSuccessDialogTrophyImg = ViewBindings.findChildViewById(rootView, id);
      if (ropeV2TrainSuccessDialogTrophyImg == null) {
        break missingId;
      }

      // The root itself is cast rather than found, since findChildViewById searches only its
      // descendants; a root of another type throws ClassCastException here.
      return new RopeV2TrainSuccessDialogBinding((ConstraintLayout) rootView,
          ropeV2TrainSuccessDialogContentLayout, ropeV2TrainSuccessDialogLightImg,
          ropeV2TrainSuccessDialogTrophyImg);
    }
    // getResourceName gives the package-qualified name for the id left over from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
