/*
 * Binds the nickname dialog layout to typed fields. inflate builds the tree from
 * R.layout.dialog_modify_nickname and passes its root to bind, which finds nine child views by id
 * and hands them, with the root, to the private constructor. The constructor is called only after
 * every lookup succeeds, so each public view field of an instance is non-null. The root must be a
 * ConstraintLayout, and each child must exist beneath it with the type its field declares.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;

public final class DialogModifyNicknameBinding implements ViewBinding {
  /**
   * Top of the inflated tree, readable only through getRoot; it is the view a caller adds to a
   * window or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlInputNickname;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvModifyNickname;

  @NonNull
  public final TextView tvNicknameRules;

  @NonNull
  public final View viewPlaceholder;

  private DialogModifyNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etNickname,
      @NonNull ImageView ivClearInput, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlInputNickname, @NonNull TextView tvConfirm,
      @NonNull TextView tvModifyNickname, @NonNull TextView tvNicknameRules,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etNickname = etNickname;
    this.ivClearInput = ivClearInput;
    this.ivClose = ivClose;
    this.rlInputNickname = rlInputNickname;
    this.tvConfirm = tvConfirm;
    this.tvModifyNickname = tvModifyNickname;
    this.tvNicknameRules = tvNicknameRules;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach: the root gets no layout params from a parent, and the
   * caller must place it in a dialog or container itself.
   */
  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching and adds the view afterwards, so bind always
    // gets the layout's own root and not the parent. The parent is still passed so it can supply
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_modify_nickname, parent, false);
    // The parent must be non-null when attachToParent is true; with a null parent this addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyNicknameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. For example, if both iv_close and tv_confirm are absent, iv_close is checked
    // first and is the one reported. The search looks only beneath rootView.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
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

      id = R.id.rl_input_nickname;
      RelativeLayout rlInputNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlInputNickname == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_modify_nickname;
      TextView tvModifyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_rules;
      TextView tvNicknameRules = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRules == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new DialogModifyNicknameBinding((ConstraintLayout) rootView, clContent, etNickname,
          ivClearInput, ivClose, rlInputNickname, tvConfirm, tvModifyNickname, tvNicknameRules,
          viewPlaceholder);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
