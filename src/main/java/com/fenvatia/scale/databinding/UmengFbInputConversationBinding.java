/*
 * Binds the conversation input layout: a LinearLayout root with plus and record toggle buttons, a
 * text field, a send button, a FrameLayout send container and two plain views. inflate builds the
 * tree from the layout resource and delegates to bind. bind casts the root, then resolves seven
 * children in a fixed order. A missing child ends the lookups at once and is named in a
 * NullPointerException, so a returned binding has every field set.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbInputConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; it is exposed publicly while the root field stays private behind
   * getRoot.
   */
  @NonNull
  public final LinearLayout umengFbInputLayout;

  @NonNull
  public final ImageButton umengFbPlusBtn;

  @NonNull
  public final ImageButton umengFbRecordTagBtn;

  @NonNull
  public final View umengFbReplyItemViewLine;

  @NonNull
  public final View umengFbReplyItemViewTag;

  @NonNull
  public final Button umengFbSendBtn;

  @NonNull
  public final EditText umengFbSendContent;

  @NonNull
  public final FrameLayout umengFbSendLayout;

  private UmengFbInputConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout umengFbInputLayout, @NonNull ImageButton umengFbPlusBtn,
      @NonNull ImageButton umengFbRecordTagBtn, @NonNull View umengFbReplyItemViewLine,
      @NonNull View umengFbReplyItemViewTag, @NonNull Button umengFbSendBtn,
      @NonNull EditText umengFbSendContent, @NonNull FrameLayout umengFbSendLayout) {
    this.rootView = rootView;
    this.umengFbInputLayout = umengFbInputLayout;
    this.umengFbPlusBtn = umengFbPlusBtn;
    this.umengFbRecordTagBtn = umengFbRecordTagBtn;
    this.umengFbReplyItemViewLine = umengFbReplyItemViewLine;
    this.umengFbReplyItemViewTag = umengFbReplyItemViewTag;
    this.umengFbSendBtn = umengFbSendBtn;
    this.umengFbSendContent = umengFbSendContent;
    this.umengFbSendLayout = umengFbSendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbInputConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no layout params from the layout root's
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbInputConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_fb_input_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbInputConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast comes first and nothing guards it, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout umengFbInputLayout = (LinearLayout) rootView;

      id = R.id.umeng_fb_plus_btn;
      // findViewById searches the root and its descendants, and the result is cast to ImageButton
      // on assignment. A view with this id but of another type therefore throws instead of
      // breaking.
      ImageButton umengFbPlusBtn = rootView.findViewById(id);
      if (umengFbPlusBtn == null) {
        break missingId;
      }

      id = R.id.umeng_fb_record_tag_btn;
      ImageButton umengFbRecordTagBtn = rootView.findViewById(id);
      if (umengFbRecordTagBtn == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_item_view_line;
      View umengFbReplyItemViewLine = rootView.findViewById(id);
      if (umengFbReplyItemViewLine == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_item_view_tag;
      View umengFbReplyItemViewTag = rootView.findViewById(id);
      if (umengFbReplyItemViewTag == null) {
        break missingId;
      }

      id = R.id.umeng_fb_send_btn;
      Button umengFbSendBtn = rootView.findViewById(id);
      if (umengFbSendBtn == null) {
        break missingId;
      }

      id = R.id.umeng_fb_send_content;
      EditText umengFbSendContent = rootView.findViewById(id);
      if (umengFbSendContent == null) {
        break missingId;
      }

      // This is the last lookup; when it fails, id holds umeng_fb_send_layout and all six earlier
      // children were found.
      id = R.id.umeng_fb_send_layout;
      FrameLayout umengFbSendLayout = rootView.findViewById(id);
      if (umengFbSendLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the input layout field.
      return new UmengFbInputConversationBinding((LinearLayout) rootView, umengFbInputLayout,
          umengFbPlusBtn, umengFbRecordTagBtn, umengFbReplyItemViewLine, umengFbReplyItemViewTag,
          umengFbSendBtn, umengFbSendContent, umengFbSendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
