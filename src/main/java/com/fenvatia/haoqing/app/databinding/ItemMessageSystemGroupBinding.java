/*
 * Binds the item_message_system_group layout, whose root is a ConstraintLayout, to typed fields
 * through the same inflate-then-bind path. bind finds the image and three text views by ID, but
 * llContent is not looked up, because it is the root view itself, so rootView and llContent hold
 * the same object.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMessageSystemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvUnread;

  private ItemMessageSystemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivHead, @NonNull ConstraintLayout llContent,
      @NonNull TextView tvGroupName, @NonNull TextView tvLastTime, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.tvGroupName = tvGroupName;
    this.tvLastTime = tvLastTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the attachToParent flag is honoured by the
    // addView call instead.
    View root = inflater.inflate(R.layout.item_message_system_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null result breaks out with id still set, so each
    // call reports at most one missing view.
    missingId: {
      id = R.id.iv_head;
      ImageDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // llContent is taken from the root by cast instead of by a child lookup; if the root is not
      // a ConstraintLayout this cast throws ClassCastException before any later lookup runs.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ItemMessageSystemGroupBinding((ConstraintLayout) rootView, ivHead, llContent,
          tvGroupName, tvLastTime, tvUnread);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
