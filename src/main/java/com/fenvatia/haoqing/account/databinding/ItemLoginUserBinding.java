/*
 * Binds the item_login_user layout, a FrameLayout root with a user image, a name text view and a
 * phone text view, to final fields. The root is exposed twice, through getRoot and as
 * idItemLayout, because bind uses the root for that field instead of searching for it. inflate
 * builds the tree and delegates to bind, which throws at the first of the three looked-up ids that
 * is absent.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemLoginUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final FrameLayout idItemLayout;

  @NonNull
  public final ImageDraweeView idUserImgIv;

  @NonNull
  public final TextView idUserNameTv;

  @NonNull
  public final TextView idUserPhoneTv;

  private ItemLoginUserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout idItemLayout,
      @NonNull ImageDraweeView idUserImgIv, @NonNull TextView idUserNameTv,
      @NonNull TextView idUserPhoneTv) {
    this.rootView = rootView;
    this.idItemLayout = idItemLayout;
    this.idUserImgIv = idUserImgIv;
    this.idUserNameTv = idUserNameTv;
    this.idUserPhoneTv = idUserPhoneTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs. The
    // explicit addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_login_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      // Assigned from the root before any lookup, so this step cannot break out of the block. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout idItemLayout = (FrameLayout) rootView;

      id = R.ViewIds.id_user_img_iv;
      ImageDraweeView idUserImgIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserImgIv == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_name_tv;
      TextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = R.ViewIds.id_user_phone_tv;
      TextView idUserPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserPhoneTv == null) {
        break missingId;
      }

      return new ItemLoginUserBinding((FrameLayout) rootView, idItemLayout, idUserImgIv,
          idUserNameTv, idUserPhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
