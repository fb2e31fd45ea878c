/*
 * Binds the lock text and unlock text views that inflate places into a caller-supplied parent, and
 * then binds from that parent so it becomes the root. Both ids are required, and the first one
 * missing is reported by resource name.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewVipMemberLockMaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMemberLockText;

  @NonNull
  public final TextView tvMemberUnlock;

  private ViewVipMemberLockMaskBinding(@NonNull View rootView, @NonNull TextView tvMemberLockText,
      @NonNull TextView tvMemberUnlock) {
    this.rootView = rootView;
    this.tvMemberLockText = tvMemberLockText;
    this.tvMemberUnlock = tvMemberUnlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipMemberLockMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views and returns parent, so its result is unused and
    // parent is bound.
    inflater.inflate(R.layout.view_vip_member_lock_mask, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVipMemberLockMaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // tv_member_lock_text is looked up first, so when both views are missing the exception names
    // that id.
    missingId: {
      id = R.id.tv_member_lock_text;
      TextView tvMemberLockText = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLockText == null) {
        break missingId;
      }

      id = R.id.tv_member_unlock;
      TextView tvMemberUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberUnlock == null) {
        break missingId;
      }

      return new ViewVipMemberLockMaskBinding(rootView, tvMemberLockText, tvMemberUnlock);
    }
    // Only a break from the block reaches here, so id is the first missing view's id.
    // getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
