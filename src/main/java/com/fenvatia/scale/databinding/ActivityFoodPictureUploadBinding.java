/*
 * Holds typed references to the ten required views of a ConstraintLayout-rooted screen. Control
 * runs from inflate to bind to the private constructor: inflate builds the tree, bind finds each
 * view by id under the root, and the constructor only stores the results. A missing view stops
 * binding with a NullPointerException naming that id, so no instance exists with a null field.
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
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityFoodPictureUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chooseImgLayout;

  @NonNull
  public final ImageView imgAddIcon;

  @NonNull
  public final ImageDraweeView imgChoose;

  /**
   * imgClose and ivClose are looked up under two separate ids, so the layout must contain both
   * views.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageDraweeView samplePicture1;

  @NonNull
  public final ImageDraweeView samplePicture2;

  @NonNull
  public final TextView tipsTv;

  /**
   * chooseImgLayout and titleLayout are found by id like the other views. Only rootView comes
   * straight from the argument to bind.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView uploadBtn;

  private ActivityFoodPictureUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chooseImgLayout, @NonNull ImageView imgAddIcon,
      @NonNull ImageDraweeView imgChoose, @NonNull ImageView imgClose, @NonNull ImageView ivClose,
      @NonNull ImageDraweeView samplePicture1, @NonNull ImageDraweeView samplePicture2,
      @NonNull TextView tipsTv, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView uploadBtn) {
    this.rootView = rootView;
    this.chooseImgLayout = chooseImgLayout;
    this.imgAddIcon = imgAddIcon;
    this.imgChoose = imgChoose;
    this.imgClose = imgClose;
    this.ivClose = ivClose;
    this.samplePicture1 = samplePicture1;
    this.samplePicture2 = samplePicture2;
    this.tipsTv = tipsTv;
    this.titleLayout = titleLayout;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodPictureUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodPictureUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root pick up the parent's layout params
    // without being attached yet. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_food_picture_upload, parent, false);
    // A null parent combined with attachToParent true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodPictureUploadBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Lookups run in field order. If several views are missing, only the first one checked,
    // starting with chooseImgLayout, is named in the error.
    missingId: {
      id = R.id.chooseImgLayout;
      ConstraintLayout chooseImgLayout = rootView.findViewById(id);
      if (chooseImgLayout == null) {
        break missingId;
      }

      id = R.id.imgAddIcon;
      ImageView imgAddIcon = rootView.findViewById(id);
      if (imgAddIcon == null) {
        break missingId;
      }

      id = R.id.imgChoose;
      ImageDraweeView imgChoose = rootView.findViewById(id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.samplePicture1;
      ImageDraweeView samplePicture1 = rootView.findViewById(id);
      if (samplePicture1 == null) {
        break missingId;
      }

      id = R.id.samplePicture2;
      ImageDraweeView samplePicture2 = rootView.findViewById(id);
      if (samplePicture2 == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      TextView uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      // Because of the cast, bind must be given a ConstraintLayout root that contains all these
      // ids. Any other root type throws ClassCastException.
      return new ActivityFoodPictureUploadBinding((ConstraintLayout) rootView, chooseImgLayout,
          imgAddIcon, imgChoose, imgClose, ivClose, samplePicture1, samplePicture2, tipsTv,
          titleLayout, uploadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that wants to recover from a mismatched layout must catch NullPointerException,
    // which is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
