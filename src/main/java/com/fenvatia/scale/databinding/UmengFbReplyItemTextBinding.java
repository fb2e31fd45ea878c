/*
 * Wraps one inflated reply-item layout and exposes its root LinearLayout and its five children
 * (two TextViews, two plain Views and an ImageView) as final fields. Callers either inflate the
 * layout through an inflate overload, which always ends in bind, or pass an existing view tree
 * straight to bind. bind looks up the children by id in a fixed order and stops at the first one
 * that is absent, so any instance it returns holds five non-null children.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Immutable holder: every field is set once in the private constructor, and only bind calls that
 * constructor.
 */
public final class UmengFbReplyItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView umengFbReplyContent;

  @NonNull
  public final TextView umengFbReplyDate;

  @NonNull
  public final View umengFbReplyItemViewLine;

  @NonNull
  public final View umengFbReplyItemViewTag;

  @NonNull
  public final ImageView umengFbResend;

  private UmengFbReplyItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView umengFbReplyContent, @NonNull TextView umengFbReplyDate,
      @NonNull View umengFbReplyItemViewLine, @NonNull View umengFbReplyItemViewTag,
      @NonNull ImageView umengFbResend) {
    this.rootView = rootView;
    this.umengFbReplyContent = umengFbReplyContent;
    this.umengFbReplyDate = umengFbReplyDate;
    this.umengFbReplyItemViewLine = umengFbReplyItemViewLine;
    this.umengFbReplyItemViewTag = umengFbReplyItemViewTag;
    this.umengFbResend = umengFbResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the inflated root gets no layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static UmengFbReplyItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbReplyItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because LayoutInflater returns the parent, not the new root,
    // when it attaches; attaching by hand below keeps root pointing at the layout's own
    // LinearLayout.
    View root = inflater.inflate(R.layout.umeng_fb_reply_item_text, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root; the cast in the return throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static UmengFbReplyItemTextBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.umeng_fb_reply_content;
      TextView umengFbReplyContent = rootView.findViewById(id);
      if (umengFbReplyContent == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_date;
      TextView umengFbReplyDate = rootView.findViewById(id);
      if (umengFbReplyDate == null) {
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

      id = R.id.umeng_fb_resend;
      ImageView umengFbResend = rootView.findViewById(id);
      if (umengFbResend == null) {
        break missingId;
      }

      return new UmengFbReplyItemTextBinding((LinearLayout) rootView, umengFbReplyContent,
          umengFbReplyDate, umengFbReplyItemViewLine, umengFbReplyItemViewTag, umengFbResend);
    }
    // id still holds the lookup that failed: if content is found but the date view is absent, the
    // break happens at the date check and the message carries the date id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
