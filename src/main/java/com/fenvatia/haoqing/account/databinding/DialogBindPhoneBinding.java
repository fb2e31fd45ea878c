/*
 * Binds the dialog_bind_phone layout: a FrameLayout root with a puzzle image and bind, jump and
 * message texts. inflate produces the hierarchy and bind resolves the four children by id. bind
 * returns a binding or throws a NullPointerException with the first missing id's resource name.
 * contentView is not a separate child but the root itself, so it equals getRoot.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;

public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView; bind assigns it from the root by cast.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView imgPuzzle;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvMessage;

  private DialogBindPhoneBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView,
      @NonNull ImageView imgPuzzle, @NonNull TextView tvBind, @NonNull TextView tvJump,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgPuzzle = imgPuzzle;
    this.tvBind = tvBind;
    this.tvJump = tvJump;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout params
   * apply.
   */
  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // Runs before any id is set, so a root that is not a FrameLayout throws ClassCastException
      // before any child is checked. The compiler still accepts the later use of id because every
      // break follows an assignment.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.ViewIds.img_puzzle;
      ImageView imgPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (imgPuzzle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.ViewIds.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.ViewIds.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // object.
      return new DialogBindPhoneBinding((FrameLayout) rootView, contentView, imgPuzzle, tvBind,
          tvJump, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
