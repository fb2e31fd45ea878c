/*
 * Holds typed references to the root and four child views of the main_share_weight_data_view_new
 * layout. inflate builds the tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and fails on the first one that is missing; the private constructor only stores what
 * bind found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;

public final class MainShareWeightDataViewNewBinding implements ViewBinding {

  /**
   * Must be a ConstraintLayout, because bind casts the root to that type after the lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareUser;

  @NonNull
  public final AvatarView imgShareuserHead;

  @NonNull
  public final SimpleDraweeView sdvData;

  @NonNull
  public final TextView tvShareuserName;

  private MainShareWeightDataViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareUser, @NonNull AvatarView imgShareuserHead,
      @NonNull SimpleDraweeView sdvData, @NonNull TextView tvShareuserName) {
    this.rootView = rootView;
    this.clShareUser = clShareUser;
    this.imgShareuserHead = imgShareuserHead;
    this.sdvData = sdvData;
    this.tvShareuserName = tvShareuserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShareWeightDataViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareWeightDataViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens separately below, so inflate
    // returns the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.main_share_weight_data_view_new, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareWeightDataViewNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_share_user;
      ConstraintLayout clShareUser = rootView.findViewById(id);
      if (clShareUser == null) {
        break missingId;
      }

      id = R.id.img_shareuser_head;
      AvatarView imgShareuserHead = rootView.findViewById(id);
      if (imgShareuserHead == null) {
        break missingId;
      }

      // If sdv_data is missing, for example, id is left at R.id.sdv_data and the message below
      // names that entry, even if tv_shareuser_name is also absent.
      id = R.id.sdv_data;
      SimpleDraweeView sdvData = rootView.findViewById(id);
      if (sdvData == null) {
        break missingId;
      }

      id = R.id.tv_shareuser_name;
      TextView tvShareuserName = rootView.findViewById(id);
      if (tvShareuserName == null) {
        break missingId;
      }

      return new MainShareWeightDataViewNewBinding((ConstraintLayout) rootView, clShareUser,
          imgShareuserHead, sdvData, tvShareuserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
