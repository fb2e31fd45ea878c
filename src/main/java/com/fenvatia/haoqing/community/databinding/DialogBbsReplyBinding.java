/*
 * Binds the views of the dialog_bbs_reply layout: a FrameLayout root with an avatar image, two
 * LinearLayout sections, and text views for a comment and a nickname. Either inflate overload
 * funnels into bind, which fills every public field or throws naming the first child id it cannot
 * find.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class DialogBbsReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView. bind sets it from the root itself rather than from
   * a lookup, so the two fields are always identical.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageDraweeView ivAvator;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCommentUser;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvNickName;

  private DialogBbsReplyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageDraweeView ivAvator, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCommentUser, @NonNull TextView tvCommentContent,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAvator = ivAvator;
    this.llBottom = llBottom;
    this.llCommentUser = llCommentUser;
    this.tvCommentContent = tvCommentContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBbsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBbsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. Attachment is a separate addView so
    // the caller decides, and attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_bbs_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBbsReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below, with id left at the failing
    // lookup. For instance, if ll_bottom is absent, ll_comment_user and the later ids are never
    // checked and the message names ll_bottom.
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout fails with ClassCastException
      // before any child lookup; this field needs no id check.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_avator;
      ImageDraweeView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment_user;
      LinearLayout llCommentUser = ViewBindings.findChildViewById(rootView, id);
      if (llCommentUser == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new DialogBbsReplyBinding((FrameLayout) rootView, flContent, ivAvator, llBottom,
          llCommentUser, tvCommentContent, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
