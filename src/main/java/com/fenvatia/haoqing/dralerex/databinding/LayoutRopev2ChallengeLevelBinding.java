/*
 * Connects the layout_dralerex_challenge_level layout to typed fields. inflate turns the layout
 * into views, and bind resolves each field by its ID in declaration order. The private constructor
 * then stores the results in final fields. Callers read the views from these fields, and getRoot
 * hands back the top ConstraintLayout to add to a screen or parent.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Binding for layout_dralerex_challenge_level. All twelve public views are required descendants of
 * the root, and bind throws rather than leaving any of them null.
 */
public final class LayoutRopev2ChallengeLevelBinding implements ViewBinding {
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
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references; it
   * is not a container. It is still looked up by ID like any other child.
   */
  @NonNull
  public final Group groupHasLevel;

  @NonNull
  public final TextView hasNotLevelTipsTv;

  @NonNull
  public final GeneralRoundConstraintLayout infoLayout;

  /**
   * A project image view type; the lookup must find a view of exactly this class hierarchy under
   * levelImg.
   */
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
   * Private, so bind is the single place that builds a binding, and it passes only views it has
   * checked for null.
   */
  private LayoutRopev2ChallengeLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challengeBtn, @NonNull TextView challengeDescTv,
      @NonNull TextView challengeNameTv, @NonNull TextView challengeNumTv,
      @NonNull Group groupHasLevel, @NonNull TextView hasNotLevelTipsTv,
      @NonNull GeneralRoundConstraintLayout infoLayout, @NonNull ImageDraweeView levelImg,
      @NonNull TextView levelNameTv, @NonNull TextView levelTipsTv,
      @NonNull LinearLayout moreBtn, @NonNull TextView successNumTv) {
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

  @NonNull
  public static LayoutRopev2ChallengeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2ChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent only supplies layout
    // params, and the manual addView below keeps the returned root as the layout's own root.
    View root = inflater.inflate(R.layout.layout_dralerex_challenge_level, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2ChallengeLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left early by a break whenever a lookup returns null. Because id is
    // set just before each lookup, it then names the view that failed. For example, a layout
    // lacking levelImg reaches the throw with id equal to R.id.levelImg.
    missingId: {
      id = R.id.challengeBtn;
      TextView challengeBtn = ViewBindings.findChildViewById(rootView, id);
      if (challengeBtn == null) {
        break missingId;
      }

      id = R.id.challengeDescTv;
      TextView challengeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeDescTv == null) {
        break missingId;
      }

      id = R.id.challengeNameTv;
      TextView challengeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeNameTv == null) {
        break missingId;
      }

      id = R.id.challengeNumTv;
      TextView challengeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeNumTv == null) {
        break missingId;
      }

      id = R.id.groupHasLevel;
      Group groupHasLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupHasLevel == null) {
        break missingId;
      }

      id = R.id.hasNotLevelTipsTv;
      TextView hasNotLevelTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (hasNotLevelTipsTv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      GeneralRoundConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.levelImg;
      ImageDraweeView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.levelTipsTv;
      TextView levelTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTipsTv == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.successNumTv;
      TextView successNumTv = ViewBindings.findChildViewById(rootView, id);
      if (successNumTv == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A non-ConstraintLayout root whose children are
      // all present fails with ClassCastException instead of a missing-view error.
      return new LayoutRopev2ChallengeLevelBinding((ConstraintLayout) rootView, challengeBtn,
          challengeDescTv, challengeNameTv, challengeNumTv, groupHasLevel, hasNotLevelTipsTv,
          infoLayout, levelImg, levelNameTv, levelTipsTv, moreBtn, successNumTv);
    }
    // The message uses the full resource name, so the exception text shows the ID's entry name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the caller receives the exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
