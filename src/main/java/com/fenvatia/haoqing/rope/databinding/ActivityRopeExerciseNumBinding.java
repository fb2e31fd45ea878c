/*
 * Wraps the activity_rope_exercise_num layout, whose root is a ConstraintLayout, and keeps typed
 * references to a go button, a target-value EditText inside an edit container, a title include, an
 * llBle container with an image and a text view, a continue icon and an edit TextView. inflate
 * produces the tree and passes it to bind, and bind can also be used on a tree that already
 * exists. All nine children are looked up once, in a fixed order, and a missing one makes bind
 * throw with that view's resource name. A returned binding therefore never has a null field.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityRopeExerciseNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnGo;

  @NonNull
  public final EditText edTargetValue;

  /**
   * A second ConstraintLayout below the root, found by the id edit_layout. It is separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout editLayout;

  /**
   * Holds the nested binding built from the view with id include_num_title_layout.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding includeNumTitleLayout;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final ImageView llBleImg;

  @NonNull
  public final TextView llBleTv;

  /**
   * Filled from the id dralerex_train_continue_icon, whatever this field is named.
   */
  @NonNull
  public final ImageView ropev2TrainContinueIcon;

  @NonNull
  public final TextView tvEdit;

  private ActivityRopeExerciseNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnGo, @NonNull EditText edTargetValue,
      @NonNull ConstraintLayout editLayout,
      @NonNull ItemMainTitleLayoutBinding includeNumTitleLayout, @NonNull LinearLayout llBle,
      @NonNull ImageView llBleImg, @NonNull TextView llBleTv,
      @NonNull ImageView ropev2TrainContinueIcon, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.edTargetValue = edTargetValue;
    this.editLayout = editLayout;
    this.includeNumTitleLayout = includeNumTitleLayout;
    this.llBle = llBle;
    this.llBleImg = llBleImg;
    this.llBleTv = llBleTv;
    this.ropev2TrainContinueIcon = ropev2TrainContinueIcon;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeExerciseNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeExerciseNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only LayoutParams at this step. When attachToParent is true, addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_rope_exercise_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseNumBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it names the view that was just
    // found missing.
    int id;
    missingId: {
      id = R.id.btn_go;
      RelativeLayout btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // The EditText is checked before its edit_layout container. If both are absent,
      // ed_target_value is the one reported.
      id = R.id.ed_target_value;
      EditText edTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (edTargetValue == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // Found as a plain View, then turned into a nested binding by
      // ItemMainTitleLayoutBinding.bind.
      id = R.id.include_num_title_layout;
      View includeNumTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNumTitleLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_includeNumTitleLayout = ItemMainTitleLayoutBinding.bind(includeNumTitleLayout);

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

      // The same id is used for the continue icon in the other start layouts, so its lookup
      // follows the same pattern here.
      id = R.id.dralerex_train_continue_icon;
      ImageView ropev2TrainContinueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainContinueIcon == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityRopeExerciseNumBinding((ConstraintLayout) rootView, btnGo, edTargetValue,
          editLayout, binding_includeNumTitleLayout, llBle, llBleImg, llBleTv,
          ropev2TrainContinueIcon, tvEdit);
    }
    // For example, if tv_edit is missing, the eight earlier lookups pass, id equals R.id.tv_edit,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
