/*
 * Binds the item_rope_common_challenge layout. inflate builds the tree, and bind finds six
 * required children: five TextViews and one ImageView. bind then stores them with the root through
 * the private constructor. A binding exists only when every child was found; otherwise bind
 * throws, naming the first missing id.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;

public final class ItemRopeCommonChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the element with this id must be a TextView or subclass. Otherwise the
   * assignment in bind fails with a ClassCastException.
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

  /**
   * Called only from bind, once all six views are known to be present.
   */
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
    // Leaves the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRopeCommonChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams. addView does the attaching when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rope_common_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRopeCommonChallengeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each check either continues or breaks with id set to the view just tried. If btn_challenge,
    // image and tv_des are found but tv_success_people is missing, id holds tv_success_people when
    // control reaches the throw.
    missingId: {
      id = R.id.btn_challenge;
      TextView btnChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChallenge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_success_people;
      TextView tvSuccessPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessPeople == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_success_num;
      TextView userSuccessNum = ViewBindings.findChildViewById(rootView, id);
      if (userSuccessNum == null) {
        break missingId;
      }

      // Casting the root here requires the layout's top element to be a ConstraintLayout.
      return new ItemRopeCommonChallengeBinding((ConstraintLayout) rootView, btnChallenge, image,
          tvDes, tvSuccessPeople, tvTitle, userSuccessNum);
    }
    // The resource name of the failed id makes the exception message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
