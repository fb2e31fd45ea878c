/*
 * Binds the item_feedback_chat_head layout to typed fields for callers that fill in its feedback
 * texts, image container and icon. The inflate overloads delegate to bind, which finds six
 * descendants by ID in a fixed order and throws on the first one that is absent. The root
 * LinearLayout appears twice, as the private rootView and as the public llFeedback.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * A view binding class for the layout file R.layout.item_feedback_chat_head
 */
public final class ItemFeedbackChatHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llFeedbackImgLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemFeedbackChatHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpen,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llFeedbackImgLayout,
      @NonNull TextView tvContent, @NonNull TextView tvFeedbackStatus,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvMode, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.llFeedback = llFeedback;
    this.llFeedbackImgLayout = llFeedbackImgLayout;
    this.tvContent = tvContent;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvMode = tvMode;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attachment, if requested,
    // happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_feedback_chat_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackChatHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id holding the failing ID. Because ll_feedback_img_layout is
    // checked before tv_content, a layout lacking both reports ll_feedback_img_layout.
    missingId: {
      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      // The root itself becomes llFeedback by casting instead of searching, since
      // findChildViewById looks only among descendants. This cast runs after iv_open is found, so
      // a missing iv_open is reported before a wrong root type.
      LinearLayout llFeedback = (LinearLayout) rootView;

      id = R.id.ll_feedback_img_layout;
      LinearLayout llFeedbackImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackImgLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_status;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemFeedbackChatHeadBinding((LinearLayout) rootView, ivOpen, llFeedback,
          llFeedbackImgLayout, tvContent, tvFeedbackStatus, tvFeedbackTime, tvMode, tvType);
    }
    // getResourceName resolves the failing ID to its package:type/entry name, for example ending
    // in id/tv_type when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
