/*
 * Binds a ConstraintLayout item with seven children: two plain View fields, an ImageView, a
 * CustomLottieView and three text views. Both inflate overloads create the tree from the layout
 * and pass its root to bind. bind resolves the children by ID one after another and builds the
 * binding only when all seven are present; otherwise it throws with the first missing resource
 * name. guideLine and ltBottomLine are typed as plain View, so callers get no subclass methods
 * from them without a cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ItemHomeNewTargetStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so whatever kind of view carries guide_line is accepted. The typed fields throw
   * ClassCastException if their ID sits on an incompatible view.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView ivPlusMemberGuide;

  @NonNull
  public final View ltBottomLine;

  /**
   * ltNoPlan is a CustomLottieView found by ID inside the root.
   */
  @NonNull
  public final CustomLottieView ltNoPlan;

  @NonNull
  public final TextView tvSetTarget;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText1Sub;

  private ItemHomeNewTargetStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideLine, @NonNull ImageView ivPlusMemberGuide, @NonNull View ltBottomLine,
      @NonNull CustomLottieView ltNoPlan, @NonNull TextView tvSetTarget, @NonNull TextView tvText1,
      @NonNull TextView tvText1Sub) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivPlusMemberGuide = ivPlusMemberGuide;
    this.ltBottomLine = ltBottomLine;
    this.ltNoPlan = ltNoPlan;
    this.tvSetTarget = tvSetTarget;
    this.tvText1 = tvText1;
    this.tvText1Sub = tvText1Sub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewTargetStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewTargetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ConstraintLayout itself is returned for bind rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_home_new_target_start, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewTargetStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Checks run guide_line, iv_plus_member_guide, lt_bottom_line, lt_no_plan, then the three
      // text views. If lt_no_plan and tv_text1 are both absent, only lt_no_plan is reported.
      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_plus_member_guide;
      ImageView ivPlusMemberGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusMemberGuide == null) {
        break missingId;
      }

      id = R.id.lt_bottom_line;
      View ltBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ltBottomLine == null) {
        break missingId;
      }

      id = R.id.lt_no_plan;
      CustomLottieView ltNoPlan = ViewBindings.findChildViewById(rootView, id);
      if (ltNoPlan == null) {
        break missingId;
      }

      id = R.id.tv_set_target;
      TextView tvSetTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTarget == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text1_sub;
      TextView tvText1Sub = ViewBindings.findChildViewById(rootView, id);
      if (tvText1Sub == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemHomeNewTargetStartBinding((ConstraintLayout) rootView, guideLine,
          ivPlusMemberGuide, ltBottomLine, ltNoPlan, tvSetTarget, tvText1, tvText1Sub);
    }
    // getResourceName turns the ID left in id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
