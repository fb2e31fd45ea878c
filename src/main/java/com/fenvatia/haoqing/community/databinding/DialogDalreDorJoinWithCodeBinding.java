/*
 * Binds the dialog_buddy_space_join_with_code layout, whose ConstraintLayout root contains an
 * inner content ConstraintLayout, a divider view, a code EditText, two ImageViews and three
 * TextViews. The inflate overloads inflate the layout and hand the root to bind, and bind can also
 * wrap a tree inflated elsewhere. Eight lookups run in a fixed order. The first one that returns
 * null stops the rest and turns into an exception naming that id.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class DialogDalreDorJoinWithCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed only as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputIntro;

  @NonNull
  public final TextView tvJoinDalreDorTitle;

  private DialogDalreDorJoinWithCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View dividerLine, @NonNull EditText etInputCode,
      @NonNull ImageView ivClearInput, @NonNull ImageView ivClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvInputIntro, @NonNull TextView tvJoinDalreDorTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dividerLine = dividerLine;
    this.etInputCode = etInputCode;
    this.ivClearInput = ivClearInput;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvInputIntro = tvInputIntro;
    this.tvJoinDalreDorTitle = tvJoinDalreDorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDalreDorJoinWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDalreDorJoinWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps attachment under attachToParent. When that flag is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_buddy_space_join_with_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDalreDorJoinWithCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed. For example, with et_input_code absent, the four lookups after it are skipped and
    // the message ends in id/et_input_code.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_input_intro;
      TextView tvInputIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvInputIntro == null) {
        break missingId;
      }

      id = R.id.tv_join_buddy_space_title;
      TextView tvJoinDalreDorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDalreDorTitle == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new DialogDalreDorJoinWithCodeBinding((ConstraintLayout) rootView, clContent,
          dividerLine, etInputCode, ivClearInput, ivClose, tvConfirm, tvInputIntro,
          tvJoinDalreDorTitle);
    }
    // getResourceName gives the id's package:id/name form, which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
