/*
 * Holds direct references to the three text views of a message list item whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up every child once and fails fast
 * if one is absent.
 */
package com.fenvatia.haoqing.member.databinding;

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

public final class ItemVipMessageOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageDetail;

  @NonNull
  public final TextView tvTime;

  private ItemVipMessageOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageDetail,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDetail = tvMessageDetail;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMessageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMessageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added afterwards, so the method returns the item's own
    // root rather than the parent. Passing attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.item_vip_message_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMessageOtherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the block is left at the first id not found, so only that id
    // is reported. Reaching the return means all three views exist.
    missingId: {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ItemVipMessageOtherBinding((LinearLayout) rootView, tvMessageContent,
          tvMessageDetail, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
