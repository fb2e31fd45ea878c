/*
 * Binds the long_exp_player_control_view_rope_layout layout. Its ConstraintLayout root is exposed
 * through getRoot and also as ropeLayout, and it holds one TextView found by the id countTv. The
 * inflate overloads create the layout and hand its root to bind, which throws if countTv is
 * absent.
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

public final class LongExpPlayerControlViewRopeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ConstraintLayout ropeLayout;

  private LongExpPlayerControlViewRopeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull ConstraintLayout ropeLayout) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.ropeLayout = ropeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongExpPlayerControlViewRopeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongExpPlayerControlViewRopeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. Adding it to the
    // parent afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.long_exp_player_control_view_rope_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongExpPlayerControlViewRopeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. A root of any other type therefore causes
      // a ClassCastException, but only after countTv has been found.
      ConstraintLayout ropeLayout = (ConstraintLayout) rootView;

      return new LongExpPlayerControlViewRopeLayoutBinding((ConstraintLayout) rootView, countTv,
          ropeLayout);
    }
    // The message ends with the name of countTv's resource, in the form package:id/countTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
