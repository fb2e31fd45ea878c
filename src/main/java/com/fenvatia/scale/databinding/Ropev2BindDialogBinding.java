/*
 * Turns a view inflated from the bind dialog layout into one object holding its five child views,
 * typed as their concrete classes. inflate creates the views and optionally attaches them, then
 * passes them to bind. bind looks up each id under the given root and either builds the binding or
 * throws on the first id it cannot find. Callers then work only with the public fields and
 * getRoot.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CardColorBlockLayout;

/**
 * Typed view handles for R.layout.dralerex_bind_dialog. All five fields are set by bind and are
 * never null.
 */
public final class Ropev2BindDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a FrameLayout for bind's cast to work.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a view class from another package, so the layout must use that exact class at this
   * id.
   */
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
    // With no parent, the root's own layout_ attributes have no parent to resolve against, so the
    // container that later receives getRoot sets its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2BindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the layout root, not parent; attaching is
    // done separately via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dralerex_bind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2BindDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field-name order, and the first null one decides the reported id: if both
      // tv_desc and tv_yes were missing, the message names tv_desc.
      id = R.id.layout_no;
      // findViewById also checks rootView itself and all its descendants; a view at this id of
      // another class makes the cast throw ClassCastException.
      CardColorBlockLayout layoutNo = (CardColorBlockLayout) rootView.findViewById(id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = (TextView) rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      return new Ropev2BindDialogBinding((FrameLayout) rootView, layoutNo, tvDesc, tvNo, tvTitle,
          tvYes);
    }
    // Reached only by a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
