/*
 * Gives typed access to the layout_dralerex_challenge_main_mine_view resource: its root
 * ConstraintLayout, the mineRv RecyclerView and the moreBtn LinearLayout. Inflation always runs
 * through bind. bind finds the children in that order and stops at the first one missing. Only a
 * complete set of views reaches the private constructor. All three references are final and set
 * once.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Binds layout_dralerex_challenge_main_mine_view. Both child views are required, so bind either
 * returns a complete binding or throws.
 */
public final class LayoutRopev2ChallengeMainMineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mineRv;

  @NonNull
  public final LinearLayout moreBtn;

  private LayoutRopev2ChallengeMainMineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mineRv, @NonNull LinearLayout moreBtn) {
    this.rootView = rootView;
    this.mineRv = mineRv;
    this.moreBtn = moreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2ChallengeMainMineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached to it. This gives it the parent's
    // layout params, and addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dralerex_challenge_main_mine_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainMineViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.mineRv;
      RecyclerView mineRv = ViewBindings.findChildViewById(rootView, id);
      if (mineRv == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Otherwise bind throws
      // ClassCastException instead of the missing-view error.
      return new LayoutRopev2ChallengeMainMineViewBinding((ConstraintLayout) rootView, mineRv,
          moreBtn);
    }
    // For example, with mineRv present and moreBtn absent, id was last set to R.id.moreBtn.
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
