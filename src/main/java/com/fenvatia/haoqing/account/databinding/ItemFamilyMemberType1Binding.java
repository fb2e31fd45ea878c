/*
 * Binds the item_family_member_type1 layout to final typed fields. Its ConstraintLayout root holds
 * a bind text, a user image, an info LinearLayout and four user text views. inflate builds the
 * tree and delegates to bind, which resolves each id in order and throws on the first missing one.
 * The root is also exposed as idItemLayout, so that field and getRoot return the same view.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemFamilyMemberType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idBindTv;

  /**
   * Holds the root view itself, not a looked-up child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout idItemLayout;

  @NonNull
  public final ImageDraweeView idUserImgIv;

  @NonNull
  public final LinearLayout idUserInfoLayout;

  @NonNull
  public final TextView idUserNameTv;

  @NonNull
  public final TextView idUserRelationTv;

  @NonNull
  public final TextView idUserTimeTv;

  @NonNull
  public final TextView idUserWeightTv;

  private ItemFamilyMemberType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idBindTv, @NonNull ConstraintLayout idItemLayout,
      @NonNull ImageDraweeView idUserImgIv, @NonNull LinearLayout idUserInfoLayout,
      @NonNull TextView idUserNameTv, @NonNull TextView idUserRelationTv,
      @NonNull TextView idUserTimeTv, @NonNull TextView idUserWeightTv) {
    this.rootView = rootView;
    this.idBindTv = idBindTv;
    this.idItemLayout = idItemLayout;
    this.idUserImgIv = idUserImgIv;
    this.idUserInfoLayout = idUserInfoLayout;
    this.idUserNameTv = idUserNameTv;
    this.idUserRelationTv = idUserRelationTv;
    this.idUserTimeTv = idUserTimeTv;
    this.idUserWeightTv = idUserWeightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so both cases run the same bind path and
    // addView does the attaching.
    View root = inflater.inflate(R.layout.item_family_member_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind never searches the root for id_item_layout; it treats the root as that view, so only the
   * other seven ids can cause the missing-view error.
   */
  @NonNull
  public static ItemFamilyMemberType1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.id_bind_tv;
      TextView idBindTv = ViewBindings.findChildViewById(rootView, id);
      if (idBindTv == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so this step cannot break out of the block. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout idItemLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.id_user_img_iv;
      ImageDraweeView idUserImgIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserImgIv == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_info_layout;
      LinearLayout idUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (idUserInfoLayout == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_name_tv;
      TextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_relation_tv;
      TextView idUserRelationTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserRelationTv == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_time_tv;
      TextView idUserTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserTimeTv == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_weight_tv;
      TextView idUserWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserWeightTv == null) {
        break missingId;
      }

      return new ItemFamilyMemberType1Binding((ConstraintLayout) rootView, idBindTv, idItemLayout,
          idUserImgIv, idUserInfoLayout, idUserNameTv, idUserRelationTv, idUserTimeTv,
          idUserWeightTv);
    }
    // Example: a root that has every view except id_user_time_tv passes the first five lookups,
    // then breaks with id set to that view's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
