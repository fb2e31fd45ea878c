/*
 * Gives typed access to the root ConstraintLayout of the activity_rope_exercise_freedom layout and
 * six views within it: the btn_go RelativeLayout, the ll_ble LinearLayout with its image and text,
 * and two further ImageViews. inflate creates the layout and calls bind. bind checks the six ids
 * in field order and builds the instance only once all of them are found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityRopeExerciseFreedomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnGo;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final ImageView llBleImg;

  @NonNull
  public final TextView llBleTv;

  @NonNull
  public final ImageView ropev2TrainContinueIcon;

  @NonNull
  public final ImageView trainModeBg;

  private ActivityRopeExerciseFreedomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnGo, @NonNull LinearLayout llBle, @NonNull ImageView llBleImg,
      @NonNull TextView llBleTv, @NonNull ImageView ropev2TrainContinueIcon,
      @NonNull ImageView trainModeBg) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.llBle = llBle;
    this.llBleImg = llBleImg;
    this.llBleTv = llBleTv;
    this.ropev2TrainContinueIcon = ropev2TrainContinueIcon;
    this.trainModeBg = trainModeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeExerciseFreedomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; a true attachToParent instead triggers addView, so parent must
   * then be non-null.
   */
  @NonNull
  public static ActivityRopeExerciseFreedomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rope_exercise_freedom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseFreedomBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still naming that view, skipping the
    // constructor call; all six must resolve for the return to run.
    missingId: {
      id = R.id.btn_go;
      RelativeLayout btnGo = (RelativeLayout) rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ll_ble;
      LinearLayout llBle = (LinearLayout) rootView.findViewById(id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.ll_ble_img;
      ImageView llBleImg = (ImageView) rootView.findViewById(id);
      if (llBleImg == null) {
        break missingId;
      }

      id = R.id.ll_ble_tv;
      TextView llBleTv = (TextView) rootView.findViewById(id);
      if (llBleTv == null) {
        break missingId;
      }

      // This lookup uses the id dralerex_train_continue_icon even though the field is named
      // ropev2TrainContinueIcon.
      id = R.id.dralerex_train_continue_icon;
      ImageView ropev2TrainContinueIcon = (ImageView) rootView.findViewById(id);
      if (ropev2TrainContinueIcon == null) {
        break missingId;
      }

      id = R.id.train_mode_bg;
      ImageView trainModeBg = (ImageView) rootView.findViewById(id);
      if (trainModeBg == null) {
        break missingId;
      }

      return new ActivityRopeExerciseFreedomBinding((ConstraintLayout) rootView, btnGo, llBle,
          llBleImg, llBleTv, ropev2TrainContinueIcon, trainModeBg);
    }
    // The message carries the full resource name of the first missing id from the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
