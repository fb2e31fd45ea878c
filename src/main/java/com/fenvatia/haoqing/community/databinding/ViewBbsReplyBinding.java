/*
 * Binds the view_bbs_reply layout: a ConstraintLayout with an EditText, a LinearLayout and a
 * TextView. inflate creates the tree and optionally attaches it, then bind resolves each child by
 * ID and packs them into the holder, or throws when one is absent.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class ViewBbsReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputEd;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so only bind creates holders, and only after every lookup has succeeded.
   */
  private ViewBbsReplyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputEd,
      @NonNull LinearLayout llComment, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.inputEd = inputEd;
    this.llComment = llComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBbsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBbsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. A true attachToParent with a null
    // parent throws at addView below.
    View root = inflater.inflate(R.layout.view_bbs_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBbsReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first. If input_ed is absent, the method throws naming input_ed without looking
      // for ll_comment or tv_send.
      id = R.id.input_ed;
      EditText inputEd = ViewBindings.findChildViewById(rootView, id);
      if (inputEd == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three children are found. A root of
      // another class throws ClassCastException here.
      return new ViewBbsReplyBinding((ConstraintLayout) rootView, inputEd, llComment, tvSend);
    }
    // Reports the first missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
