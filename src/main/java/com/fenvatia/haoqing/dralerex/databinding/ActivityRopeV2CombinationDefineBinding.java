/*
 * Wraps the activity_rope_v2_combination_define layout, rooted in a LinearLayout, in a holder with
 * seven typed views: two RelativeLayouts, an ImageView, two TextViews, a RecyclerView and an
 * EditText. Fields use a ropev2 prefix while their ids use dralerex, and the last field,
 * ropev2NormalTrainTitleLayout, maps to dralerex_normal_train_title_layout rather than a
 * combination_define id. Both inflate overloads inflate the tree and call bind, which resolves the
 * seven ids in order and throws at the first missing one.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityRopeV2CombinationDefineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view under dralerex_combination_define_add_btn must be one or
   * a subclass.
   */
  @NonNull
  public final RelativeLayout ropev2CombinationDefineAddBtn;

  @NonNull
  public final ImageView ropev2CombinationDefineBack;

  @NonNull
  public final TextView ropev2CombinationDefineClear;

  @NonNull
  public final RecyclerView ropev2CombinationDefineDataRv;

  /**
   * The only EditText among the bound views, read from dralerex_combination_define_name_et.
   */
  @NonNull
  public final EditText ropev2CombinationDefineNameEt;

  @NonNull
  public final TextView ropev2CombinationDefineSaveBtn;

  /**
   * Bound from dralerex_normal_train_title_layout, an id outside the combination_define naming
   * used by the other six views.
   */
  @NonNull
  public final RelativeLayout ropev2NormalTrainTitleLayout;

  private ActivityRopeV2CombinationDefineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ropev2CombinationDefineAddBtn,
      @NonNull ImageView ropev2CombinationDefineBack,
      @NonNull TextView ropev2CombinationDefineClear,
      @NonNull RecyclerView ropev2CombinationDefineDataRv,
      @NonNull EditText ropev2CombinationDefineNameEt,
      @NonNull TextView ropev2CombinationDefineSaveBtn,
      @NonNull RelativeLayout ropev2NormalTrainTitleLayout) {
    this.rootView = rootView;
    this.ropev2CombinationDefineAddBtn = ropev2CombinationDefineAddBtn;
    this.ropev2CombinationDefineBack = ropev2CombinationDefineBack;
    this.ropev2CombinationDefineClear = ropev2CombinationDefineClear;
    this.ropev2CombinationDefineDataRv = ropev2CombinationDefineDataRv;
    this.ropev2CombinationDefineNameEt = ropev2CombinationDefineNameEt;
    this.ropev2CombinationDefineSaveBtn = ropev2CombinationDefineSaveBtn;
    this.ropev2NormalTrainTitleLayout = ropev2NormalTrainTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeV2CombinationDefineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the combination in which a null
    // parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2CombinationDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it produce the root's layout params; addView below
    // performs the actual attach.
    View root = inflater.inflate(R.layout.activity_rope_v2_combination_define, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeV2CombinationDefineBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order, add button first, so the exception reports the earliest
      // missing view in that order.
      id = R.id.dralerex_combination_define_add_btn;
      RelativeLayout ropev2CombinationDefineAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineAddBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_back;
      ImageView ropev2CombinationDefineBack = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineBack == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_clear;
      TextView ropev2CombinationDefineClear = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineClear == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_data_rv;
      RecyclerView ropev2CombinationDefineDataRv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineDataRv == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_name_et;
      // Another view type under this id throws ClassCastException on this assignment instead of
      // taking the null branch.
      EditText ropev2CombinationDefineNameEt = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineNameEt == null) {
        break missingId;
      }

      id = R.id.dralerex_combination_define_save_btn;
      TextView ropev2CombinationDefineSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CombinationDefineSaveBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_normal_train_title_layout;
      RelativeLayout ropev2NormalTrainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2NormalTrainTitleLayout == null) {
        break missingId;
      }

      // All seven views were found; the unchecked cast still throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityRopeV2CombinationDefineBinding((LinearLayout) rootView,
          ropev2CombinationDefineAddBtn, ropev2CombinationDefineBack, ropev2CombinationDefineClear,
          ropev2CombinationDefineDataRv, ropev2CombinationDefineNameEt,
          ropev2CombinationDefineSaveBtn, ropev2NormalTrainTitleLayout);
    }
    // Example: the first five views are found but dralerex_combination_define_save_btn is absent,
    // so id holds that id and the message names it; the title layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
