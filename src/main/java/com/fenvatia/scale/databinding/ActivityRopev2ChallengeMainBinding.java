/*
 * Binds a layout whose root is a ConstraintLayout and that exposes no child views, so bind only
 * wraps the root it receives. inflate builds the tree from activity_dralerex_challenge_main, adds
 * it to parent when asked, then forwards it to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityRopev2ChallengeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRopev2ChallengeMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopev2ChallengeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopev2ChallengeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dralerex_challenge_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopev2ChallengeMainBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this check is what rejects null. Casting null
    // does not throw, so without it a binding holding a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityRopev2ChallengeMainBinding((ConstraintLayout) rootView);
  }
}
