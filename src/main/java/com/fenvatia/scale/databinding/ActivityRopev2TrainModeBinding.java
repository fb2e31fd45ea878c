/*
 * Binds the views of R.layout.activity_dralerex_train_mode to final typed fields. The inflate
 * overloads inflate that layout and pass the result to bind, which can also be used on an already
 * inflated view. bind resolves fifteen ids in a fixed order and takes one field straight from the
 * root instead of looking it up. It throws, naming the first missing id, so a returned binding has
 * every field set.
 */
package com.fenvatia.scale.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds direct references to the views of R.layout.activity_dralerex_train_mode, looked up once in
 * bind. ropev2TrainModeLayout is the same object as the root returned by getRoot.
 */
public final class ActivityRopev2TrainModeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the layout's root element must be a ConstraintLayout, because
   * bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView challengeModeContentTv;

  @NonNull
  public final LinearLayout challengeModeLayout;

  @NonNull
  public final TextView challengeModeLevelTv;

  @NonNull
  public final TextView countModeEditTv;

  @NonNull
  public final ConstraintLayout countModeLayout;

  /**
   * Declared as EditText, unlike countModeEditTv and timeModeEditTv, which are plain TextViews; if
   * the layout used another view class under this id, the assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final EditText countModeTv;

  @NonNull
  public final LinearLayout freeModeLayout;

  @NonNull
  public final LinearLayout groupModeLayout;

  @NonNull
  public final TextView groupModeTv;

  @NonNull
  public final ConstraintLayout ropev2TrainModeLayout;

  @NonNull
  public final ConstraintLayout startBtn;

  @NonNull
  public final TextView timeModeEditTv;

  @NonNull
  public final ConstraintLayout timeModeLayout;

  @NonNull
  public final TextView timeModeTv;

  @NonNull
  public final ImageView trainModeBg;

  @NonNull
  public final ConstraintLayout trainModeFragmentLayout;

  /**
   * Several neighbouring parameters share a type, so a swapped argument in the call from bind
   * would still compile; the call's order must match this list exactly.
   */
  private ActivityRopev2TrainModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challengeModeContentTv, @NonNull LinearLayout challengeModeLayout,
      @NonNull TextView challengeModeLevelTv, @NonNull TextView countModeEditTv,
      @NonNull ConstraintLayout countModeLayout, @NonNull EditText countModeTv,
      @NonNull LinearLayout freeModeLayout, @NonNull LinearLayout groupModeLayout,
      @NonNull TextView groupModeTv, @NonNull ConstraintLayout ropev2TrainModeLayout,
      @NonNull ConstraintLayout startBtn, @NonNull TextView timeModeEditTv,
      @NonNull ConstraintLayout timeModeLayout, @NonNull TextView timeModeTv,
      @NonNull ImageView trainModeBg, @NonNull ConstraintLayout trainModeFragmentLayout) {
    this.rootView = rootView;
    this.challengeModeContentTv = challengeModeContentTv;
    this.challengeModeLayout = challengeModeLayout;
    this.challengeModeLevelTv = challengeModeLevelTv;
    this.countModeEditTv = countModeEditTv;
    this.countModeLayout = countModeLayout;
    this.countModeTv = countModeTv;
    this.freeModeLayout = freeModeLayout;
    this.groupModeLayout = groupModeLayout;
    this.groupModeTv = groupModeTv;
    this.ropev2TrainModeLayout = ropev2TrainModeLayout;
    this.startBtn = startBtn;
    this.timeModeEditTv = timeModeEditTv;
    this.timeModeLayout = timeModeLayout;
    this.timeModeTv = timeModeTv;
    this.trainModeBg = trainModeBg;
    this.trainModeFragmentLayout = trainModeFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopev2TrainModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root without container LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopev2TrainModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent instead of the layout root; the parent still supplies LayoutParams for the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.activity_dralerex_train_mode, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopev2TrainModeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    // Lookups run top to bottom, so when several views are absent only the earliest is named; for
    // example, if startBtn and timeModeTv are both missing, id still holds R.id.startBtn when the
    // break happens.
    missingId: {
      id = R.id.challengeModeContentTv;
      TextView challengeModeContentTv = rootView.findViewById(id);
      if (challengeModeContentTv == null) {
        break missingId;
      }

      id = R.id.challengeModeLayout;
      LinearLayout challengeModeLayout = rootView.findViewById(id);
      if (challengeModeLayout == null) {
        break missingId;
      }

      id = R.id.challengeModeLevelTv;
      TextView challengeModeLevelTv = rootView.findViewById(id);
      if (challengeModeLevelTv == null) {
        break missingId;
      }

      id = R.id.countModeEditTv;
      TextView countModeEditTv = rootView.findViewById(id);
      if (countModeEditTv == null) {
        break missingId;
      }

      id = R.id.countModeLayout;
      ConstraintLayout countModeLayout = rootView.findViewById(id);
      if (countModeLayout == null) {
        break missingId;
      }

      id = R.id.countModeTv;
      EditText countModeTv = rootView.findViewById(id);
      if (countModeTv == null) {
        break missingId;
      }

      id = R.id.freeModeLayout;
      LinearLayout freeModeLayout = rootView.findViewById(id);
      if (freeModeLayout == null) {
        break missingId;
      }

      id = R.id.groupModeLayout;
      LinearLayout groupModeLayout = rootView.findViewById(id);
      if (groupModeLayout == null) {
        break missingId;
      }

      id = R.id.groupModeTv;
      TextView groupModeTv = rootView.findViewById(id);
      if (groupModeTv == null) {
        break missingId;
      }

      // No findViewById and no null check here, because the root is already in hand; this field
      // can never be the id reported as missing.
      ConstraintLayout ropev2TrainModeLayout = (ConstraintLayout) rootView;

      id = R.id.startBtn;
      ConstraintLayout startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.timeModeEditTv;
      TextView timeModeEditTv = rootView.findViewById(id);
      if (timeModeEditTv == null) {
        break missingId;
      }

      id = R.id.timeModeLayout;
      ConstraintLayout timeModeLayout = rootView.findViewById(id);
      if (timeModeLayout == null) {
        break missingId;
      }

      id = R.id.timeModeTv;
      TextView timeModeTv = rootView.findViewById(id);
      if (timeModeTv == null) {
        break missingId;
      }

      id = R.id.trainModeBg;
      ImageView trainModeBg = rootView.findViewById(id);
      if (trainModeBg == null) {
        break missingId;
      }

      id = R.id.trainModeFragmentLayout;
      ConstraintLayout trainModeFragmentLayout = rootView.findViewById(id);
      if (trainModeFragmentLayout == null) {
        break missingId;
      }

      return new ActivityRopev2TrainModeBinding((ConstraintLayout) rootView, challengeModeContentTv,
          challengeModeLayout, challengeModeLevelTv, countModeEditTv, countModeLayout, countModeTv,
          freeModeLayout, groupModeLayout, groupModeTv, ropev2TrainModeLayout, startBtn,
          timeModeEditTv, timeModeLayout, timeModeTv, trainModeBg, trainModeFragmentLayout);
    }
    // Reached only via break; id still holds the lookup that failed, and getResourceName expands
    // it into the full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
