/*
 * Binds the views of a filter input dialog layout rooted at a ConstraintLayout. These are
 * background and content containers, an input area with an EditText and tip text, a confirm
 * TextView, and a warning image and text next to a ConstraintLayout Group. inflate builds the
 * layout and delegates to bind. bind resolves nine children by id in a fixed order and wraps them
 * with the root in one instance of final fields. If any id is absent, no instance is created and a
 * NullPointerException names the first missing view.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutCommonFilterInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView inputTipsTv;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to each view it references
   * in the layout.
   */
  @NonNull
  public final Group warningGroup;

  @NonNull
  public final ImageView warningImg;

  @NonNull
  public final TextView warningTv;

  /**
   * Private so that instances only come from bind, which ensures all nine child references are
   * non-null.
   */
  private LayoutCommonFilterInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull TextView confirmTv,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText inputEt,
      @NonNull ConstraintLayout inputLayout, @NonNull TextView inputTipsTv,
      @NonNull Group warningGroup, @NonNull ImageView warningImg, @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.confirmTv = confirmTv;
    this.contentLayout = contentLayout;
    this.inputEt = inputEt;
    this.inputLayout = inputLayout;
    this.inputTipsTv = inputTipsTv;
    this.warningGroup = warningGroup;
    this.warningImg = warningImg;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFilterInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFilterInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, but attachment is deferred so that root is the
    // dialog layout itself. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_common_filter_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFilterInputDialogBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path after the labeled block can
    // report which view was absent.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, so all failures
    // share the one throw site below.
    missingId: {
      id = R.id.bgView;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputTipsTv;
      TextView inputTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTipsTv == null) {
        break missingId;
      }

      id = R.id.warningGroup;
      Group warningGroup = ViewBindings.findChildViewById(rootView, id);
      if (warningGroup == null) {
        break missingId;
      }

      id = R.id.warningImg;
      ImageView warningImg = ViewBindings.findChildViewById(rootView, id);
      if (warningImg == null) {
        break missingId;
      }

      id = R.id.warningTv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A different root
      // type raises ClassCastException here even though every child was found.
      return new LayoutCommonFilterInputDialogBinding((ConstraintLayout) rootView, bgView,
          confirmTv, contentLayout, inputEt, inputLayout, inputTipsTv, warningGroup, warningImg,
          warningTv);
    }
    // getResourceName gives a package:type/entry string. For example, a missing warningTv yields a
    // message ending in that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
