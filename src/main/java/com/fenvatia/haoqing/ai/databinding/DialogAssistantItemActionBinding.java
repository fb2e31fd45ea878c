/*
 * Gives typed access to the eleven child views of the dialog_assistant_item_action layout: three
 * Groups, three line views, a GeneralRoundConstraintLayout content container and four text views.
 * Each path to an instance runs through bind. The inflate overloads inflate the layout, optionally
 * add it to a parent, then hand the root to bind. bind resolves the children one by one and throws
 * if any is missing, so a caller that receives a binding can use every field without null checks.
 * The root itself is kept privately and exposed through getRoot as a ConstraintLayout.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogAssistantItemActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group: its visibility is applied to every view it references, so one call hides or shows that
   * set together.
   */
  @NonNull
  public final Group groupCopy;

  @NonNull
  public final Group groupUseful;

  @NonNull
  public final Group groupUseless;

  @NonNull
  public final View lineMessageCopy;

  @NonNull
  public final View lineMessageUseful;

  @NonNull
  public final View lineMessageUseless;

  /**
   * Child container of the root, found by id like the other children, not the root view itself.
   */
  @NonNull
  public final GeneralRoundConstraintLayout llContent;

  @NonNull
  public final TextView tvMessageCopy;

  @NonNull
  public final TextView tvMessageDelete;

  @NonNull
  public final TextView tvMessageUseful;

  @NonNull
  public final TextView tvMessageUseless;

  /**
   * Reachable only from bind, which supplies twelve references that have already been checked for
   * null.
   */
  private DialogAssistantItemActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCopy, @NonNull Group groupUseful, @NonNull Group groupUseless,
      @NonNull View lineMessageCopy, @NonNull View lineMessageUseful,
      @NonNull View lineMessageUseless, @NonNull GeneralRoundConstraintLayout llContent,
      @NonNull TextView tvMessageCopy, @NonNull TextView tvMessageDelete,
      @NonNull TextView tvMessageUseful, @NonNull TextView tvMessageUseless) {
    this.rootView = rootView;
    this.groupCopy = groupCopy;
    this.groupUseful = groupUseful;
    this.groupUseless = groupUseless;
    this.lineMessageCopy = lineMessageCopy;
    this.lineMessageUseful = lineMessageUseful;
    this.lineMessageUseless = lineMessageUseless;
    this.llContent = llContent;
    this.tvMessageCopy = tvMessageCopy;
    this.tvMessageDelete = tvMessageDelete;
    this.tvMessageUseful = tvMessageUseful;
    this.tvMessageUseless = tvMessageUseless;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view, which is what a dialog or parent should host.
    return rootView;
  }

  @NonNull
  public static DialogAssistantItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssistantItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. This way the inflated root is
    // returned, not the parent, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_assistant_item_action, parent, false);
    // attachToParent true with a null parent fails inside addView, so callers pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssistantItemActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Checks run in field order from group_copy to tv_message_useless. When several ids are
    // absent, only the earliest in that order is reported.
    missingId: {
      id = R.id.group_copy;
      Group groupCopy = ViewBindings.findChildViewById(rootView, id);
      if (groupCopy == null) {
        break missingId;
      }

      id = R.id.group_useful;
      Group groupUseful = ViewBindings.findChildViewById(rootView, id);
      if (groupUseful == null) {
        break missingId;
      }

      id = R.id.group_useless;
      Group groupUseless = ViewBindings.findChildViewById(rootView, id);
      if (groupUseless == null) {
        break missingId;
      }

      id = R.id.line_message_copy;
      View lineMessageCopy = ViewBindings.findChildViewById(rootView, id);
      if (lineMessageCopy == null) {
        break missingId;
      }

      id = R.id.line_message_useful;
      View lineMessageUseful = ViewBindings.findChildViewById(rootView, id);
      if (lineMessageUseful == null) {
        break missingId;
      }

      id = R.id.line_message_useless;
      View lineMessageUseless = ViewBindings.findChildViewById(rootView, id);
      if (lineMessageUseless == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The generic findChildViewById infers the target type from this declaration. A view with
      // this id but another class would fail with ClassCastException, not return null.
      GeneralRoundConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_message_copy;
      TextView tvMessageCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCopy == null) {
        break missingId;
      }

      id = R.id.tv_message_delete;
      TextView tvMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDelete == null) {
        break missingId;
      }

      id = R.id.tv_message_useful;
      TextView tvMessageUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUseful == null) {
        break missingId;
      }

      id = R.id.tv_message_useless;
      TextView tvMessageUseless = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUseless == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogAssistantItemActionBinding((ConstraintLayout) rootView, groupCopy,
          groupUseful, groupUseless, lineMessageCopy, lineMessageUseful, lineMessageUseless,
          llContent, tvMessageCopy, tvMessageDelete, tvMessageUseful, tvMessageUseless);
    }
    // Only a break reaches here, so id names the failed lookup; the message gets the full
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
