/*
 * Wraps an inflated list item layout with a ConstraintLayout root, giving typed fields for its
 * four children. inflate builds the tree and passes it to bind. bind can also be applied to a tree
 * inflated elsewhere. Children are found in a fixed order, and the binding is created only after
 * the last lookup succeeds. Any failure ends in an exception that carries the first missing ID's
 * name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Holds the views of item_dralerex_challenge_main_list_mine. bind returns an instance with all four
 * views or throws, so no field is null.
 */
public final class ItemRopev2ChallengeMainListMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDesc;

  @NonNull
  public final ImageDraweeView activityImg;

  @NonNull
  public final TextView activityStatus;

  @NonNull
  public final TextView activityTitle;

  private ItemRopev2ChallengeMainListMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDesc, @NonNull ImageDraweeView activityImg,
      @NonNull TextView activityStatus, @NonNull TextView activityTitle) {
    this.rootView = rootView;
    this.activityDesc = activityDesc;
    this.activityImg = activityImg;
    this.activityStatus = activityStatus;
    this.activityTitle = activityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ItemRopev2ChallengeMainListMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, with attach false. addView then
   * attaches the root on request, which needs a non-null parent.
   */
  @NonNull
  public static ItemRopev2ChallengeMainListMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dralerex_challenge_main_list_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if activityImg is absent, the block exits with id equal to R.id.activityImg, and
   * activityStatus and activityTitle are never searched.
   */
  @NonNull
  public static ItemRopev2ChallengeMainListMineBinding bind(@NonNull View rootView) {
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

      id = R.id.activityStatus;
      TextView activityStatus = (TextView) rootView.findViewById(id);
      if (activityStatus == null) {
        break missingId;
      }

      id = R.id.activityTitle;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ItemRopev2ChallengeMainListMineBinding((ConstraintLayout) rootView, activityDesc,
          activityImg, activityStatus, activityTitle);
    }
    // Produces the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
