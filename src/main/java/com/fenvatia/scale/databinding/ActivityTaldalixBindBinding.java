/*
 * Binds the activity_taldalix_bind layout, rooted in a FrameLayout, to final fields for a nested
 * FrameLayout, an ImageView, a LinearLayout, a TaldalixPowerTextView and five TextViews. Both
 * inflate methods funnel into bind, which resolves each ID in a fixed order. It either returns a
 * complete binding or throws on the first absent ID, and the private constructor leaves bind as
 * the only way to create one.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.taldalix.home.TaldalixPowerTextView;

/**
 * Binds the nine views of activity_taldalix_bind. Each field name mirrors the resource ID looked up
 * in bind, for example prower_textview to prowerTextview. None is null once an instance exists.
 */
public final class ActivityTaldalixBindBinding implements ViewBinding {
  /**
   * Stored apart from the public fields and reachable only through getRoot; it is not one of the
   * IDs looked up in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBindSucc;

  @NonNull
  public final ImageView ivStartBind;

  @NonNull
  public final LinearLayout llStartBind;

  /**
   * Because this field has the project's own view type, bind casts the found view to
   * TaldalixPowerTextView; a view of any other class under prower_textview would throw
   * ClassCastException during bind.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself instead of the parent, which bind
    // needs. The parent, if any, still supplies layout params, and attaching is done explicitly
    // next.
    View root = inflater.inflate(R.layout.activity_taldalix_bind, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaldalixBindBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed.
    // For example, if tv_connected is missing, the six earlier IDs have resolved, tv_jump_bind and
    // tv_network_error are skipped, and the message names tv_connected.
    missingId: {
      id = R.id.fl_bind_succ;
      FrameLayout flBindSucc = rootView.findViewById(id);
      if (flBindSucc == null) {
        break missingId;
      }

      id = R.id.iv_start_bind;
      ImageView ivStartBind = rootView.findViewById(id);
      if (ivStartBind == null) {
        break missingId;
      }

      id = R.id.ll_start_bind;
      LinearLayout llStartBind = rootView.findViewById(id);
      if (llStartBind == null) {
        break missingId;
      }

      id = R.id.prower_textview;
      TaldalixPowerTextView prowerTextview = rootView.findViewById(id);
      if (prowerTextview == null) {
        break missingId;
      }

      id = R.id.tv_bind_succ;
      TextView tvBindSucc = rootView.findViewById(id);
      if (tvBindSucc == null) {
        break missingId;
      }

      id = R.id.tv_completc;
      TextView tvCompletc = rootView.findViewById(id);
      if (tvCompletc == null) {
        break missingId;
      }

      id = R.id.tv_connected;
      TextView tvConnected = rootView.findViewById(id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_jump_bind;
      TextView tvJumpBind = rootView.findViewById(id);
      if (tvJumpBind == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      TextView tvNetworkError = rootView.findViewById(id);
      if (tvNetworkError == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a different root type throws ClassCastException
      // here after every child lookup has succeeded.
      return new ActivityTaldalixBindBinding((FrameLayout) rootView, flBindSucc, ivStartBind,
          llStartBind, prowerTextview, tvBindSucc, tvCompletc, tvConnected, tvJumpBind,
          tvNetworkError);
    }
    // getResourceName yields the full package:id/name form of the failing ID, so the
    // NullPointerException message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
