/*
 * Binds the item_login_user layout, a FrameLayout root holding an image and name and phone text
 * views. inflate builds the tree and passes it to bind, which finds the three children by id and
 * throws naming the first one missing. idItemLayout is not looked up: it is the root itself, so
 * getRoot and idItemLayout return the same object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemLoginUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; set from the root in bind, never from a child lookup.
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
    // attachToRoot is false so the parent only lends layout params; the view is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_login_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigned before any lookup and not checked, since the root cannot be missing; the cast
      // fails with ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout idItemLayout = (FrameLayout) rootView;

      id = R.id.id_user_img_iv;
      ImageDraweeView idUserImgIv = (ImageDraweeView) rootView.findViewById(id);
      if (idUserImgIv == null) {
        break missingId;
      }

      id = R.id.id_user_name_tv;
      TextView idUserNameTv = (TextView) rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = R.id.id_user_phone_tv;
      TextView idUserPhoneTv = (TextView) rootView.findViewById(id);
      if (idUserPhoneTv == null) {
        break missingId;
      }

      return new ItemLoginUserBinding((FrameLayout) rootView, idItemLayout, idUserImgIv,
          idUserNameTv, idUserPhoneTv);
    }
    // A layout missing only id_user_phone_tv reaches here with id set to R.id.id_user_phone_tv, so
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
