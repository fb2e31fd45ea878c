/*
 * Binds the activity_taldalix_bind layout to typed references for a FrameLayout root and nine
 * children: text views, a start-bind image and container, a success frame and a
 * TaldalixPowerTextView. inflate builds the tree and hands its root to bind. bind looks each child
 * up by id in the order the fields are declared and stops at the first one not found; otherwise it
 * passes all of them to the private constructor. A lookup failure surfaces as a
 * NullPointerException carrying that view's resource name.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixPowerTextView;

/**
 * View binding for activity_taldalix_bind. All nine child views are required; none may be absent
 * from the layout.
 */
public final class ActivityTaldalixBindBinding implements ViewBinding {
  /**
   * The FrameLayout root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other public fields, this is set once in the constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout flBindSucc;

  @NonNull
  public final ImageView ivStartBind;

  @NonNull
  public final LinearLayout llStartBind;

  @NonNull
  public final TaldalixPowerTextView prowerTextview;

  @NonNull
  public final TextView tvBindSucc;

  @NonNull
  public final TextView tvCompletc;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvJumpBind;

  @NonNull
  public final TextView tvNetworkError;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null.
   */
  private ActivityTaldalixBindBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBindSucc, @NonNull ImageView ivStartBind,
      @NonNull LinearLayout llStartBind, @NonNull TaldalixPowerTextView prowerTextview,
      @NonNull TextView tvBindSucc, @NonNull TextView tvCompletc, @NonNull TextView tvConnected,
      @NonNull TextView tvJumpBind, @NonNull TextView tvNetworkError) {
    this.rootView = rootView;
    this.flBindSucc = flBindSucc;
    this.ivStartBind = ivStartBind;
    this.llStartBind = llStartBind;
    this.prowerTextview = prowerTextview;
    this.tvBindSucc = tvBindSucc;
    this.tvCompletc = tvCompletc;
    this.tvConnected = tvConnected;
    this.tvJumpBind = tvJumpBind;
    this.tvNetworkError = tvNetworkError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaldalixBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // inflate still returns the root rather than parent.
    View root = inflater.inflate(R.layout.activity_taldalix_bind, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaldalixBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order. If both tv_bind_succ and tv_network_error were absent,
      // id would be left at tv_bind_succ at the break, and only that id would be reported.
      id = R.id.fl_bind_succ;
      FrameLayout flBindSucc = ViewBindings.findChildViewById(rootView, id);
      if (flBindSucc == null) {
        break missingId;
      }

      id = R.id.iv_start_bind;
      ImageView ivStartBind = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBind == null) {
        break missingId;
      }

      id = R.id.ll_start_bind;
      LinearLayout llStartBind = ViewBindings.findChildViewById(rootView, id);
      if (llStartBind == null) {
        break missingId;
      }

      id = R.id.prower_textview;
      TaldalixPowerTextView prowerTextview = ViewBindings.findChildViewById(rootView, id);
      if (prowerTextview == null) {
        break missingId;
      }

      id = R.id.tv_bind_succ;
      TextView tvBindSucc = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSucc == null) {
        break missingId;
      }

      id = R.id.tv_completc;
      TextView tvCompletc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletc == null) {
        break missingId;
      }

      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_jump_bind;
      TextView tvJumpBind = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpBind == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      TextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ActivityTaldalixBindBinding((FrameLayout) rootView, flBindSucc, ivStartBind,
          llStartBind, prowerTextview, tvBindSucc, tvCompletc, tvConnected, tvJumpBind,
          tvNetworkError);
    }
    // getResourceName gives the id's full name, of the form package:id/tv_jump_bind, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
