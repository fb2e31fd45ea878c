/*
 * Follows the same inflate-then-bind flow for a layout with a LinearLayout root that holds a
 * RecyclerView and a TextView. The one-argument inflate leaves the root detached. The
 * three-argument inflate builds the tree against parent and adds it to parent itself when
 * attachToParent is true. bind checks level_rv before tv_number, so if both are missing, the error
 * names level_rv.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Handle on R.layout.activity_dralerex_challenge_level. bind either fills both fields or throws, so
 * neither field is ever null.
 */
public final class ActivityRopev2ChallengeLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView levelRv;

  @NonNull
  public final TextView tvNumber;

  private ActivityRopev2ChallengeLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView levelRv, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.levelRv = levelRv;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopev2ChallengeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopev2ChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's own root rather than parent; parent only supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_dralerex_challenge_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by this point, so a failure in bind leaves the root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRopev2ChallengeLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.level_rv;
      RecyclerView levelRv = rootView.findViewById(id);
      if (levelRv == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout's root element to
      // be a LinearLayout.
      return new ActivityRopev2ChallengeLevelBinding((LinearLayout) rootView, levelRv, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
