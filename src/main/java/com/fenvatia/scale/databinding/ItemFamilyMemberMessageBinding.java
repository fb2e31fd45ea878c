/*
 * Binds the item_family_member_message layout, under a FrameLayout root, to seven children: a
 * plain view, texts, images and an AppCompatTextView. inflate builds the tree and hands the root
 * to bind, which looks up the children in a fixed order and returns a binding only if all are
 * found; otherwise it throws a NullPointerException with the resource name of the first missing
 * one. Each cast in bind also pins the type the layout must use for that ID.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemFamilyMemberMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so no particular widget type is required for this ID.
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

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout must produce an
   * AppCompatTextView or subclass for this ID.
   */
  @NonNull
  public final AppCompatTextView idUserIntroduceTv;

  @NonNull
  public final TextView idUserNameTv;

  private ItemFamilyMemberMessageBinding(@NonNull FrameLayout rootView, @NonNull View idCenterView,
      @NonNull TextView idLeftTv, @NonNull ImageView idRightIv, @NonNull TextView idRightTv,
      @NonNull ImageDraweeView idUserImgIv, @NonNull AppCompatTextView idUserIntroduceTv,
      @NonNull TextView idUserNameTv) {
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
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_member_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_center_view;
      // No cast here, so only a missing ID can fail this step.
      View idCenterView = rootView.findViewById(id);
      if (idCenterView == null) {
        break missingId;
      }

      id = R.id.id_left_tv;
      TextView idLeftTv = (TextView) rootView.findViewById(id);
      if (idLeftTv == null) {
        break missingId;
      }

      id = R.id.id_right_iv;
      ImageView idRightIv = (ImageView) rootView.findViewById(id);
      if (idRightIv == null) {
        break missingId;
      }

      id = R.id.id_right_tv;
      TextView idRightTv = (TextView) rootView.findViewById(id);
      if (idRightTv == null) {
        break missingId;
      }

      id = R.id.id_user_img_iv;
      ImageDraweeView idUserImgIv = (ImageDraweeView) rootView.findViewById(id);
      if (idUserImgIv == null) {
        break missingId;
      }

      id = R.id.id_user_introduce_tv;
      // The cast throws ClassCastException, not the missing-view error, if this ID resolves to a
      // TextView that is not an AppCompatTextView.
      AppCompatTextView idUserIntroduceTv = (AppCompatTextView) rootView.findViewById(id);
      if (idUserIntroduceTv == null) {
        break missingId;
      }

      id = R.id.id_user_name_tv;
      TextView idUserNameTv = (TextView) rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      return new ItemFamilyMemberMessageBinding((FrameLayout) rootView, idCenterView, idLeftTv,
          idRightIv, idRightTv, idUserImgIv, idUserIntroduceTv, idUserNameTv);
    }
    // Resolves the last ID tried, the one that came back null, to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
