/*
 * Wraps the share-weight layout in an object whose final fields point at its four required child
 * views, so callers reach them without their own lookups. The inflate methods build the view tree,
 * optionally attach it, and then pass it to bind, which does all the lookups. bind can also be
 * used alone on a tree inflated elsewhere. Lookup stops at the first absent child and throws a
 * NullPointerException naming that child's resource, so a binding that is returned has every field
 * non-null.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;

public final class MainShareWeightDataViewNewBinding implements ViewBinding {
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
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; the next lines do the adding.
    View root = inflater.inflate(R.layout.main_share_weight_data_view_new, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since it is used
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareWeightDataViewNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the error below names the first absent view in check order.
    missingId: {
      id = R.id.cl_share_user;
      ConstraintLayout clShareUser = ViewBindings.findChildViewById(rootView, id);
      if (clShareUser == null) {
        break missingId;
      }

      id = R.id.img_shareuser_head;
      AvatarView imgShareuserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgShareuserHead == null) {
        break missingId;
      }

      id = R.id.sdv_data;
      SimpleDraweeView sdvData = ViewBindings.findChildViewById(rootView, id);
      if (sdvData == null) {
        break missingId;
      }

      id = R.id.tv_shareuser_name;
      TextView tvShareuserName = ViewBindings.findChildViewById(rootView, id);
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
