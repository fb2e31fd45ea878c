/*
 * Gathers the nine child views of the challenge success dialog into one object with typed public
 * fields. Either inflate overload produces the view tree and then calls bind, which is also usable
 * directly on an already-inflated root. bind walks the required ids one after another; the first
 * absent id ends the walk with a NullPointerException naming it, and only a complete set reaches
 * the private constructor. getRoot returns the top RelativeLayout so callers can install the
 * dialog content.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Typed view handles for R.layout.dralerex_challenge_result_success_dialog. It has the same nine ids
 * and field names as the fail dialog binding; only the layout resource and class name differ.
 */
public final class Ropev2ChallengeResultSuccessDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout challengeResultDialogBg;

  @NonNull
  public final TextView challengeResultDialogBtn;

  @NonNull
  public final ImageView challengeResultDialogClose;

  @NonNull
  public final TextView challengeResultDialogCount;

  @NonNull
  public final TextView challengeResultDialogDate;

  @NonNull
  public final TextView challengeResultDialogEnergy;

  @NonNull
  public final ImageView challengeResultDialogEnvelope;

  @NonNull
  public final TextView challengeResultDialogLevel;

  @NonNull
  public final TextView challengeResultDialogTime;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private Ropev2ChallengeResultSuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout challengeResultDialogBg, @NonNull TextView challengeResultDialogBtn,
      @NonNull ImageView challengeResultDialogClose, @NonNull TextView challengeResultDialogCount,
      @NonNull TextView challengeResultDialogDate, @NonNull TextView challengeResultDialogEnergy,
      @NonNull ImageView challengeResultDialogEnvelope, @NonNull TextView challengeResultDialogLevel,
      @NonNull TextView challengeResultDialogTime) {
    this.rootView = rootView;
    this.challengeResultDialogBg = challengeResultDialogBg;
    this.challengeResultDialogBtn = challengeResultDialogBtn;
    this.challengeResultDialogClose = challengeResultDialogClose;
    this.challengeResultDialogCount = challengeResultDialogCount;
    this.challengeResultDialogDate = challengeResultDialogDate;
    this.challengeResultDialogEnergy = challengeResultDialogEnergy;
    this.challengeResultDialogEnvelope = challengeResultDialogEnvelope;
    this.challengeResultDialogLevel = challengeResultDialogLevel;
    this.challengeResultDialogTime = challengeResultDialogTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2ChallengeResultSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout params from the root's XML are not
    // resolved at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2ChallengeResultSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the returned view as the dialog's root; using parent here only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dralerex_challenge_result_success_dialog, parent, false);
    // Attaching separately still lets bind receive the dialog root; when true, parent must not be
    // null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2ChallengeResultSuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block, which skips the return and leads straight
    // to the throw.
    missingId: {
      // Checks run in field-name order, so if challenge_result_dialog_btn and
      // challenge_result_dialog_level were both missing the message would name btn.
      id = R.id.challenge_result_dialog_bg;
      // findViewById searches rootView and its whole subtree; if an id occurs more than once, the
      // first match found is bound.
      RelativeLayout challengeResultDialogBg = (RelativeLayout) rootView.findViewById(id);
      if (challengeResultDialogBg == null) {
        break missingId;
      }

      id = R.id.challenge_result_dialog_btn;
      TextView challengeResultDialogBtn = (TextView) rootView.findViewById(id);
      if (challengeResultDialogBtn == null) {
        break missingId;
      }

      id = R.id.challenge_result_dialog_close;
      ImageView challengeResultDialogClose = (ImageView) rootView.findViewById(id);
      if (challengeResultDialogClose == null) {
        break missingId;
      }

      id = R.id.challenge_result_dialog_count;
      TextView challengeResultDialogCount = (TextView) rootView.findViewById(id);
      if (challengeResultDialogCount == null) {
        break missingId;
      }

      id = R.id.challenge_result_dialog_date;
      TextView challengeResultDialogDate = (TextView) rootView.findViewById(id);
      if (challengeResultDialogDate == null) {
        break missingId;
      }

      id = R.id.challenge_result_dialog_energy;
      TextView challengeResultDialogEnergy = (TextView) rootView.findViewById(id);
      if (challengeResultDialogEnergy == null) {
        break missingId;
      }

      id = R.id.challenge_result_dialog_envelope;
      ImageView challengeResultDialogEnvelope = (ImageView) rootView.findViewById(id);
      if (challengeResultDialogEnvelope == null) {
        break missingId;
      }

      id = R.id.challenge_result_dialog_level;
      TextView challengeResultDialogLevel = (TextView) rootView.findViewById(id);
      if (challengeResultDialogLevel == null) {
        break missingId;
      }

      id = R.id.challenge_result_dialog_time;
      TextView challengeResultDialogTime = (TextView) rootView.findViewById(id);
      if (challengeResultDialogTime == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException is thrown here.
      return new Ropev2ChallengeResultSuccessDialogBinding((RelativeLayout) rootView,
          challengeResultDialogBg, challengeResultDialogBtn, challengeResultDialogClose,
          challengeResultDialogCount, challengeResultDialogDate, challengeResultDialogEnergy,
          challengeResultDialogEnvelope, challengeResultDialogLevel, challengeResultDialogTime);
    }
    // id still holds the failed lookup, and getResourceName makes it a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
