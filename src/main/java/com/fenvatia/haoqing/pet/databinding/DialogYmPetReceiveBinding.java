/*
 * Binds the pet-receive dialog layout to typed fields. inflate builds the view tree from
 * dialog_ym_pet_receive and hands its root to bind. bind finds six required children by id and
 * creates the binding through the private constructor. The root itself must be a FrameLayout, and
 * getRoot returns it. Each view is looked up once, so callers reach the title, logo, confirm and
 * cancel views through the public final fields rather than by searching the tree again.
 */
package com.fenvatia.haoqing.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

@SuppressWarnings("all")
public final class DialogYmPetReceiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPetReceiveDialogContent;

  @NonNull
  public final ImageView ivPetReceiveLogo;

  @NonNull
  public final GeneralRoundConstraintLayout layoutPetReceiveContent;

  @NonNull
  public final TextView tvPetReceiveCancel;

  @NonNull
  public final TextView tvPetReceiveConfirm;

  @NonNull
  public final TextView tvPetReceiveTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the six
   * views is null.
   */
  private DialogYmPetReceiveBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPetReceiveDialogContent, @NonNull ImageView ivPetReceiveLogo,
      @NonNull GeneralRoundConstraintLayout layoutPetReceiveContent,
      @NonNull TextView tvPetReceiveCancel, @NonNull TextView tvPetReceiveConfirm,
      @NonNull TextView tvPetReceiveTitle) {
    this.rootView = rootView;
    this.clPetReceiveDialogContent = clPetReceiveDialogContent;
    this.ivPetReceiveLogo = ivPetReceiveLogo;
    this.layoutPetReceiveContent = layoutPetReceiveContent;
    this.tvPetReceiveCancel = tvPetReceiveCancel;
    this.tvPetReceiveConfirm = tvPetReceiveConfirm;
    this.tvPetReceiveTitle = tvPetReceiveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYmPetReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYmPetReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the same root reaches bind on both paths. A
    // non-null parent still supplies layout params, and the view is added to it afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ym_pet_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYmPetReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id is reported when one is missing.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // exception with id still holding the view just sought.
    missingId: {
      id = R.id.cl_pet_receive_dialog_content;
      ConstraintLayout clPetReceiveDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (clPetReceiveDialogContent == null) {
        break missingId;
      }

      id = R.id.iv_pet_receive_logo;
      ImageView ivPetReceiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPetReceiveLogo == null) {
        break missingId;
      }

      id = R.id.layout_pet_receive_content;
      GeneralRoundConstraintLayout layoutPetReceiveContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPetReceiveContent == null) {
        break missingId;
      }

      id = R.id.tv_pet_receive_cancel;
      TextView tvPetReceiveCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPetReceiveCancel == null) {
        break missingId;
      }

      id = R.id.tv_pet_receive_confirm;
      TextView tvPetReceiveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPetReceiveConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pet_receive_title;
      TextView tvPetReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetReceiveTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, even when every child
      // was found.
      return new DialogYmPetReceiveBinding((FrameLayout) rootView, clPetReceiveDialogContent,
          ivPetReceiveLogo, layoutPetReceiveContent, tvPetReceiveCancel, tvPetReceiveConfirm,
          tvPetReceiveTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing
    // view by its id name, for example one ending in id/tv_pet_receive_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
