/*
 * Binds the four child views of a list item layout to typed fields on a
 * GeneralRoundConstraintLayout root. The inflate overloads create the tree and pass it to bind.
 * bind searches for each child in turn and returns a binding only when the whole set is present.
 * Otherwise it throws, naming the first view it could not find. The instance keeps only the final
 * references set by its private constructor.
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
 * Holds the views of item_dralerex_challenge_list_hot. Fields are non-null because bind builds no
 * instance while any view is absent.
 */
public final class ItemRopev2ChallengeListHotBinding implements ViewBinding {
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

  private ItemRopev2ChallengeListHotBinding(@NonNull GeneralRoundConstraintLayout rootView,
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
   * Uses no parent, so the returned root is detached and has no container layout params.
   */
  @NonNull
  public static ItemRopev2ChallengeListHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params during inflation, and addView attaches the root
   * under the flag. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemRopev2ChallengeListHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dralerex_challenge_list_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order activityDesc, activityImg, activityTitle, signUpBtn. If activityTitle
   * is absent, id equals R.id.activityTitle when the block exits and signUpBtn is never searched.
   */
  @NonNull
  public static ItemRopev2ChallengeListHotBinding bind(@NonNull View rootView) {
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

      // The root must be a GeneralRoundConstraintLayout, or this cast throws ClassCastException.
      return new ItemRopev2ChallengeListHotBinding((GeneralRoundConstraintLayout) rootView,
          activityDesc, activityImg, activityTitle, signUpBtn);
    }
    // Resolves the int ID to its resource name. A missing view surfaces as a NullPointerException
    // here, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
