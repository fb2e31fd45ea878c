/*
 * Binds the item_rope_common_challenge layout, a ConstraintLayout root with one ImageView and five
 * TextViews, one of which is btnChallenge. inflate creates the tree and passes it to bind. bind
 * looks up the six children by id in declaration order and returns a holder only when every one is
 * present. On the first null it stops and throws a NullPointerException carrying that view's
 * resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemRopeCommonChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so click handling goes through the ordinary View listener methods.
   */
  @NonNull
  public final TextView btnChallenge;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSuccessPeople;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userSuccessNum;

  private ItemRopeCommonChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChallenge, @NonNull ImageView image, @NonNull TextView tvDes,
      @NonNull TextView tvSuccessPeople, @NonNull TextView tvTitle,
      @NonNull TextView userSuccessNum) {
    this.rootView = rootView;
    this.btnChallenge = btnChallenge;
    this.image = image;
    this.tvDes = tvDes;
    this.tvSuccessPeople = tvSuccessPeople;
    this.tvTitle = tvTitle;
    this.userSuccessNum = userSuccessNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRopeCommonChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRopeCommonChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params; the explicit addView is the
    // single attach, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rope_common_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRopeCommonChallengeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // Six lookups run in order: btn_challenge, image, tv_des, tv_success_people, tv_title,
    // user_success_num. For example, if tv_des and tv_title are both absent, the exception names
    // tv_des, since later lookups are skipped after the first break.
    missingId: {
      id = R.id.btn_challenge;
      TextView btnChallenge = (TextView) rootView.findViewById(id);
      if (btnChallenge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_success_people;
      TextView tvSuccessPeople = (TextView) rootView.findViewById(id);
      if (tvSuccessPeople == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_success_num;
      TextView userSuccessNum = (TextView) rootView.findViewById(id);
      if (userSuccessNum == null) {
        break missingId;
      }

      // All six views were found; the root cast still throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ItemRopeCommonChallengeBinding((ConstraintLayout) rootView, btnChallenge, image,
          tvDes, tvSuccessPeople, tvTitle, userSuccessNum);
    }
    // getResourceName turns the integer id into its package-qualified name so the message points
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
