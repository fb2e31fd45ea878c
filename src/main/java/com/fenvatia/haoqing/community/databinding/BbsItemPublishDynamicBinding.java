/*
 * Exposes four required child views of the bbs_item_publish_dynamic layout, whose root is a
 * CustomBlockLayout. inflate builds the tree and passes its root to bind, which fetches iv_add,
 * iv_delete, iv_photo and iv_sport_plan_item_logo in that order. If any of them is absent, bind
 * throws and no instance is created.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class BbsItemPublishDynamicBinding implements ViewBinding {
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
   * Only bind calls this, and only once all four views have been found.
   */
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
    // Returns the root typed as CustomBlockLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static BbsItemPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsItemPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is always the layout's own top view; attachment,
    // when asked for, happens just after.
    View root = inflater.inflate(R.layout.bbs_item_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsItemPublishDynamicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A null from any lookup jumps past the return. id keeps the id that failed, so when only
    // iv_photo is missing the message names iv_photo, not the views checked earlier.
    missingId: {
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

      // The root must be a CustomBlockLayout, or this cast throws ClassCastException.
      return new BbsItemPublishDynamicBinding((CustomBlockLayout) rootView, ivAdd, ivDelete,
          ivPhoto, ivSportPlanItemLogo);
    }
    // The message carries the resource name of the first absent id, which is easier to match
    // against the layout file than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
