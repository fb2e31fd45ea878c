/*
 * Wraps the activity_rope_exercise_freedom layout, whose root is a ConstraintLayout, and keeps
 * typed references to a go button, a title include, an llBle container with an image and a text
 * view, a continue icon and a mode background. The inflate methods create the tree and delegate to
 * bind, which can also be called on an existing tree. bind checks the seven children in a fixed
 * order and throws on the first missing one, so a returned binding always has every field set.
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

public final class ActivityRopeExerciseFreedomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnGo;

  /**
   * Comes from the id include_title, and holds the nested binding rather than the raw view.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeTitle;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final ImageView llBleImg;

  @NonNull
  public final TextView llBleTv;

  /**
   * Comes from the id dralerex_train_continue_icon, not from an id matching this field's name.
   */
  @NonNull
  public final ImageView ropev2TrainContinueIcon;

  @NonNull
  public final ImageView trainModeBg;

  private ActivityRopeExerciseFreedomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnGo, @NonNull ItemMainTitleLayoutBinding includeTitle,
      @NonNull LinearLayout llBle, @NonNull ImageView llBleImg, @NonNull TextView llBleTv,
      @NonNull ImageView ropev2TrainContinueIcon, @NonNull ImageView trainModeBg) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.includeTitle = includeTitle;
    this.llBle = llBle;
    this.llBleImg = llBleImg;
    this.llBleTv = llBleTv;
    this.ropev2TrainContinueIcon = ropev2TrainContinueIcon;
    this.trainModeBg = trainModeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeExerciseFreedomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are read without a container's
    // LayoutParams type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeExerciseFreedomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only, and addView below performs any attachment. A null
    // parent combined with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_rope_exercise_freedom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseFreedomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so the exception after the block reports the view
    // whose lookup failed.
    int id;
    missingId: {
      id = R.id.btn_go;
      RelativeLayout btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The included title is found as a View and then passed to ItemMainTitleLayoutBinding.bind
      // to build the nested binding.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_includeTitle = ItemMainTitleLayoutBinding.bind(includeTitle);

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

      // Checked after ll_ble_tv and before train_mode_bg. If several views are absent, the one
      // earliest in this order is reported.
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

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ActivityRopeExerciseFreedomBinding((ConstraintLayout) rootView, btnGo,
          binding_includeTitle, llBle, llBleImg, llBleTv, ropev2TrainContinueIcon, trainModeBg);
    }
    // For example, a missing train_mode_bg leaves id at R.id.train_mode_bg, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
