/*
 * Wraps the rope layout, whose ConstraintLayout root holds one required text view, in an object
 * with typed fields. inflate loads the layout, attaches it if asked, and passes the root to bind.
 * bind finds the text view, stores the root a second time as ropeLayout, and builds the object, or
 * throws if the text view is missing.
 */
package com.fenvatia.haoqing.course.databinding;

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
    // The layout is inflated unattached, so bind receives the layout's own root, and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.long_exp_player_control_view_rope_layout, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongExpPlayerControlViewRopeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // countTv is the only lookup. If it is absent, id still holds its id, and the code below
      // throws with its name.
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // ropeLayout is the root itself, not a child. The cast fails with ClassCastException if the
      // root is some other view type.
      ConstraintLayout ropeLayout = (ConstraintLayout) rootView;

      return new LongExpPlayerControlViewRopeLayoutBinding((ConstraintLayout) rootView, countTv,
          ropeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
