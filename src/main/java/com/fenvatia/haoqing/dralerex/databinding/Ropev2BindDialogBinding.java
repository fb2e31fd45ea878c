/*
 * Wraps the bind dialog's view tree, a FrameLayout root with five children, and exposes those
 * children as public final fields. Either inflate overload inflates the layout and hands its root
 * to bind, and bind can also wrap a root inflated elsewhere. bind finds every child before the
 * private constructor runs.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CardColorBlockLayout;

/**
 * Holds the views of the dralerex_bind_dialog layout. The constructor is private and bind checks
 * every child before building, so no field of a built instance is ever null.
 */
public final class Ropev2BindDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout only after all five lookups pass,
   * so a missing child is reported before a wrong root type would raise ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardColorBlockLayout layoutNo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Arguments follow bind's lookup order, which is sorted by id name. Four of them are TextViews,
   * so swapping two still compiles and silently binds the wrong view.
   */
  private Ropev2BindDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CardColorBlockLayout layoutNo, @NonNull TextView tvDesc, @NonNull TextView tvNo,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.layoutNo = layoutNo;
    this.tvDesc = tvDesc;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2BindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2BindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // rather than the layout root that bind needs. Passing parent still lets the inflater build
    // the root's layout params. attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dralerex_bind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2BindDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layout_no;
      CardColorBlockLayout layoutNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new Ropev2BindDialogBinding((FrameLayout) rootView, layoutNo, tvDesc, tvNo, tvTitle,
          tvYes);
    }
    // id still holds the last id tried. For example, if tv_no is missing, layout_no and tv_desc
    // were found, tv_title and tv_yes are never searched, and the message names tv_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
