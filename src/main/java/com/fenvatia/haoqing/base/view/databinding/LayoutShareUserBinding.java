/*
 * Binds the share-user layout, a LinearLayout holding an AvatarView and two TextViews, so callers
 * can fill them through the public fields. bind takes the root as the container llUser. It then
 * resolves the avatar, date and nickname views by id before building the instance through the
 * private constructor. An object is returned only when every lookup succeeds; otherwise the first
 * missing id is reported in a NullPointerException.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;

public final class LayoutShareUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final AvatarView shareHealthAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  private LayoutShareUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUser,
      @NonNull AvatarView shareHealthAvatar, @NonNull TextView tvDate,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.llUser = llUser;
    this.shareHealthAvatar = shareHealthAvatar;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root tag are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareUserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The root is taken as llUser before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      LinearLayout llUser = (LinearLayout) rootView;

      id = R.id.share_health_avatar;
      AvatarView shareHealthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shareHealthAvatar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // rootView and llUser end up as the same object, so getRoot() == llUser holds.
      return new LayoutShareUserBinding((LinearLayout) rootView, llUser, shareHealthAvatar, tvDate,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
