/*
 * Builds a typed holder for the challenge fail dialog's nine child views from a view tree inflated
 * out of its layout. The no-parent inflate overload delegates to the three-argument one, which
 * inflates, optionally attaches, and hands the root to bind. bind checks each required id in turn
 * and either returns a fully populated binding or throws a NullPointerException that names the
 * missing id. Because the constructor is private and every field is final, a binding exists only
 * when all nine views were found.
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
 * Typed view handles for R.layout.dralerex_challenge_result_fail_dialog. Its nine ids and field
 * names match Ropev2ChallengeResultSuccessDialogBinding exactly, but the two classes share no
 * type, so code filling either dialog must be written against each class.
 */
public final class Ropev2ChallengeResultFailDialogBinding implements ViewBinding {
  /**
   * The dialog's top RelativeLayout, given to callers through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout nested inside rootView, separate from the root itself.
   */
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
   * Only bind calls this, passing views it has already checked for null.
   */
  private Ropev2ChallengeResultFailDialogBinding(@NonNull RelativeLayout rootView,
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
  public static Ropev2ChallengeResultFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout root's layout_ attributes are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2ChallengeResultFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so the returned view is the dialog's own root and not
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dralerex_challenge_result_fail_dialog, parent, false);
    // Attaching by hand keeps bind working on the dialog root; a true flag with a null parent
    // would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2ChallengeResultFailDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: any break jumps past the return to the throw below, with id naming the lookup
    // that failed.
    missingId: {
      // Ids are checked in field-name order, so with challenge_result_dialog_energy and
      // challenge_result_dialog_time both absent only energy is reported.
      id = R.id.challenge_result_dialog_bg;
      // The explicit cast means a view of another class at this id throws ClassCastException
      // instead of being reported as missing.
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

      // rootView must itself be a RelativeLayout for this cast; binding a view of another type
      // fails here even after all nine lookups succeed.
      return new Ropev2ChallengeResultFailDialogBinding((RelativeLayout) rootView,
          challengeResultDialogBg, challengeResultDialogBtn, challengeResultDialogClose,
          challengeResultDialogCount, challengeResultDialogDate, challengeResultDialogEnergy,
          challengeResultDialogEnvelope, challengeResultDialogLevel, challengeResultDialogTime);
    }
    // getResourceName yields the full resource name, giving a readable message instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
