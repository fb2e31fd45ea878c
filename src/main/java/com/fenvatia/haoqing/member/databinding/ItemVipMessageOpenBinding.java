/*
 * Holds typed references to the line view and the content and detail text views of an
 * item_vip_message_open row. Both inflate overloads end in bind, which finds the three children
 * under the root and throws if any is missing.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;

public final class ItemVipMessageOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View found by the short id name line, so any view class with that id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageDetail;

  private ItemVipMessageOpenBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageDetail) {
    this.rootView = rootView;
    this.line = line;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDetail = tvMessageDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMessageOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMessageOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the item root. When attachToParent is
    // true, the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_vip_message_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMessageOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the labelled break leaves the failing id behind. For example,
    // with line missing, the message names line and the two text views are never searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_detail;
      TextView tvMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetail == null) {
        break missingId;
      }

      return new ItemVipMessageOpenBinding((ConstraintLayout) rootView, line, tvMessageContent,
          tvMessageDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
