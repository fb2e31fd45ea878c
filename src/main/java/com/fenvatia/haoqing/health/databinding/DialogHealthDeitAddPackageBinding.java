/*
 * Binds the add-package dialog layout to typed fields and exposes its FrameLayout root twice: as
 * the private rootView returned by getRoot and as the public content field. inflate builds
 * R.layout.dialog_health_deit_add_package and hands the root to bind. bind casts the root first
 * and then looks up ten required children in a fixed order. A binding is returned only when all
 * ten are present; otherwise the first absent id is reported in a NullPointerException.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DialogHealthDeitAddPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, not a separate child. bind assigns it from the root cast
   * rather than an id lookup, so it can never be the missing view.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText edInputName;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout here, while the calorie dialog binds the same ll_close id as a
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvComponentsCarbohydrate;

  @NonNull
  public final TextView tvComponentsFat;

  @NonNull
  public final TextView tvComponentsProtein;

  /**
   * The field and id keep the spelling tvComponentsTotle / tv_components_totle. Renaming either
   * one needs the matching change in the layout and in every caller.
   */
  @NonNull
  public final TextView tvComponentsTotle;

  @NonNull
  public final TextView tvInputNum;

  private DialogHealthDeitAddPackageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull EditText edInputName, @NonNull ImageView ivClose,
      @NonNull LinearLayout llClose, @NonNull RecyclerView recycle, @NonNull TextView tvAdd,
      @NonNull TextView tvComponentsCarbohydrate, @NonNull TextView tvComponentsFat,
      @NonNull TextView tvComponentsProtein, @NonNull TextView tvComponentsTotle,
      @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.content = content;
    this.edInputName = edInputName;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.recycle = recycle;
    this.tvAdd = tvAdd;
    this.tvComponentsCarbohydrate = tvComponentsCarbohydrate;
    this.tvComponentsFat = tvComponentsFat;
    this.tvComponentsProtein = tvComponentsProtein;
    this.tvComponentsTotle = tvComponentsTotle;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthDeitAddPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added through parent.addView, so parent must then be
   * non-null. The inflater is always told not to attach.
   */
  @NonNull
  public static DialogHealthDeitAddPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_health_deit_add_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attach, so lookups run on the same tree whether or not the root was
    // added.
    return bind(root);
  }

  @NonNull
  public static DialogHealthDeitAddPackageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a FrameLayout therefore throws
      // ClassCastException even when every child exists, ahead of the id checks that follow.
      FrameLayout content = (FrameLayout) rootView;

      // Each lookup sets id first so a break reports the view that failed. Order decides which id
      // is named when several are missing: with iv_close and tv_add both absent, the message names
      // iv_close.
      id = R.id.ed_input_name;
      EditText edInputName = ViewBindings.findChildViewById(rootView, id);
      if (edInputName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_components_carbohydrate;
      TextView tvComponentsCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentsCarbohydrate == null) {
        break missingId;
      }

      id = R.id.tv_components_fat;
      TextView tvComponentsFat = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentsFat == null) {
        break missingId;
      }

      id = R.id.tv_components_protein;
      TextView tvComponentsProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentsProtein == null) {
        break missingId;
      }

      id = R.id.tv_components_totle;
      TextView tvComponentsTotle = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentsTotle == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside content, so getRoot() and content return the
      // same FrameLayout.
      return new DialogHealthDeitAddPackageBinding((FrameLayout) rootView, content, edInputName,
          ivClose, llClose, recycle, tvAdd, tvComponentsCarbohydrate, tvComponentsFat,
          tvComponentsProtein, tvComponentsTotle, tvInputNum);
    }
    // The numeric id is turned into its package:type/entry name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
