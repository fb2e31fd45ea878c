/*
 * Binds the views of a footer layout with plank-test start and end buttons, their icons and
 * labels, and a duration title and value. The inflate methods create the layout and pass its root
 * to bind. bind resolves the eight children by id and throws if any is absent, so a built binding
 * always holds all of them. Callers then read the public fields and use getRoot for the top-level
 * ConstraintLayout.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FooterVelroNoQuestionSportLevelBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView plankTestContinueIcon;

  @NonNull
  public final LinearLayout plankTestEndBtn;

  @NonNull
  public final ImageView plankTestEndIcon;

  @NonNull
  public final LinearLayout plankTestStartBtn;

  @NonNull
  public final TextView tvPlankTestContinue;

  @NonNull
  public final TextView tvPlankTestDuration;

  @NonNull
  public final TextView tvPlankTestDurationTitle;

  @NonNull
  public final TextView tvPlankTestEnd;

  /**
   * Stores the views without checking them; the non-null guarantee comes from the lookups in bind.
   */
  private FooterVelroNoQuestionSportLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView plankTestContinueIcon, @NonNull LinearLayout plankTestEndBtn,
      @NonNull ImageView plankTestEndIcon, @NonNull LinearLayout plankTestStartBtn,
      @NonNull TextView tvPlankTestContinue, @NonNull TextView tvPlankTestDuration,
      @NonNull TextView tvPlankTestDurationTitle, @NonNull TextView tvPlankTestEnd) {
    this.rootView = rootView;
    this.plankTestContinueIcon = plankTestContinueIcon;
    this.plankTestEndBtn = plankTestEndBtn;
    this.plankTestEndIcon = plankTestEndIcon;
    this.plankTestStartBtn = plankTestStartBtn;
    this.tvPlankTestContinue = tvPlankTestContinue;
    this.tvPlankTestDuration = tvPlankTestDuration;
    this.tvPlankTestDurationTitle = tvPlankTestDurationTitle;
    this.tvPlankTestEnd = tvPlankTestEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's top-level ConstraintLayout; a root of another type fails the
   * cast at the return with ClassCastException, even after every child is found.
   */
  @NonNull
  public static FooterVelroNoQuestionSportLevelBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still
    // naming the view that was not found; each id is set before its lookup for that reason.
    missingId: {
      id = R.id.plank_test_continue_icon;
      ImageView plankTestContinueIcon = ViewBindings.findChildViewById(rootView, id);
      if (plankTestContinueIcon == null) {
        break missingId;
      }

      id = R.id.plank_test_end_btn;
      LinearLayout plankTestEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (plankTestEndBtn == null) {
        break missingId;
      }

      id = R.id.plank_test_end_icon;
      ImageView plankTestEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (plankTestEndIcon == null) {
        break missingId;
      }

      id = R.id.plank_test_start_btn;
      LinearLayout plankTestStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (plankTestStartBtn == null) {
        break missingId;
      }

      id = R.id.tv_plank_test_continue;
      TextView tvPlankTestContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlankTestContinue == null) {
        break missingId;
      }

      id = R.id.tv_plank_test_duration;
      TextView tvPlankTestDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlankTestDuration == null) {
        break missingId;
      }

      id = R.id.tv_plank_test_duration_title;
      TextView tvPlankTestDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlankTestDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_plank_test_end;
      TextView tvPlankTestEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlankTestEnd == null) {
        break missingId;
      }

      return new FooterVelroNoQuestionSportLevelBinding((ConstraintLayout) rootView,
          plankTestContinueIcon, plankTestEndBtn, plankTestEndIcon, plankTestStartBtn,
          tvPlankTestContinue, tvPlankTestDuration, tvPlankTestDurationTitle, tvPlankTestEnd);
    }
    // getResourceName yields a name of the form package:type/entry, so a missing end button gives
    // a message ending in id/plank_test_end_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FooterVelroNoQuestionSportLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterVelroNoQuestionSportLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own top view; parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.footer_weight_target_question_sport_level, parent, false);
    // Adding the view here rather than through inflate keeps root pointing at the layout root that
    // bind needs; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
