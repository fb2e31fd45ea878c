/*
 * Gives typed access to the views of the fragment_exercise_home layout, whose root is a
 * LinearLayout. inflate builds the layout and hands it to bind. bind resolves each child by id and
 * either returns a fully populated binding or throws, so a caller never holds a binding with a
 * null field. The root is stored twice, once in the private rootView field and once in a public
 * field.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ViewPageFix;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class FragmentExerciseHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout bbsFragmentWholeLayout;

  @NonNull
  public final LinearLayout exerciseTabLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomLottieView rankImg;

  @NonNull
  public final ConstraintLayout rankLayout;

  @NonNull
  public final ViewPageFix viewpager;

  private FragmentExerciseHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbsFragmentWholeLayout, @NonNull LinearLayout exerciseTabLayout,
      @NonNull ImageView ivBack, @NonNull CustomLottieView rankImg,
      @NonNull ConstraintLayout rankLayout, @NonNull ViewPageFix viewpager) {
    this.rootView = rootView;
    this.bbsFragmentWholeLayout = bbsFragmentWholeLayout;
    this.exerciseTabLayout = exerciseTabLayout;
    this.ivBack = ivBack;
    this.rankImg = rankImg;
    this.rankLayout = rankLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into layout
    // parameters. Use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root. If it were true, the inflater
    // would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_exercise_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseHomeBinding bind(@NonNull View rootView) {
    // The root view itself is the whole-fragment layout.
    LinearLayout bbsFragmentWholeLayout = (LinearLayout) rootView;

    // The cast above runs before any lookup. A root that is not a LinearLayout therefore fails
    // with ClassCastException instead of the missing-view error below. id records each lookup in
    // turn so the throw can name the one that failed.
    int id;
    missingId: {
      id = R.id.exercise_tab_layout;
      LinearLayout exerciseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rankImg;
      CustomLottieView rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      ConstraintLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      // This is the last of five lookups. Only the first missing id is ever reported, even if
      // several are absent.
      id = R.id.viewpager;
      ViewPageFix viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentExerciseHomeBinding((LinearLayout) rootView, bbsFragmentWholeLayout,
          exerciseTabLayout, ivBack, rankImg, rankLayout, viewpager);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // if exercise_tab_layout and iv_back were found but rankImg was not, the message carries the
    // resource name of R.id.rankImg.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
