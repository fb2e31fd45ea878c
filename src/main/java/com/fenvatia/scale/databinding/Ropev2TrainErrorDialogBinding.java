/*
 * Binds the error dialog's layout: inflate builds the tree from dralerex_train_error_dialog and
 * passes it to bind, which looks up four child views by ID and throws with the resource name of
 * the first absent one. The root ConstraintLayout is exposed twice, as getRoot and as
 * trainErrorDialogLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds typed references to the views of the dralerex_train_error_dialog layout, whose root is a
 * ConstraintLayout. All fields are non-null after bind succeeds.
 */
public final class Ropev2TrainErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView trainErrorDialogBtnTv;

  @NonNull
  public final ImageView trainErrorDialogImg;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout trainErrorDialogLayout;

  @NonNull
  public final TextView trainErrorDialogMsgTv;

  @NonNull
  public final TextView trainErrorDialogTitleTv;

  private Ropev2TrainErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView trainErrorDialogBtnTv, @NonNull ImageView trainErrorDialogImg,
      @NonNull ConstraintLayout trainErrorDialogLayout, @NonNull TextView trainErrorDialogMsgTv,
      @NonNull TextView trainErrorDialogTitleTv) {
    this.rootView = rootView;
    this.trainErrorDialogBtnTv = trainErrorDialogBtnTv;
    this.trainErrorDialogImg = trainErrorDialogImg;
    this.trainErrorDialogLayout = trainErrorDialogLayout;
    this.trainErrorDialogMsgTv = trainErrorDialogMsgTv;
    this.trainErrorDialogTitleTv = trainErrorDialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2TrainErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2TrainErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens below so the
    // binding's root is the inflated view.
    View root = inflater.inflate(R.layout.dralerex_train_error_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2TrainErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks to the throw after this block; the return inside is reached only
    // when all four lookups succeed.
    missingId: {
      id = R.id.train_error_dialog_btn_tv;
      TextView trainErrorDialogBtnTv = (TextView) rootView.findViewById(id);
      if (trainErrorDialogBtnTv == null) {
        break missingId;
      }

      id = R.id.train_error_dialog_img;
      ImageView trainErrorDialogImg = (ImageView) rootView.findViewById(id);
      if (trainErrorDialogImg == null) {
        break missingId;
      }

      // No findViewById and no null check here, so id keeps the image view's ID; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout trainErrorDialogLayout = (ConstraintLayout) rootView;

      id = R.id.train_error_dialog_msg_tv;
      TextView trainErrorDialogMsgTv = (TextView) rootView.findViewById(id);
      if (trainErrorDialogMsgTv == null) {
        break missingId;
      }

      id = R.id.train_error_dialog_title_tv;
      TextView trainErrorDialogTitleTv = (TextView) rootView.findViewById(id);
      if (trainErrorDialogTitleTv == null) {
        break missingId;
      }

      return new Ropev2TrainErrorDialogBinding((ConstraintLayout) rootView, trainErrorDialogBtnTv,
          trainErrorDialogImg, trainErrorDialogLayout, trainErrorDialogMsgTv,
          trainErrorDialogTitleTv);
    }
    // id holds the ID of whichever lookup returned null, for example train_error_dialog_msg_tv if
    // the message text is absent, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
