/*
 * Holds references to the chat input bar in view_session_chat: an EditText, a send FrameLayout,
 * send, no-send and stop icons, keyboard, voice and photo icons, and a hold-to-talk label. The bar
 * is either inflated on its own or bound by ViewSessionBottomBinding onto the container found
 * under view_child_chat. Both routes end in bind, which checks nine child ids in order before
 * building the holder.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;

public final class ViewSessionChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flSend;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivNoSend;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvHoldToTalk;

  /**
   * Refers to the same ConstraintLayout as the root, giving public access to it; getRoot returns
   * that same object.
   */
  @NonNull
  public final ConstraintLayout viewChat;

  private ViewSessionChatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout flSend, @NonNull ImageView ivKeyboard, @NonNull ImageView ivNoSend,
      @NonNull ImageView ivSend, @NonNull ImageView ivStop, @NonNull ImageView ivTakePhoto,
      @NonNull ImageView ivVoice, @NonNull TextView tvHoldToTalk,
      @NonNull ConstraintLayout viewChat) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flSend = flSend;
    this.ivKeyboard = ivKeyboard;
    this.ivNoSend = ivNoSend;
    this.ivSend = ivSend;
    this.ivStop = ivStop;
    this.ivTakePhoto = ivTakePhoto;
    this.ivVoice = ivVoice;
    this.tvHoldToTalk = tvHoldToTalk;
    this.viewChat = viewChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attachment follows attachToParent alone; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_session_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionChatBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The first null lookup leaves the block with id set to that view's id. For example, if
    // iv_stop is absent after five views are found, the error names iv_stop and iv_take_photo
    // onward are never looked up.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_send;
      FrameLayout flSend = ViewBindings.findChildViewById(rootView, id);
      if (flSend == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_no_send;
      ImageView ivNoSend = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSend == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_hold_to_talk;
      TextView tvHoldToTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldToTalk == null) {
        break missingId;
      }

      // There is no lookup for view_chat: the root itself is used. This cast therefore fails with
      // ClassCastException only after all nine children are found and only when the root is not a
      // ConstraintLayout.
      ConstraintLayout viewChat = (ConstraintLayout) rootView;

      // The same cast root fills both rootView and viewChat.
      return new ViewSessionChatBinding((ConstraintLayout) rootView, etContent, flSend, ivKeyboard,
          ivNoSend, ivSend, ivStop, ivTakePhoto, ivVoice, tvHoldToTalk, viewChat);
    }
    // Resolves the id to its resource name, so the message identifies the view instead of showing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
