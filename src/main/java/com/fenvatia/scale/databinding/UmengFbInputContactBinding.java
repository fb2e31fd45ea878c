/*
 * Binds the contact input layout, a LinearLayout root holding a spinner, a text field, a send
 * button and two plain views. bind looks up the children in a fixed order and stops at the first
 * one that is missing. The inflate overloads only create the tree and pass it to bind. The fields
 * are final, so a binding reflects the views that were present when bind ran.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbInputContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner umengFbContactSpinner;

  /**
   * Holds the same object as the private root, not a child found by a separate lookup.
   */
  @NonNull
  public final LinearLayout umengFbInputLayout;

  @NonNull
  public final View umengFbReplyItemViewLine;

  @NonNull
  public final View umengFbReplyItemViewTag;

  @NonNull
  public final Button umengFbSendBtn;

  @NonNull
  public final EditText umengFbSendContent;

  private UmengFbInputContactBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner umengFbContactSpinner, @NonNull LinearLayout umengFbInputLayout,
      @NonNull View umengFbReplyItemViewLine, @NonNull View umengFbReplyItemViewTag,
      @NonNull Button umengFbSendBtn, @NonNull EditText umengFbSendContent) {
    this.rootView = rootView;
    this.umengFbContactSpinner = umengFbContactSpinner;
    this.umengFbInputLayout = umengFbInputLayout;
    this.umengFbReplyItemViewLine = umengFbReplyItemViewLine;
    this.umengFbReplyItemViewTag = umengFbReplyItemViewTag;
    this.umengFbSendBtn = umengFbSendBtn;
    this.umengFbSendContent = umengFbSendContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbInputContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbInputContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; the view joins the parent
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.umeng_fb_input_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbInputContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.umeng_fb_contact_spinner;
      Spinner umengFbContactSpinner = rootView.findViewById(id);
      if (umengFbContactSpinner == null) {
        break missingId;
      }

      // The input layout is the root itself, so it needs no lookup and can never be the view
      // reported as missing.
      LinearLayout umengFbInputLayout = (LinearLayout) rootView;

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

      // Lookups run in declaration order and only the first gap is reported. If both the send
      // button and this text field were absent, the break at the button would leave id pointing at
      // the button, and this line would never run.
      id = R.id.umeng_fb_send_content;
      EditText umengFbSendContent = rootView.findViewById(id);
      if (umengFbSendContent == null) {
        break missingId;
      }

      return new UmengFbInputContactBinding((LinearLayout) rootView, umengFbContactSpinner,
          umengFbInputLayout, umengFbReplyItemViewLine, umengFbReplyItemViewTag, umengFbSendBtn,
          umengFbSendContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
