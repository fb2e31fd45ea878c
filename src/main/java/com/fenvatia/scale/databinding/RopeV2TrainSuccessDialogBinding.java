/*
 * Wraps the root view of R.layout.rope_v2_train_success_dialog and holds typed references to its
 * content layout and two images, so callers need no findViewById calls of their own. Both inflate
 * overloads end in bind, the only place an instance is built, and bind can also be used alone on a
 * view inflated elsewhere. All fields are final and set once, so a binding stays tied to the view
 * tree it was made from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class RopeV2TrainSuccessDialogBinding implements ViewBinding {
  /**
   * The layout's outer view, handed out by getRoot, for example to set as a dialog's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ropeV2TrainSuccessDialogContentLayout;

  @NonNull
  public final ImageView ropeV2TrainSuccessDialogLightImg;

  @NonNull
  public final ImageView ropeV2TrainSuccessDialogTrophyImg;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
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
    // Inflating with attach false makes the call return the layout's own root rather than parent,
    // which bind needs, while parent still supplies layout params; addView below then attaches it,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rope_v2_train_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeV2TrainSuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block, skips the return and falls through to
    // the throw.
    missingId: {
      id = R.id.rope_v2_train_success_dialog_content_layout;
      ConstraintLayout ropeV2TrainSuccessDialogContentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (ropeV2TrainSuccessDialogContentLayout == null) {
        break missingId;
      }

      id = R.id.rope_v2_train_success_dialog_light_img;
      ImageView ropeV2TrainSuccessDialogLightImg = (ImageView) rootView.findViewById(id);
      if (ropeV2TrainSuccessDialogLightImg == null) {
        break missingId;
      }

      id = R.id.rope_v2_train_success_dialog_trophy_img;
      ImageView ropeV2TrainSuccessDialogTrophyImg = (ImageView) rootView.findViewById(id);
      if (ropeV2TrainSuccessDialogTrophyImg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise this
      // throws ClassCastException.
      return new RopeV2TrainSuccessDialogBinding((ConstraintLayout) rootView,
          ropeV2TrainSuccessDialogContentLayout, ropeV2TrainSuccessDialogLightImg,
          ropeV2TrainSuccessDialogTrophyImg);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
