/*
 * Holds the root ConstraintLayout and ten child views of the food picture upload layout:
 * containers, close icons, a chosen-image view, two sample pictures, a tips text and an upload
 * text. The inflate overloads build the tree and pass its root to bind. bind resolves every child
 * by ID before calling the private constructor, so a returned binding never has an unset field,
 * and a layout lacking any child fails at bind time.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityFoodPictureUploadBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the public fields below are all descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chooseImgLayout;

  @NonNull
  public final ImageView imgAddIcon;

  @NonNull
  public final ImageDraweeView imgChoose;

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

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView uploadBtn;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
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
    // No parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodPictureUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_food_picture_upload, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodPictureUploadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A missing child jumps past the return to the code after this block, with id naming the
    // lookup that failed; later children are not searched.
    missingId: {
      id = R.HealthIdRes.chooseImgLayout;
      // Lookups run in field order, so if both imgClose and ivClose were absent, only imgClose
      // would be reported.
      ConstraintLayout chooseImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseImgLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.imgAddIcon;
      ImageView imgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddIcon == null) {
        break missingId;
      }

      id = R.HealthIdRes.imgChoose;
      ImageDraweeView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.HealthIdRes.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.HealthIdRes.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.HealthIdRes.samplePicture1;
      ImageDraweeView samplePicture1 = ViewBindings.findChildViewById(rootView, id);
      if (samplePicture1 == null) {
        break missingId;
      }

      id = R.HealthIdRes.samplePicture2;
      ImageDraweeView samplePicture2 = ViewBindings.findChildViewById(rootView, id);
      if (samplePicture2 == null) {
        break missingId;
      }

      id = R.HealthIdRes.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.HealthIdRes.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.uploadBtn;
      TextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFoodPictureUploadBinding((ConstraintLayout) rootView, chooseImgLayout,
          imgAddIcon, imgChoose, imgClose, ivClose, samplePicture1, samplePicture2, tipsTv,
          titleLayout, uploadBtn);
    }
    // getResourceName gives the readable package, type and entry name for the failed ID; it throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
