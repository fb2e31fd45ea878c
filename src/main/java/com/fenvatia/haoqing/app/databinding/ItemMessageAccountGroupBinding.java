/*
 * Gives typed access to a ConstraintLayout item layout with an ImageDraweeView, a second image and
 * four text labels. Both inflate overloads build the tree and pass its root to bind. bind resolves
 * six children in a fixed order and stores each in a final field. The first missing id ends
 * binding with a NullPointerException naming that resource.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMessageAccountGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final ImageView ivTag;

  /**
   * Same object as rootView: bind casts the root into this field, so no child with a matching id
   * is looked up.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvGroupContent;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvUnread;

  private ItemMessageAccountGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivHead, @NonNull ImageView ivTag,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvGroupContent,
      @NonNull TextView tvGroupName, @NonNull TextView tvLastTime, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.llContent = llContent;
    this.tvGroupContent = tvGroupContent;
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
  public static ItemMessageAccountGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAccountGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_message_account_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAccountGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order decides what is reported: with iv_head present but iv_tag and tv_unread both absent,
      // id holds iv_tag's id when the block is left.
      id = com.fenvatia.scale.R.id.iv_head;
      // The result is cast to ImageDraweeView on assignment, so a view with this id of another
      // type throws ClassCastException instead of breaking out.
      ImageDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of another type, but only after both image lookups
      // have succeeded.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = com.fenvatia.scale.R.id.tv_group_content;
      TextView tvGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupContent == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ItemMessageAccountGroupBinding((ConstraintLayout) rootView, ivHead, ivTag,
          llContent, tvGroupContent, tvGroupName, tvLastTime, tvUnread);
    }
    // getResourceName maps the numeric id to its full resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
