/*
 * Gives typed access to a list item layout whose ConstraintLayout root holds two ImageDraweeView
 * and TextView pairs, three more images, a guideline, a plain view and a group. Both inflate
 * overloads build the tree and hand its root to bind. bind resolves ten children in a fixed order
 * and keeps each in a final field. The first absent id stops binding with a NullPointerException
 * carrying its resource name.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMainSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group only applies visibility and elevation to the views it references; it
   * draws nothing and holds no children of its own.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final ImageDraweeView ivIcon2;

  @NonNull
  public final ImageView ivMenstrualInvisible;

  @NonNull
  public final ImageView ivMenstrualVisible;

  /**
   * A Guideline only positions the views constrained to it and is never drawn.
   */
  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final View viewLine;

  private ItemMainSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group group2, @NonNull ImageView ivEdit,
      @NonNull ImageDraweeView ivIcon, @NonNull ImageDraweeView ivIcon2,
      @NonNull ImageView ivMenstrualInvisible, @NonNull ImageView ivMenstrualVisible,
      @NonNull Guideline startGuideLine, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.group2 = group2;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivMenstrualInvisible = ivMenstrualInvisible;
    this.ivMenstrualVisible = ivMenstrualVisible;
    this.startGuideLine = startGuideLine;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView below attaches the root,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_main_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSortBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast is the first step, so a root of another type throws ClassCastException before
      // any child is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups follow this order, so with group2 and view_line both absent, id still holds
      // group2's id at the break and that name is reported.
      id = com.fenvatia.scale.R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_icon;
      // findChildViewById's result is cast to the declared type on assignment, so a view with this
      // id that is not an ImageDraweeView throws ClassCastException rather than breaking out.
      ImageDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_icon2;
      ImageDraweeView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_menstrual_invisible;
      ImageView ivMenstrualInvisible = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstrualInvisible == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_menstrual_visible;
      ImageView ivMenstrualVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstrualVisible == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMainSortBinding((ConstraintLayout) rootView, clContent, group2, ivEdit, ivIcon,
          ivIcon2, ivMenstrualInvisible, ivMenstrualVisible, startGuideLine, tvName, tvName2,
          viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
