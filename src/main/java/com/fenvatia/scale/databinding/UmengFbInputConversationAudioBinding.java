/*
 * Binds the audio input layout, a LinearLayout root with a keyboard toggle button, a record button
 * and two plain views. Both inflate overloads end in bind, which walks the required ids in order.
 * It builds the binding only when every lookup succeeds; otherwise it throws with the resource
 * name of the first missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbInputConversationAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fbReplyItemViewLine;

  @NonNull
  public final View fbReplyItemViewTag;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout umengFbInputLayout;

  @NonNull
  public final ImageButton umengFbKeyboardTagBtn;

  @NonNull
  public final Button umengFbRecordBtn;

  private UmengFbInputConversationAudioBinding(@NonNull LinearLayout rootView,
      @NonNull View fbReplyItemViewLine, @NonNull View fbReplyItemViewTag,
      @NonNull LinearLayout umengFbInputLayout, @NonNull ImageButton umengFbKeyboardTagBtn,
      @NonNull Button umengFbRecordBtn) {
    this.rootView = rootView;
    this.fbReplyItemViewLine = fbReplyItemViewLine;
    this.fbReplyItemViewTag = fbReplyItemViewTag;
    this.umengFbInputLayout = umengFbInputLayout;
    this.umengFbKeyboardTagBtn = umengFbKeyboardTagBtn;
    this.umengFbRecordBtn = umengFbRecordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbInputConversationAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbInputConversationAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_fb_input_conversation_audio, parent, false);
    // The one-argument overload passes a null parent with false, so it never reaches this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbInputConversationAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fb_reply_item_view_line;
      View fbReplyItemViewLine = rootView.findViewById(id);
      if (fbReplyItemViewLine == null) {
        break missingId;
      }

      id = R.id.fb_reply_item_view_tag;
      View fbReplyItemViewTag = rootView.findViewById(id);
      if (fbReplyItemViewTag == null) {
        break missingId;
      }

      // This entry is taken from the root by cast rather than by id, so although it sits between
      // two lookups it cannot trigger the break.
      LinearLayout umengFbInputLayout = (LinearLayout) rootView;

      id = R.id.umeng_fb_keyboard_tag_btn;
      ImageButton umengFbKeyboardTagBtn = rootView.findViewById(id);
      if (umengFbKeyboardTagBtn == null) {
        break missingId;
      }

      // For example, if the keyboard button is found but this one is not, id is left at
      // umeng_fb_record_btn and the message names that resource.
      id = R.id.umeng_fb_record_btn;
      Button umengFbRecordBtn = rootView.findViewById(id);
      if (umengFbRecordBtn == null) {
        break missingId;
      }

      return new UmengFbInputConversationAudioBinding((LinearLayout) rootView, fbReplyItemViewLine,
          fbReplyItemViewTag, umengFbInputLayout, umengFbKeyboardTagBtn, umengFbRecordBtn);
    }
    // getResourceName converts the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
