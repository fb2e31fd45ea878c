/*
 * Binds the reply layout, rooted in a ConstraintLayout, to its EditText, LinearLayout and
 * TextView. The inflate overloads build the layout and defer to bind. bind looks up the three
 * views by ID and throws, naming the first one missing, so every binding has all fields non-null.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class ViewBbsReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputEd;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvSend;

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
    // A null parent leaves the root detached and without any container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBbsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_bbs_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBbsReplyBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.input_ed;
      EditText inputEd = rootView.findViewById(id);
      if (inputEd == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      // If ll_comment and tv_send are both missing, the break at ll_comment means the error
      // reports ll_comment.
      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ViewBbsReplyBinding((ConstraintLayout) rootView, inputEd, llComment, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
