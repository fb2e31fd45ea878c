/*
 * Wraps the sent chat message item, a ConstraintLayout root with nine required children: the image
 * cover and play icon, an ImageView and ProgressBar pair named for images and another pair named
 * for text, a StarRecognitionLoadingView with a mask view, and the message TextView. inflate
 * inflates the layout and calls bind, which resolves every child once into a final field. A caller
 * such as a list adapter can keep the instance and change those views directly, for example
 * switching between the loading and error views, without further lookups. A missing child makes
 * bind throw, so a returned instance always has all nine fields set.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.health.view.StarRecognitionLoadingView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemChatSendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivChatMessageImgCover;

  @NonNull
  public final ImageView ivChatMessageVideoPlay;

  /**
   * Kept apart from sendMessageTextError so the image and text states can each be shown on their
   * own.
   */
  @NonNull
  public final ImageView sendMessageImgError;

  @NonNull
  public final ProgressBar sendMessageImgLoading;

  @NonNull
  public final ImageView sendMessageTextError;

  @NonNull
  public final ProgressBar sendMessageTextLoading;

  @NonNull
  public final StarRecognitionLoadingView starAnimView;

  /**
   * A plain View, found by its ID like the other children; only the base View type is required.
   */
  @NonNull
  public final View starAnimViewMask;

  @NonNull
  public final TextView tvChatSendMessage;

  private ItemChatSendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivChatMessageImgCover, @NonNull ImageView ivChatMessageVideoPlay,
      @NonNull ImageView sendMessageImgError, @NonNull ProgressBar sendMessageImgLoading,
      @NonNull ImageView sendMessageTextError, @NonNull ProgressBar sendMessageTextLoading,
      @NonNull StarRecognitionLoadingView starAnimView, @NonNull View starAnimViewMask,
      @NonNull TextView tvChatSendMessage) {
    this.rootView = rootView;
    this.ivChatMessageImgCover = ivChatMessageImgCover;
    this.ivChatMessageVideoPlay = ivChatMessageVideoPlay;
    this.sendMessageImgError = sendMessageImgError;
    this.sendMessageImgLoading = sendMessageImgLoading;
    this.sendMessageTextError = sendMessageTextError;
    this.sendMessageTextLoading = sendMessageTextLoading;
    this.starAnimView = starAnimView;
    this.starAnimViewMask = starAnimViewMask;
    this.tvChatSendMessage = tvChatSendMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without a parent, the two-argument inflate passes null here, and the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ItemChatSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; when attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendMessageBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, and id always holds the ID being tried. For example, if
    // star_anim_view is absent, the first six views are found, the seventh lookup returns null,
    // and the break leaves id as R.id.star_anim_view, so that view is the one reported.
    missingId: {
      id = R.id.iv_chat_message_img_cover;
      ImageDraweeView ivChatMessageImgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessageImgCover == null) {
        break missingId;
      }

      id = R.id.iv_chat_message_video_play;
      ImageView ivChatMessageVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessageVideoPlay == null) {
        break missingId;
      }

      id = R.id.send_message_img_error;
      ImageView sendMessageImgError = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageImgError == null) {
        break missingId;
      }

      id = R.id.send_message_img_loading;
      ProgressBar sendMessageImgLoading = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageImgLoading == null) {
        break missingId;
      }

      id = R.id.send_message_text_error;
      ImageView sendMessageTextError = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageTextError == null) {
        break missingId;
      }

      id = R.id.send_message_text_loading;
      ProgressBar sendMessageTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageTextLoading == null) {
        break missingId;
      }

      id = R.id.star_anim_view;
      StarRecognitionLoadingView starAnimView = ViewBindings.findChildViewById(rootView, id);
      if (starAnimView == null) {
        break missingId;
      }

      id = R.id.star_anim_view_mask;
      View starAnimViewMask = ViewBindings.findChildViewById(rootView, id);
      if (starAnimViewMask == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_message;
      TextView tvChatSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSendMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root element throws
      // ClassCastException here.
      return new ItemChatSendMessageBinding((ConstraintLayout) rootView, ivChatMessageImgCover,
          ivChatMessageVideoPlay, sendMessageImgError, sendMessageImgLoading, sendMessageTextError,
          sendMessageTextLoading, starAnimView, starAnimViewMask, tvChatSendMessage);
    }
    // getResourceName turns the int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
