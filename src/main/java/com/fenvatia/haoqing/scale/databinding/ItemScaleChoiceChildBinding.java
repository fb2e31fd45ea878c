/*
 * Holds references to the views of the choice child item: a ConstraintLayout root containing a
 * CardView, an add ImageView, an ImageDraweeView head and two TextViews. The inflate overloads
 * inflate the layout and end in bind. bind finds the five children in order and either constructs
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemScaleChoiceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvUser;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvUserName;

  private ItemScaleChoiceChildBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvUser,
      @NonNull ImageView imgAdd, @NonNull ImageDraweeView ivHead, @NonNull TextView tvHeadName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvUser = cvUser;
    this.imgAdd = imgAdd;
    this.ivHead = ivHead;
    this.tvHeadName = tvHeadName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleChoiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleChoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. When attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_scale_choice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleChoiceChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order cv_user, img_add, iv_head, tv_head_name, tv_user_name. If img_add
    // is missing, cv_user has already been found, but the break leaves id at R.id.img_add, and
    // that name appears in the exception.
    missingId: {
      id = R.id.cv_user;
      CardView cvUser = ViewBindings.findChildViewById(rootView, id);
      if (cvUser == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The element must be an ImageDraweeView or a subclass. Otherwise the cast applied to the
      // returned view throws ClassCastException.
      ImageDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ItemScaleChoiceChildBinding((ConstraintLayout) rootView, cvUser, imgAdd, ivHead,
          tvHeadName, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
