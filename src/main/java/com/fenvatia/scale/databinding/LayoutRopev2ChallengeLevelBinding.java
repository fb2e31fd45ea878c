/*
 * Turns an inflated layout_dralerex_challenge_level view tree into one object whose final fields
 * point straight at its twelve child views. Both inflate overloads lead to bind, which looks up
 * each child by id in a fixed order. Only when all twelve are found does bind call the private
 * constructor; a missing one skips construction and ends in a NullPointerException. The root
 * itself must be a ConstraintLayout, because bind casts it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Holds the root and the twelve child views of layout_dralerex_challenge_level, all looked up once
 * in bind. Every field is non-null once an instance exists, so callers need no null checks.
 */
public final class LayoutRopev2ChallengeLevelBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView challengeBtn;

  @NonNull
  public final TextView challengeDescTv;

  @NonNull
  public final TextView challengeNameTv;

  @NonNull
  public final TextView challengeNumTv;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view: changing its visibility changes the
   * visibility of every widget it references.
   */
  @NonNull
  public final Group groupHasLevel;

  @NonNull
  public final TextView hasNotLevelTipsTv;

  @NonNull
  public final GeneralRoundConstraintLayout infoLayout;

  @NonNull
  public final ImageDraweeView levelImg;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final TextView levelTipsTv;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final TextView successNumTv;

  /**
   * Only bind calls this, after it has checked every argument for null, so the constructor does no
   * checks of its own.
   */
  private LayoutRopev2ChallengeLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challengeBtn, @NonNull TextView challengeDescTv,
      @NonNull TextView challengeNameTv, @NonNull TextView challengeNumTv,
      @NonNull Group groupHasLevel, @NonNull TextView hasNotLevelTipsTv,
      @NonNull GeneralRoundConstraintLayout infoLayout, @NonNull ImageDraweeView levelImg,
      @NonNull TextView levelNameTv, @NonNull TextView levelTipsTv, @NonNull LinearLayout moreBtn,
      @NonNull TextView successNumTv) {
    this.rootView = rootView;
    this.challengeBtn = challengeBtn;
    this.challengeDescTv = challengeDescTv;
    this.challengeNameTv = challengeNameTv;
    this.challengeNumTv = challengeNumTv;
    this.groupHasLevel = groupHasLevel;
    this.hasNotLevelTipsTv = hasNotLevelTipsTv;
    this.infoLayout = infoLayout;
    this.levelImg = levelImg;
    this.levelNameTv = levelNameTv;
    this.levelTipsTv = levelTipsTv;
    this.moreBtn = moreBtn;
    this.successNumTv = successNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is attached nowhere.
   */
  @NonNull
  public static LayoutRopev2ChallengeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2ChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout_
    // attributes; attachToRoot is false here, so the next step decides whether to attach.
    View root = inflater.inflate(R.layout.layout_dralerex_challenge_level, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree also goes through bind, so a layout that lacks one of the ids fails
    // here with the same exception.
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2ChallengeLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break jumps past the return to the statement after this block, and id still holds the
    // id that could not be found; if every check passes, control reaches the return instead.
    missingId: {
      // findViewById searches the root and all its descendants and returns the first view with
      // this id, or null if there is none.
      id = R.id.challengeBtn;
      TextView challengeBtn = rootView.findViewById(id);
      if (challengeBtn == null) {
        break missingId;
      }

      id = R.id.challengeDescTv;
      TextView challengeDescTv = rootView.findViewById(id);
      if (challengeDescTv == null) {
        break missingId;
      }

      id = R.id.challengeNameTv;
      TextView challengeNameTv = rootView.findViewById(id);
      if (challengeNameTv == null) {
        break missingId;
      }

      id = R.id.challengeNumTv;
      TextView challengeNumTv = rootView.findViewById(id);
      if (challengeNumTv == null) {
        break missingId;
      }

      id = R.id.groupHasLevel;
      Group groupHasLevel = rootView.findViewById(id);
      if (groupHasLevel == null) {
        break missingId;
      }

      id = R.id.hasNotLevelTipsTv;
      TextView hasNotLevelTipsTv = rootView.findViewById(id);
      if (hasNotLevelTipsTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      GeneralRoundConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.levelImg;
      ImageDraweeView levelImg = rootView.findViewById(id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = rootView.findViewById(id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.levelTipsTv;
      TextView levelTipsTv = rootView.findViewById(id);
      if (levelTipsTv == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.successNumTv;
      TextView successNumTv = rootView.findViewById(id);
      if (successNumTv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails with a
      // ClassCastException, and only after all twelve lookups have succeeded.
      return new LayoutRopev2ChallengeLevelBinding((ConstraintLayout) rootView, challengeBtn,
          challengeDescTv, challengeNameTv, challengeNumTv, groupHasLevel, hasNotLevelTipsTv,
          infoLayout, levelImg, levelNameTv, levelTipsTv, moreBtn, successNumTv);
    }
    // Example: if challengeBtn and challengeDescTv are found but challengeNameTv is not, id here
    // is R.id.challengeNameTv. getResourceName returns its package:type/entry form, ending in
    // id/challengeNameTv, and that is appended to the message. The views after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
