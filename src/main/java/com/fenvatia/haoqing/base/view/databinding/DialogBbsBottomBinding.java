/*
 * Turns the dialog_bbs_bottom layout into an object with typed fields. inflate builds the view
 * tree and passes it to bind, which finds the two required children and stores them with the root
 * LinearLayout. bind also works on a tree inflated elsewhere, as long as its root is a
 * LinearLayout containing both ids.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class DialogBbsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  private DialogBbsBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBbsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBbsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand. parent must be non-null whenever attachToParent is true, because it is
    // dereferenced.
    View root = inflater.inflate(R.layout.dialog_bbs_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBbsBottomBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root type fails with ClassCastException,
      // not the missing-id message.
      return new DialogBbsBottomBinding((LinearLayout) rootView, llContent, tvCancel);
    }
    // id still holds the id that failed, so the message names only the first missing child, even
    // if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
