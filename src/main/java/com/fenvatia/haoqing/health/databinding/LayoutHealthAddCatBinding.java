/*
 * Binds the views of the layout_health_add_cat layout, whose root ConstraintLayout is also exposed
 * as clAddedSignIn. inflate builds the tree and passes its root to bind. bind looks up four child
 * views by ID, stops at the first one absent, and only then builds the binding, so every field is
 * non-null once it exists.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutHealthAddCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSignInSignIn;

  /**
   * Same object as rootView and getRoot(). bind casts the root instead of searching for it,
   * because the lookup searches only below the root.
   */
  @NonNull
  public final ConstraintLayout clAddedSignIn;

  @NonNull
  public final ImageView ivCircleType;

  @NonNull
  public final AppCompatTextView tvExerciseDietSignInRedDot;

  @NonNull
  public final AppCompatTextView tvExerciseDietSignInTypeValue;

  private LayoutHealthAddCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSignInSignIn, @NonNull ConstraintLayout clAddedSignIn,
      @NonNull ImageView ivCircleType, @NonNull AppCompatTextView tvExerciseDietSignInRedDot,
      @NonNull AppCompatTextView tvExerciseDietSignInTypeValue) {
    this.rootView = rootView;
    this.btnSignInSignIn = btnSignInSignIn;
    this.clAddedSignIn = clAddedSignIn;
    this.ivCircleType = ivCircleType;
    this.tvExerciseDietSignInRedDot = tvExerciseDietSignInRedDot;
    this.tvExerciseDietSignInTypeValue = tvExerciseDietSignInTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthAddCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthAddCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching, if asked for, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_health_add_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthAddCatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup jumps past this block with id still holding the ID that failed, and the
    // exception message then names that ID.
    missingId: {
      id = R.id.btn_sign_in_sign_in;
      AppCompatButton btnSignInSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInSignIn == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. If the root is not a ConstraintLayout, the
      // result is a ClassCastException, not the missing-view error.
      ConstraintLayout clAddedSignIn = (ConstraintLayout) rootView;

      id = R.id.iv_circle_type;
      ImageView ivCircleType = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleType == null) {
        break missingId;
      }

      id = R.id.tv_exercise_diet_sign_in_red_dot;
      AppCompatTextView tvExerciseDietSignInRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDietSignInRedDot == null) {
        break missingId;
      }

      id = R.id.tv_exercise_diet_sign_in_type_value;
      AppCompatTextView tvExerciseDietSignInTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDietSignInTypeValue == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clAddedSignIn, so both fields refer to one
      // view.
      return new LayoutHealthAddCatBinding((ConstraintLayout) rootView, btnSignInSignIn,
          clAddedSignIn, ivCircleType, tvExerciseDietSignInRedDot, tvExerciseDietSignInTypeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch as NullPointerException. Nothing is built, and a root already
    // attached by inflate stays in its parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
