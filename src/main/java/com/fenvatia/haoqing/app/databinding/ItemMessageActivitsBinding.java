/*
 * Binds the item_message_activits layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind, which finds each required child by ID and
 * gives them all to the private constructor. The LinearLayout root stays private behind getRoot,
 * while the eight children are public final fields that callers read after binding. Instances come
 * only from inflate or bind, and the object holds nothing but these references.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMessageActivitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Group groupMore;

  @NonNull
  public final ImageDraweeView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llMore;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTime;

  private ItemMessageActivitsBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull Group groupMore, @NonNull ImageDraweeView ivImage, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llMore, @NonNull TextView tvMessage, @NonNull TextView tvMore,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.groupMore = groupMore;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.llMore = llMore;
    this.tvMessage = tvMessage;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageActivitsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageActivitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_message_activits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageActivitsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so when one returns null the break leaves
    // id naming the first missing view; for example, if only tv_more is absent, the first six
    // lookups succeed, id ends as R.id.tv_more and the exception names that view.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.group_more;
      Group groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_more;
      ConstraintLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMessageActivitsBinding((LinearLayout) rootView, dividerLine, groupMore,
          ivImage, llContent, llMore, tvMessage, tvMore, tvTime);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
