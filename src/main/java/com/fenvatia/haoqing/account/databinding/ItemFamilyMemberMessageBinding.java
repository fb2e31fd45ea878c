/*
 * Binds the item_family_member_message layout, a FrameLayout root with seven identified children,
 * among them an ImageDraweeView and an AppCompatTextView, to final typed fields. The inflate
 * overloads produce the view tree and always delegate to bind. bind checks every id before
 * building the instance, so a constructed binding never holds a null field. findChildViewById
 * takes its return type from the typed local, so a view with the right id but a different class
 * fails with ClassCastException at assignment, not with the missing-view error.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemFamilyMemberMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under id_center_view and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View idCenterView;

  @NonNull
  public final TextView idLeftTv;

  @NonNull
  public final ImageView idRightIv;

  @NonNull
  public final TextView idRightTv;

  @NonNull
  public final ImageDraweeView idUserImgIv;

  @NonNull
  public final AppCompatTextView idUserIntroduceTv;

  @NonNull
  public final TextView idUserNameTv;

  private ItemFamilyMemberMessageBinding(@NonNull FrameLayout rootView,
      @NonNull View idCenterView, @NonNull TextView idLeftTv, @NonNull ImageView idRightIv,
      @NonNull TextView idRightTv, @NonNull ImageDraweeView idUserImgIv,
      @NonNull AppCompatTextView idUserIntroduceTv, @NonNull TextView idUserNameTv) {
    this.rootView = rootView;
    this.idCenterView = idCenterView;
    this.idLeftTv = idLeftTv;
    this.idRightIv = idRightIv;
    this.idRightTv = idRightTv;
    this.idUserImgIv = idUserImgIv;
    this.idUserIntroduceTv = idUserIntroduceTv;
    this.idUserNameTv = idUserNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent, while attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.item_family_member_message, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.ViewIds.id_center_view;
      View idCenterView = ViewBindings.findChildViewById(rootView, id);
      if (idCenterView == null) {
        break missingId;
      }

      id = R.ViewIds.id_left_tv;
      TextView idLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (idLeftTv == null) {
        break missingId;
      }

      id = R.ViewIds.id_right_iv;
      ImageView idRightIv = ViewBindings.findChildViewById(rootView, id);
      if (idRightIv == null) {
        break missingId;
      }

      id = R.ViewIds.id_right_tv;
      TextView idRightTv = ViewBindings.findChildViewById(rootView, id);
      if (idRightTv == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_img_iv;
      ImageDraweeView idUserImgIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserImgIv == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_introduce_tv;
      AppCompatTextView idUserIntroduceTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserIntroduceTv == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_name_tv;
      TextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      return new ItemFamilyMemberMessageBinding((FrameLayout) rootView, idCenterView, idLeftTv,
          idRightIv, idRightTv, idUserImgIv, idUserIntroduceTv, idUserNameTv);
    }
    // Example: if id_right_iv is absent, the two views checked before it were found and id holds
    // id_right_iv. The thrown message then carries that id's resource name, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
