/*
 * Wraps the inflated body_param_block layout, whose root is a ConstraintLayout, and holds typed
 * references to its seven required child views so callers use fields instead of repeated ID
 * lookups. Both inflate overloads end in bind, which resolves every child by ID and either builds
 * the binding or throws naming the absent view. All fields are final and set once in the private
 * constructor, so a binding stays tied to the one view tree it was bound to.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class BodyParamBlockBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout bgResult;

  @NonNull
  public final ImageView ivStauts;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvValue;

  private BodyParamBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout bgResult, @NonNull ImageView ivStauts,
      @NonNull LinearLayout llStatus, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull TextView tvStatusValue, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.bgResult = bgResult;
    this.ivStauts = ivStauts;
    this.llStatus = llStatus;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvStatusValue = tvStatusValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyParamBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyParamBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root and, when parent
    // is non-null, gives it layout params from parent; attaching is done separately below, and
    // with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.body_param_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyParamBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and lands on the error path with id still holding the ID that
    // failed; for example, if bg_result is found but iv_stauts is not, id ends as R.id.iv_stauts
    // and lookups stop there.
    missingId: {
      id = R.id.bg_result;
      CustomBlockLayout bgResult = ViewBindings.findChildViewById(rootView, id);
      if (bgResult == null) {
        break missingId;
      }

      id = R.id.iv_stauts;
      ImageView ivStauts = ViewBindings.findChildViewById(rootView, id);
      if (ivStauts == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new BodyParamBlockBinding((ConstraintLayout) rootView, bgResult, ivStauts, llStatus,
          tvName, tvResult, tvStatusValue, tvValue);
    }
    // getResourceName yields the full package:type/entry name, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
