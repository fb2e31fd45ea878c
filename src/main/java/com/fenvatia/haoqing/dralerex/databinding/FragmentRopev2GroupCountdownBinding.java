/*
 * Binds the countdown layout to typed fields: two images, a linear info block, three text views, a
 * nested constraint layout and a space. inflate builds the view tree and hands it to bind, and
 * bind checks each child id in a fixed sequence, building the holder only after all of them
 * resolve and throwing otherwise. Fields are final and set once in the private constructor, so a
 * holder never changes which views it points to.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;

/**
 * Binding for fragment_dralerex_group_countdown. All eight fields are required and non-null once
 * bind returns; there is no partial binding.
 */
public final class FragmentRopev2GroupCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRopeGoG;

  @NonNull
  public final ImageView ivRopeGoO;

  @NonNull
  public final LinearLayout layoutGroupNextTrainInfo;

  @NonNull
  public final TextView ropev2GroupCountDownIndexNameTv;

  @NonNull
  public final ConstraintLayout ropev2GroupCountDownNameLayout;

  @NonNull
  public final TextView ropev2GroupCountDownNameTv;

  @NonNull
  public final TextView ropev2GroupCountDownTv;

  @NonNull
  public final Space spaceGView;

  private FragmentRopev2GroupCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRopeGoG, @NonNull ImageView ivRopeGoO,
      @NonNull LinearLayout layoutGroupNextTrainInfo,
      @NonNull TextView ropev2GroupCountDownIndexNameTv,
      @NonNull ConstraintLayout ropev2GroupCountDownNameLayout,
      @NonNull TextView ropev2GroupCountDownNameTv, @NonNull TextView ropev2GroupCountDownTv,
      @NonNull Space spaceGView) {
    this.rootView = rootView;
    this.ivRopeGoG = ivRopeGoG;
    this.ivRopeGoO = ivRopeGoO;
    this.layoutGroupNextTrainInfo = layoutGroupNextTrainInfo;
    this.ropev2GroupCountDownIndexNameTv = ropev2GroupCountDownIndexNameTv;
    this.ropev2GroupCountDownNameLayout = ropev2GroupCountDownNameLayout;
    this.ropev2GroupCountDownNameTv = ropev2GroupCountDownNameTv;
    this.ropev2GroupCountDownTv = ropev2GroupCountDownTv;
    this.spaceGView = spaceGView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the same root that was passed to bind, which is what a caller attaches when
    // inflate was called without a parent.
    return rootView;
  }

  @NonNull
  public static FragmentRopev2GroupCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRopev2GroupCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive layout params for that
    // parent's type, while the explicit addView below decides attachment, so with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_dralerex_group_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRopev2GroupCountdownBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    // Ids are checked in field-declaration order and the first null wins: if both iv_rope_go_o and
    // space_g_view are missing, the message names iv_rope_go_o because the block exits before
    // space_g_view is reached.
    missingId: {
      id = com.fenvatia.scale.R.id.iv_rope_go_g;
      ImageView ivRopeGoG = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeGoG == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_rope_go_o;
      ImageView ivRopeGoO = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeGoO == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_group_next_train_info;
      LinearLayout layoutGroupNextTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupNextTrainInfo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_group_count_down_index_name_tv;
      TextView ropev2GroupCountDownIndexNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GroupCountDownIndexNameTv == null) {
        break missingId;
      }

      // The nested name layout is itself a ConstraintLayout, but it is found by id like the
      // others, and only the root is taken by cast.
      id = com.fenvatia.scale.R.id.dralerex_group_count_down_name_layout;
      ConstraintLayout ropev2GroupCountDownNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GroupCountDownNameLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_group_count_down_name_tv;
      TextView ropev2GroupCountDownNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GroupCountDownNameTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.dralerex_group_count_down_tv;
      TextView ropev2GroupCountDownTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GroupCountDownTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.space_g_view;
      Space spaceGView = ViewBindings.findChildViewById(rootView, id);
      if (spaceGView == null) {
        break missingId;
      }

      // The root view is cast, not looked up, so the layout's top element must be a
      // ConstraintLayout or this throws ClassCastException.
      return new FragmentRopev2GroupCountdownBinding((ConstraintLayout) rootView, ivRopeGoG,
          ivRopeGoO, layoutGroupNextTrainInfo, ropev2GroupCountDownIndexNameTv,
          ropev2GroupCountDownNameLayout, ropev2GroupCountDownNameTv, ropev2GroupCountDownTv,
          spaceGView);
    }
    // Reached only through a break; getResourceName gives the id's package:type/name form, so a
    // missing space view, for example, is reported by its full resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
