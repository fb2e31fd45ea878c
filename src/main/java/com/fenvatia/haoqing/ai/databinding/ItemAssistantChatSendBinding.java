/*
 * Binds the sent-message chat item: inflate builds the view tree from the send layout resource and
 * passes its root to bind. Bind resolves twelve child views under a ConstraintLayout root, among
 * them layout helpers (a Barrier, a Group and four Spaces), the avatar, the error icon, the
 * loading spinner, the time label, the content text and a long-press target. These go into final
 * fields, so one binding keeps pointing at the same views for its whole life. If any required view
 * is absent, the exception names the first one found missing.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemAssistantChatSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views. Holding the Group lets callers change its
   * visibility, which ConstraintLayout applies to every view the group references.
   */
  @NonNull
  public final Barrier barrierChatSend;

  @NonNull
  public final Space bottomLine;

  @NonNull
  public final Space contentLayoutSpace;

  @NonNull
  public final Group groupSendMessageLongPress;

  @NonNull
  public final ImageView ivChatSendError;

  @NonNull
  public final ImageDraweeView ivChatSendUserAvatar;

  @NonNull
  public final ProgressBar progressSendLoading;

  @NonNull
  public final Space startLine;

  @NonNull
  public final Space topLine;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final TextView tvChatSendContent;

  /**
   * Typed as plain View, so any view class under this id passes the lookup. The typed fields must
   * match their declared class.
   */
  @NonNull
  public final View viewSendMessageLongPress;

  private ItemAssistantChatSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierChatSend, @NonNull Space bottomLine,
      @NonNull Space contentLayoutSpace, @NonNull Group groupSendMessageLongPress,
      @NonNull ImageView ivChatSendError, @NonNull ImageDraweeView ivChatSendUserAvatar,
      @NonNull ProgressBar progressSendLoading, @NonNull Space startLine, @NonNull Space topLine,
      @NonNull TextView tvAssistantChatTime, @NonNull TextView tvChatSendContent,
      @NonNull View viewSendMessageLongPress) {
    this.rootView = rootView;
    this.barrierChatSend = barrierChatSend;
    this.bottomLine = bottomLine;
    this.contentLayoutSpace = contentLayoutSpace;
    this.groupSendMessageLongPress = groupSendMessageLongPress;
    this.ivChatSendError = ivChatSendError;
    this.ivChatSendUserAvatar = ivChatSendUserAvatar;
    this.progressSendLoading = progressSendLoading;
    this.startLine = startLine;
    this.topLine = topLine;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvChatSendContent = tvChatSendContent;
    this.viewSendMessageLongPress = viewSendMessageLongPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only contributes layout params. Attaching is left to the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_assistant_chat_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatSendBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in the order of the constructor parameters. Each stores its id before
    // searching, so when one comes back null the break leaves id on that view. For example, if
    // only top_line is absent, the first eight succeed and the error names top_line.
    missingId: {
      id = R.id.barrier_chat_send;
      Barrier barrierChatSend = ViewBindings.findChildViewById(rootView, id);
      if (barrierChatSend == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      Space bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_layout_space;
      Space contentLayoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutSpace == null) {
        break missingId;
      }

      id = R.id.group_send_message_long_press;
      Group groupSendMessageLongPress = ViewBindings.findChildViewById(rootView, id);
      if (groupSendMessageLongPress == null) {
        break missingId;
      }

      id = R.id.iv_chat_send_error;
      ImageView ivChatSendError = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSendError == null) {
        break missingId;
      }

      id = R.id.iv_chat_send_user_avatar;
      // findChildViewById is generic, and its result type comes from this variable. A view of
      // another class under this id therefore fails here with a ClassCastException rather than
      // being reported as missing.
      ImageDraweeView ivChatSendUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSendUserAvatar == null) {
        break missingId;
      }

      id = R.id.progress_send_loading;
      ProgressBar progressSendLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressSendLoading == null) {
        break missingId;
      }

      id = R.id.start_line;
      Space startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      Space topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_content;
      TextView tvChatSendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSendContent == null) {
        break missingId;
      }

      id = R.id.view_send_message_long_press;
      View viewSendMessageLongPress = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMessageLongPress == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null, which keeps every @NonNull
      // field truly set. The root itself must be a ConstraintLayout, or the cast throws.
      return new ItemAssistantChatSendBinding((ConstraintLayout) rootView, barrierChatSend,
          bottomLine, contentLayoutSpace, groupSendMessageLongPress, ivChatSendError,
          ivChatSendUserAvatar, progressSendLoading, startLine, topLine, tvAssistantChatTime,
          tvChatSendContent, viewSendMessageLongPress);
    }
    // The id is turned into its resource name in the form package:id/entry so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
