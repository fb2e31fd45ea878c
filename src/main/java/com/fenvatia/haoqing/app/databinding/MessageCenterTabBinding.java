/*
 * Holds typed references to a dot View and two TextViews from the message_center_tab layout.
 * Unlike the other bindings here, it has no standalone inflate: the layout is inflated straight
 * into a required parent. That parent becomes the binding's root, so getRoot returns the caller's
 * ViewGroup.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class MessageCenterTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dotView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unreadMessageTv;

  private MessageCenterTabBinding(@NonNull View rootView, @NonNull View dotView,
      @NonNull TextView titleTv, @NonNull TextView unreadMessageTv) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.titleTv = titleTv;
    this.unreadMessageTv = unreadMessageTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout's views are added directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind searches all of parent's children for
    // the three ids, not only the newly added views.
    inflater.inflate(R.layout.message_center_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageCenterTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unread_message_tv;
      TextView unreadMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageTv == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new MessageCenterTabBinding(rootView, dotView, titleTv, unreadMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
