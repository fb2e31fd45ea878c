/*
 * Binds the newer share-user layout, a LinearLayout root holding an AvatarView and two TextViews.
 * inflate builds the tree and passes it to bind. bind uses the root itself as llUser and then
 * finds the avatar, date and nickname views by id. The private constructor stores them only after
 * all three lookups succeed. Otherwise bind throws a NullPointerException naming the first id it
 * could not find.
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

public final class LayoutShareUserNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final AvatarView shareHealthAvatarNew;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  private LayoutShareUserNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUser,
      @NonNull AvatarView shareHealthAvatarNew, @NonNull TextView tvDate,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.llUser = llUser;
    this.shareHealthAvatarNew = shareHealthAvatarNew;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching; the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_user_new, parent, false);
    // attachToParent needs a non-null parent here, since the add is done with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareUserNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      LinearLayout llUser = (LinearLayout) rootView;

      // This layout uses share_health_avatar_new rather than share_health_avatar. So this binding
      // cannot bind a tree from the other share-user layout, and such a mismatch ends in the
      // NullPointerException below.
      id = R.id.share_health_avatar_new;
      AvatarView shareHealthAvatarNew = ViewBindings.findChildViewById(rootView, id);
      if (shareHealthAvatarNew == null) {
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

      return new LayoutShareUserNewBinding((LinearLayout) rootView, llUser, shareHealthAvatarNew,
          tvDate, tvNickname);
    }
    // Only reached after a break. id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
