/*
 * Binds the layout_dralerex_challenge_main_medal tree to its ConstraintLayout root, one
 * RecyclerView and one LinearLayout. inflate inflates without attaching, adds the root to the
 * parent if asked, then calls bind. bind looks up medalRv before moreBtn and constructs the
 * binding only when both exist.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the root plus the medalRv list and moreBtn of layout_dralerex_challenge_main_medal, both
 * checked in bind.
 */
public final class LayoutRopev2ChallengeMainMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView medalRv;

  @NonNull
  public final LinearLayout moreBtn;

  private LayoutRopev2ChallengeMainMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView medalRv, @NonNull LinearLayout moreBtn) {
    this.rootView = rootView;
    this.medalRv = medalRv;
    this.moreBtn = moreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2ChallengeMainMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_dralerex_challenge_main_medal, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainMedalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves this block with id holding the lookup that failed, skipping the return.
    missingId: {
      id = R.id.medalRv;
      RecyclerView medalRv = rootView.findViewById(id);
      if (medalRv == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new LayoutRopev2ChallengeMainMedalBinding((ConstraintLayout) rootView, medalRv,
          moreBtn);
    }
    // Example: if medalRv is missing, id is R.id.medalRv, moreBtn is never looked up, and the
    // message names medalRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
