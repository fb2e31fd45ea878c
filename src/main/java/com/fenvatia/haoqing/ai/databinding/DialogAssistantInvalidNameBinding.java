/*
 * Wraps the dialog_assistant_invalid_name layout in a holder whose public fields give typed access
 * to eight of its child views. Both inflate overloads end in bind, and callers that already hold
 * an inflated root can call bind directly. bind finds every child and only then calls the private
 * constructor. A binding therefore exists only when all eight were found, so none of its fields is
 * ever null. The layout root must be a ConstraintLayout, because bind casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogAssistantInvalidNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group: changing its visibility applies to each view it references in the
   * layout, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupResultList;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final RecyclerView rvResultList;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvInvalidName;

  @NonNull
  public final TextView tvInvalidNameEmpty;

  @NonNull
  public final TextView tvInvalidNameTip;

  /**
   * Private, so instances come only from bind, after every reference has been checked.
   */
  private DialogAssistantInvalidNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupResultList, @NonNull View lineTitle, @NonNull RecyclerView rvResultList,
      @NonNull TextView tvCustom, @NonNull TextView tvDismiss, @NonNull TextView tvInvalidName,
      @NonNull TextView tvInvalidNameEmpty, @NonNull TextView tvInvalidNameTip) {
    this.rootView = rootView;
    this.groupResultList = groupResultList;
    this.lineTitle = lineTitle;
    this.rvResultList = rvResultList;
    this.tvCustom = tvCustom;
    this.tvDismiss = tvDismiss;
    this.tvInvalidName = tvInvalidName;
    this.tvInvalidNameEmpty = tvInvalidNameEmpty;
    this.tvInvalidNameTip = tvInvalidNameTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssistantInvalidNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssistantInvalidNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. attachToRoot stays false
    // so the call returns the inflated root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_assistant_invalid_name, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssistantInvalidNameBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in field order, so if several views are absent the exception names only the
    // first, for example group_result_list before rv_result_list.
    missingId: {
      id = R.id.group_result_list;
      Group groupResultList = ViewBindings.findChildViewById(rootView, id);
      if (groupResultList == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.rv_result_list;
      RecyclerView rvResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvResultList == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_invalid_name;
      TextView tvInvalidName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidName == null) {
        break missingId;
      }

      id = R.id.tv_invalid_name_empty;
      TextView tvInvalidNameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidNameEmpty == null) {
        break missingId;
      }

      id = R.id.tv_invalid_name_tip;
      TextView tvInvalidNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidNameTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is some other view type.
      return new DialogAssistantInvalidNameBinding((ConstraintLayout) rootView, groupResultList,
          lineTitle, rvResultList, tvCustom, tvDismiss, tvInvalidName, tvInvalidNameEmpty,
          tvInvalidNameTip);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns the package:type/entry form, so a missing tv_custom is reported ending in
    // :id/tv_custom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
