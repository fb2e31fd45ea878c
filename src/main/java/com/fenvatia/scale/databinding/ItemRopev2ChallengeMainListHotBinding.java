/*
 * Exposes the four child views of a list item layout rooted in a GeneralRoundConstraintLayout as
 * typed fields. The inflate overloads create the tree and call bind. bind looks up each child in
 * turn and returns an instance only when all four were found. If one is missing, it throws an
 * exception naming the first ID it could not find. No state is kept beyond the final view
 * references.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Holds the views of item_dralerex_challenge_main_list_hot. An instance is made only when all four
 * views are present, so every field is non-null.
 */
public final class ItemRopev2ChallengeMainListHotBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView activityDesc;

  @NonNull
  public final ImageDraweeView activityImg;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView signUpBtn;

  private ItemRopev2ChallengeMainListHotBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView activityDesc, @NonNull ImageDraweeView activityImg,
      @NonNull TextView activityTitle, @NonNull TextView signUpBtn) {
    this.rootView = rootView;
    this.activityDesc = activityDesc;
    this.activityImg = activityImg;
    this.activityTitle = activityTitle;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is unattached and has no container layout params.
   */
  @NonNull
  public static ItemRopev2ChallengeMainListHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation but is not attached to by the inflater. addView
   * attaches the root only when the flag is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemRopev2ChallengeMainListHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dralerex_challenge_main_list_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is activityDesc, activityImg, activityTitle, signUpBtn. If only signUpBtn is
   * missing, the first three finds are discarded and id is R.id.signUpBtn when the exception is
   * built.
   */
  @NonNull
  public static ItemRopev2ChallengeMainListHotBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.activityDesc;
      TextView activityDesc = (TextView) rootView.findViewById(id);
      if (activityDesc == null) {
        break missingId;
      }

      id = R.id.activityImg;
      ImageDraweeView activityImg = (ImageDraweeView) rootView.findViewById(id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activityTitle;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      TextView signUpBtn = (TextView) rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a GeneralRoundConstraintLayout.
      return new ItemRopev2ChallengeMainListHotBinding((GeneralRoundConstraintLayout) rootView,
          activityDesc, activityImg, activityTitle, signUpBtn);
    }
    // Resolves the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
