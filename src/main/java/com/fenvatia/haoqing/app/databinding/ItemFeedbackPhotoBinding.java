/*
 * Binds the item_feedback_photo layout, a CustomBlockLayout root with two ImageViews and two
 * SimpleDraweeViews. Instances come only from bind, which requires all four views to be present
 * below the root. The inflate overloads only produce a root view and hand it to bind.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class ItemFeedbackPhotoBinding implements ViewBinding {
  @NonNull
  private final CustomBlockLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final SimpleDraweeView ivSportPlanItemLogo;

  /**
   * Private, so every field is a view that bind actually found, and none is null.
   */
  private ItemFeedbackPhotoBinding(@NonNull CustomBlockLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDelete,
      @NonNull SimpleDraweeView ivPhoto, @NonNull SimpleDraweeView ivSportPlanItemLogo) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
  }

  @Override
  @NonNull
  public CustomBlockLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since the inflater would otherwise return parent
    // rather than this layout's root. addView below attaches it instead.
    View root = inflater.inflate(R.layout.item_feedback_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackPhotoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The four lookups run in field order. For example, with iv_delete and iv_photo both absent,
      // the block breaks at iv_delete and reports it.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      SimpleDraweeView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_logo;
      SimpleDraweeView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      // The root is cast only on success; any root that is not a CustomBlockLayout throws a
      // ClassCastException here.
      return new ItemFeedbackPhotoBinding((CustomBlockLayout) rootView, ivAdd, ivDelete, ivPhoto,
          ivSportPlanItemLogo);
    }
    // Reports the full package:type/entry name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
