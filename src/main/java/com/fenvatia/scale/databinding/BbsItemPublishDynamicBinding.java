/*
 * Binds the bbs_item_publish_dynamic layout, with a CustomBlockLayout as root, to two ImageView
 * and two SimpleDraweeView fields. inflate builds the tree and defers to bind. bind finds iv_add,
 * iv_delete, iv_photo and iv_sport_plan_item_logo by id in that order and either builds the
 * instance or throws for the first one not found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public final class BbsItemPublishDynamicBinding implements ViewBinding {
  /**
   * Typed as CustomBlockLayout because bind casts the inflated root to that class before storing
   * it.
   */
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

  private BbsItemPublishDynamicBinding(@NonNull CustomBlockLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDelete, @NonNull SimpleDraweeView ivPhoto,
      @NonNull SimpleDraweeView ivSportPlanItemLogo) {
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
  public static BbsItemPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsItemPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true with a null parent fails
    // there; otherwise parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.bbs_item_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsItemPublishDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // For example, a tree lacking iv_photo breaks with id R.id.iv_photo, leaving
    // iv_sport_plan_item_logo unchecked.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      SimpleDraweeView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_logo;
      SimpleDraweeView ivSportPlanItemLogo = rootView.findViewById(id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      // ClassCastException is thrown here, after all four lookups pass, when the root is not a
      // CustomBlockLayout.
      return new BbsItemPublishDynamicBinding((CustomBlockLayout) rootView, ivAdd, ivDelete,
          ivPhoto, ivSportPlanItemLogo);
    }
    // The message takes the package:type/entry name, so in the example above it ends with
    // id/iv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
