/*
 * Binds the training mode screen layout to nineteen public view fields plus the private root.
 * inflate builds the tree and passes its root to bind. bind looks up eighteen children by id in a
 * fixed order and aborts at the first missing one, then builds the binding through the private
 * constructor. The children include two ConstraintLayout Group helpers and the custom
 * AnchorZoomView and AutoSizeTextView widgets. One field is not looked up at all but taken from
 * the root.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.AnchorZoomView;
import com.fenvatia.maiwidget.ui.text.AutoSizeTextView;

/**
 * Holds the views of activity_dralerex_train_mode. ropev2TrainModeLayout is the root itself, so that
 * field and getRoot return the same object.
 */
public final class ActivityRopev2TrainModeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind fills it from the same rootView as the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorZoomView anchorView;

  @NonNull
  public final TextView challengeModeContentTv;

  @NonNull
  public final LinearLayout challengeModeLayout;

  @NonNull
  public final TextView challengeModeLevelTv;

  @NonNull
  public final TextView countModeEditTv;

  @NonNull
  public final LinearLayout countModeLayout;

  /**
   * Typed as EditText, unlike the other fields ending in Tv, which are TextView or
   * AutoSizeTextView.
   */
  @NonNull
  public final EditText countModeTv;

  /**
   * A ConstraintLayout Group is a helper that sets visibility for the views it references; it is
   * found by id like any other child.
   */
  @NonNull
  public final Group groupCountMode;

  @NonNull
  public final AutoSizeTextView groupModeTv;

  @NonNull
  public final Group groupTimeMode;

  @NonNull
  public final ImageView ivFreedomMode;

  @NonNull
  public final ImageView ivRalviVoStartTopBg;

  @NonNull
  public final ConstraintLayout ropev2TrainModeLayout;

  @NonNull
  public final LinearLayout startBtn;

  @NonNull
  public final TextView timeModeEditTv;

  @NonNull
  public final TextView timeModeTitleTv;

  @NonNull
  public final TextView timeModeTv;

  /**
   * A nested ConstraintLayout found by id, separate from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout trainModeFragmentLayout;

  @NonNull
  public final ImageView trainStartBg;

  /**
   * Called only from bind; takes the root followed by the views in the same order as the lookups.
   */
  private ActivityRopev2TrainModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorZoomView anchorView, @NonNull TextView challengeModeContentTv,
      @NonNull LinearLayout challengeModeLayout, @NonNull TextView challengeModeLevelTv,
      @NonNull TextView countModeEditTv, @NonNull LinearLayout countModeLayout,
      @NonNull EditText countModeTv, @NonNull Group groupCountMode,
      @NonNull AutoSizeTextView groupModeTv, @NonNull Group groupTimeMode,
      @NonNull ImageView ivFreedomMode, @NonNull ImageView ivRalviVoStartTopBg,
      @NonNull ConstraintLayout ropev2TrainModeLayout, @NonNull LinearLayout startBtn,
      @NonNull TextView timeModeEditTv, @NonNull TextView timeModeTitleTv,
      @NonNull TextView timeModeTv, @NonNull ConstraintLayout trainModeFragmentLayout,
      @NonNull ImageView trainStartBg) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.challengeModeContentTv = challengeModeContentTv;
    this.challengeModeLayout = challengeModeLayout;
    this.challengeModeLevelTv = challengeModeLevelTv;
    this.countModeEditTv = countModeEditTv;
    this.countModeLayout = countModeLayout;
    this.countModeTv = countModeTv;
    this.groupCountMode = groupCountMode;
    this.groupModeTv = groupModeTv;
    this.groupTimeMode = groupTimeMode;
    this.ivFreedomMode = ivFreedomMode;
    this.ivRalviVoStartTopBg = ivRalviVoStartTopBg;
    this.ropev2TrainModeLayout = ropev2TrainModeLayout;
    this.startBtn = startBtn;
    this.timeModeEditTv = timeModeEditTv;
    this.timeModeTitleTv = timeModeTitleTv;
    this.timeModeTv = timeModeTv;
    this.trainModeFragmentLayout = trainModeFragmentLayout;
    this.trainStartBg = trainStartBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout_ attributes are not turned into layout params, since the inflater
   * has no container to build them for.
   */
  @NonNull
  public static ActivityRopev2TrainModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopev2TrainModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, reaches bind; attaching is done below
    // only on request.
    View root = inflater.inflate(R.layout.activity_dralerex_train_mode, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopev2TrainModeBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing id is reported.
    int id;
    // Each failing check breaks out with id still set to the id just searched, so the code after
    // the block can name it.
    missingId: {
      id = R.id.anchorView;
      AnchorZoomView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.challengeModeContentTv;
      TextView challengeModeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeModeContentTv == null) {
        break missingId;
      }

      id = R.id.challengeModeLayout;
      LinearLayout challengeModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeModeLayout == null) {
        break missingId;
      }

      id = R.id.challengeModeLevelTv;
      TextView challengeModeLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeModeLevelTv == null) {
        break missingId;
      }

      id = R.id.countModeEditTv;
      TextView countModeEditTv = ViewBindings.findChildViewById(rootView, id);
      if (countModeEditTv == null) {
        break missingId;
      }

      id = R.id.count_mode_layout;
      LinearLayout countModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countModeLayout == null) {
        break missingId;
      }

      id = R.id.countModeTv;
      EditText countModeTv = ViewBindings.findChildViewById(rootView, id);
      if (countModeTv == null) {
        break missingId;
      }

      id = R.id.group_count_mode;
      // The lookup returns whatever view carries the id, and the Group type comes from this
      // variable. A view of another type under group_count_mode fails with ClassCastException, not
      // the missing-view error.
      Group groupCountMode = ViewBindings.findChildViewById(rootView, id);
      if (groupCountMode == null) {
        break missingId;
      }

      id = R.id.groupModeTv;
      AutoSizeTextView groupModeTv = ViewBindings.findChildViewById(rootView, id);
      if (groupModeTv == null) {
        break missingId;
      }

      id = R.id.group_time_mode;
      Group groupTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeMode == null) {
        break missingId;
      }

      id = R.id.iv_freedom_mode;
      ImageView ivFreedomMode = ViewBindings.findChildViewById(rootView, id);
      if (ivFreedomMode == null) {
        break missingId;
      }

      id = R.id.iv_rope_train_start_top_bg;
      ImageView ivRalviVoStartTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRalviVoStartTopBg == null) {
        break missingId;
      }

      // The root cannot come from findChildViewById, which searches only the root's children, so
      // it is taken by casting. No id is assigned for this step, so the only possible failure here
      // is a ClassCastException. The step sits in field order, between the
      // iv_rope_train_start_top_bg and startBtn lookups.
      ConstraintLayout ropev2TrainModeLayout = (ConstraintLayout) rootView;

      id = R.id.startBtn;
      LinearLayout startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.timeModeEditTv;
      TextView timeModeEditTv = ViewBindings.findChildViewById(rootView, id);
      if (timeModeEditTv == null) {
        break missingId;
      }

      id = R.id.timeModeTitleTv;
      TextView timeModeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeModeTitleTv == null) {
        break missingId;
      }

      id = R.id.timeModeTv;
      TextView timeModeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeModeTv == null) {
        break missingId;
      }

      id = R.id.trainModeFragmentLayout;
      ConstraintLayout trainModeFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainModeFragmentLayout == null) {
        break missingId;
      }

      id = R.id.train_start_bg;
      ImageView trainStartBg = ViewBindings.findChildViewById(rootView, id);
      if (trainStartBg == null) {
        break missingId;
      }

      // Reached after all eighteen lookups succeed. rootView is cast again for the private root
      // field, so the same object fills both the first and the fourteenth constructor argument.
      return new ActivityRopev2TrainModeBinding((ConstraintLayout) rootView, anchorView,
          challengeModeContentTv, challengeModeLayout, challengeModeLevelTv, countModeEditTv,
          countModeLayout, countModeTv, groupCountMode, groupModeTv, groupTimeMode, ivFreedomMode,
          ivRalviVoStartTopBg, ropev2TrainModeLayout, startBtn, timeModeEditTv, timeModeTitleTv,
          timeModeTv, trainModeFragmentLayout, trainStartBg);
    }
    // Example: if the layout has every view through startBtn but lacks timeModeEditTv, the check
    // after that lookup breaks with id equal to R.id.timeModeEditTv. The message then ends with
    // id/timeModeEditTv, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
