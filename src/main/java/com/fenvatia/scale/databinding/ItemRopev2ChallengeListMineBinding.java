/*
 * Gives typed access to the four child views of a list item layout whose root is a
 * ConstraintLayout. inflate creates the tree and immediately calls bind. bind can also wrap a tree
 * that already exists, such as a reused row. bind finds each child in a fixed order and builds the
 * object only after every lookup succeeds. Otherwise it reports the first missing ID in the
 * exception.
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
 * Holds the views of item_dralerex_challenge_list_mine. bind either returns an instance with all
 * four views or throws, so no field is null.
 */
public final class ItemRopev2ChallengeListMineBinding implements ViewBinding {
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

  private ItemRopev2ChallengeListMineBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent, so nothing is attached and the root has no container layout params.
   */
  @NonNull
  public static ItemRopev2ChallengeListMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater give the root layout params matching
   * parent. Attachment then happens only through addView when the flag is set, and that requires a
   * non-null parent.
   */
  @NonNull
  public static ItemRopev2ChallengeListMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dralerex_challenge_list_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Example: if activityDesc and activityImg
   * resolve but activityStatus does not, id is R.id.activityStatus at the break and activityTitle
   * is not searched.
   */
  @NonNull
  public static ItemRopev2ChallengeListMineBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if the root of the bound tree is not a ConstraintLayout.
      return new ItemRopev2ChallengeListMineBinding((ConstraintLayout) rootView, activityDesc,
          activityImg, activityStatus, activityTitle);
    }
    // Converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
