/*
 * Wraps the activity_rope_challenge_start layout, whose root is a ConstraintLayout, and keeps
 * typed references to a go button, a title include, an llBle container with an image and a text
 * view, a continue icon, a mode background and two more text views. inflate builds the view tree
 * and hands it to bind, and bind can also be given an existing tree. All nine child references are
 * looked up once, up front, so callers can use the fields without null checks. If the layout lacks
 * any of them, bind throws instead of returning a partial object.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;

public final class ActivityBelleLorStartBinding implements ViewBinding {
  /**
   * The outermost view of the layout. Callers reach it only through getRoot, not as a public
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnGo;

  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final ImageView llBleImg;

  @NonNull
  public final TextView llBleTv;

  /**
   * Filled from the id dralerex_train_continue_icon, so renaming this field does not change which
   * view it gets.
   */
  @NonNull
  public final ImageView ropev2TrainContinueIcon;

  @NonNull
  public final ImageView trainModeBg;

  @NonNull
  public final TextView tvChallengeTitle;

  @NonNull
  public final TextView tvTargetType;

  private ActivityBelleLorStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnGo, @NonNull ItemMainTitleLayoutBinding includeLayout,
      @NonNull LinearLayout llBle, @NonNull ImageView llBleImg, @NonNull TextView llBleTv,
      @NonNull ImageView ropev2TrainContinueIcon, @NonNull ImageView trainModeBg,
      @NonNull TextView tvChallengeTitle, @NonNull TextView tvTargetType) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.includeLayout = includeLayout;
    this.llBle = llBle;
    this.llBleImg = llBleImg;
    this.llBleTv = llBleTv;
    this.ropev2TrainContinueIcon = ropev2TrainContinueIcon;
    this.trainModeBg = trainModeBg;
    this.tvChallengeTitle = tvChallengeTitle;
    this.tvTargetType = tvTargetType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelleLorStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so no container LayoutParams are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelleLorStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's LayoutParams are applied, but attachment waits for the explicit addView. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_rope_challenge_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelleLorStartBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check breaks out, it identifies exactly the
    // missing view used in the exception message.
    int id;
    missingId: {
      id = R.id.btn_go;
      RelativeLayout btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // The include is found as a plain View and then handed to ItemMainTitleLayoutBinding.bind,
      // which builds the nested binding from it.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      id = R.id.ll_ble;
      LinearLayout llBle = ViewBindings.findChildViewById(rootView, id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.ll_ble_img;
      ImageView llBleImg = ViewBindings.findChildViewById(rootView, id);
      if (llBleImg == null) {
        break missingId;
      }

      id = R.id.ll_ble_tv;
      TextView llBleTv = ViewBindings.findChildViewById(rootView, id);
      if (llBleTv == null) {
        break missingId;
      }

      id = R.id.dralerex_train_continue_icon;
      ImageView ropev2TrainContinueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainContinueIcon == null) {
        break missingId;
      }

      id = R.id.train_mode_bg;
      ImageView trainModeBg = ViewBindings.findChildViewById(rootView, id);
      if (trainModeBg == null) {
        break missingId;
      }

      id = R.id.tv_challenge_title;
      TextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_type;
      TextView tvTargetType = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityBelleLorStartBinding((ConstraintLayout) rootView, btnGo,
          binding_includeLayout, llBle, llBleImg, llBleTv, ropev2TrainContinueIcon, trainModeBg,
          tvChallengeTitle, tvTargetType);
    }
    // For example, if ll_ble_tv is absent, id still equals R.id.ll_ble_tv, and the message becomes
    // Missing required view with ID: followed by that resource's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
