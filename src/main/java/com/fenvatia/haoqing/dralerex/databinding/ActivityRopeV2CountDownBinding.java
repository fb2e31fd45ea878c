/*
 * Wraps the activity_rope_v2_count_down layout, rooted in a ConstraintLayout, in a holder exposing
 * one TextView, ropev2CountDownTv, read from the id dralerex_count_down_tv. Either inflate
 * overload builds the tree and calls bind, which returns the holder or throws naming that id when
 * it is absent.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityRopeV2CountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ropev2CountDownTv;

  private ActivityRopeV2CountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ropev2CountDownTv) {
    this.rootView = rootView;
    this.ropev2CountDownTv = ropev2CountDownTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeV2CountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeV2CountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even with a parent; attachToParent alone triggers addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rope_v2_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeV2CountDownBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The only lookup, so a missing-view error here can name nothing but dralerex_count_down_tv.
      id = R.id.dralerex_count_down_tv;
      TextView ropev2CountDownTv = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CountDownTv == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityRopeV2CountDownBinding((ConstraintLayout) rootView, ropev2CountDownTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
