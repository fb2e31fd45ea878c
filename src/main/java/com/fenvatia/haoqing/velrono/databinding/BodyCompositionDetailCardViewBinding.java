/*
 * Gives typed access to the two children of the body_composition_detail_card_view layout: a
 * BodyCompositionSlidingControlView and an ImageView. Unlike the other bindings, inflate needs a
 * non-null parent. It inflates the layout straight into that parent and then binds the parent, so
 * getRoot returns the caller's ViewGroup and not a view created by the layout.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;
import com.fenvatia.haoqing.velrono.main.view.BodyCompositionSlidingControlView;

public final class BodyCompositionDetailCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BodyCompositionSlidingControlView bodyNumSc;

  @NonNull
  public final ImageView imgEmojiView;

  private BodyCompositionDetailCardViewBinding(@NonNull View rootView,
      @NonNull BodyCompositionSlidingControlView bodyNumSc, @NonNull ImageView imgEmojiView) {
    this.rootView = rootView;
    this.bodyNumSc = bodyNumSc;
    this.imgEmojiView = imgEmojiView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the layout is always added
   * to the given parent.
   */
  @NonNull
  public static BodyCompositionDetailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent, since parent is non-null, so the layout's views
    // become children of parent.
    inflater.inflate(R.layout.body_composition_detail_card_view, parent);
    // Binding starts from parent, so the child lookups search everything under parent, including
    // views that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static BodyCompositionDetailCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.body_num_sc;
      BodyCompositionSlidingControlView bodyNumSc = ViewBindings.findChildViewById(rootView, id);
      if (bodyNumSc == null) {
        break missingId;
      }

      id = R.id.imgEmojiView;
      ImageView imgEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (imgEmojiView == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, because it may be any ViewGroup the caller
      // supplied.
      return new BodyCompositionDetailCardViewBinding(rootView, bodyNumSc, imgEmojiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
