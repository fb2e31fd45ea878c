/*
 * Binds an avatar layout's image and its circular border view to typed fields. bind looks up the
 * image and border by id and uses the root itself as avatarLayout. A missing child stops binding
 * with a NullPointerException naming its id.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CircleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CustomAvatarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageDraweeView avatarImg;

  /**
   * Same object as rootView, since bind stores the root in both fields.
   */
  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final CircleView borderImg;

  private CustomAvatarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageDraweeView avatarImg, @NonNull RelativeLayout avatarLayout,
      @NonNull CircleView borderImg) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.avatarLayout = avatarLayout;
    this.borderImg = borderImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_avatar_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAvatarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_img;
      ImageDraweeView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      // This cast runs after the avatar_img lookup. A missing avatar image is therefore reported
      // before a root of the wrong type would raise ClassCastException.
      RelativeLayout avatarLayout = (RelativeLayout) rootView;

      id = R.id.border_img;
      CircleView borderImg = ViewBindings.findChildViewById(rootView, id);
      if (borderImg == null) {
        break missingId;
      }

      return new CustomAvatarViewBinding((RelativeLayout) rootView, avatarImg, avatarLayout,
          borderImg);
    }
    // id holds avatar_img or border_img, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
