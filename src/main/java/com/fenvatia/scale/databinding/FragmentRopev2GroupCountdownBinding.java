/*
 * Inflates or binds fragment_dralerex_group_countdown and keeps its background image, three text
 * views and a nested ConstraintLayout as typed fields. inflate always finishes through bind, which
 * checks the five ids in a fixed order. bind either returns a complete binding or throws for the
 * first id it cannot find. The field names use a ropev2 prefix while the ids use dralerex_, so
 * search the layout by id rather than by field name.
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

/**
 * Holds the views of fragment_dralerex_group_countdown, rooted at a ConstraintLayout. All five view
 * fields are never null once bind returns.
 */
public final class FragmentRopev2GroupCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ropev2GroupCountDownBg;

  @NonNull
  public final TextView ropev2GroupCountDownIndexNameTv;

  /**
   * A ConstraintLayout like the root, but a separate child that bind finds by id.
   */
  @NonNull
  public final ConstraintLayout ropev2GroupCountDownNameLayout;

  @NonNull
  public final TextView ropev2GroupCountDownNameTv;

  @NonNull
  public final TextView ropev2GroupCountDownTv;

  /**
   * Private: bind is the only caller, and it passes views it has already checked.
   */
  private FragmentRopev2GroupCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ropev2GroupCountDownBg,
      @NonNull TextView ropev2GroupCountDownIndexNameTv,
      @NonNull ConstraintLayout ropev2GroupCountDownNameLayout,
      @NonNull TextView ropev2GroupCountDownNameTv, @NonNull TextView ropev2GroupCountDownTv) {
    this.rootView = rootView;
    this.ropev2GroupCountDownBg = ropev2GroupCountDownBg;
    this.ropev2GroupCountDownIndexNameTv = ropev2GroupCountDownIndexNameTv;
    this.ropev2GroupCountDownNameLayout = ropev2GroupCountDownNameLayout;
    this.ropev2GroupCountDownNameTv = ropev2GroupCountDownNameTv;
    this.ropev2GroupCountDownTv = ropev2GroupCountDownTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRopev2GroupCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRopev2GroupCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the attaching is done by the addView below so that it happens
    // before bind. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dralerex_group_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRopev2GroupCountdownBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id for the error message.
    int id;
    missingId: {
      // The constant is generated from the layout's id, so an id renamed in the XML must be
      // renamed here as well, even though the field keeps its own name.
      id = R.id.dralerex_group_count_down_bg;
      ImageView ropev2GroupCountDownBg = (ImageView) rootView.findViewById(id);
      if (ropev2GroupCountDownBg == null) {
        break missingId;
      }

      id = R.id.dralerex_group_count_down_index_name_tv;
      // Each lookup casts to its field's class, so a view with this id but another class throws
      // ClassCastException instead of reaching the null branch.
      TextView ropev2GroupCountDownIndexNameTv = (TextView) rootView.findViewById(id);
      if (ropev2GroupCountDownIndexNameTv == null) {
        break missingId;
      }

      id = R.id.dralerex_group_count_down_name_layout;
      ConstraintLayout ropev2GroupCountDownNameLayout = (ConstraintLayout) rootView.findViewById(id);
      if (ropev2GroupCountDownNameLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_group_count_down_name_tv;
      TextView ropev2GroupCountDownNameTv = (TextView) rootView.findViewById(id);
      if (ropev2GroupCountDownNameTv == null) {
        break missingId;
      }

      id = R.id.dralerex_group_count_down_tv;
      TextView ropev2GroupCountDownTv = (TextView) rootView.findViewById(id);
      if (ropev2GroupCountDownTv == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. The root cast throws
      // ClassCastException if bind received anything other than a ConstraintLayout.
      return new FragmentRopev2GroupCountdownBinding((ConstraintLayout) rootView,
          ropev2GroupCountDownBg, ropev2GroupCountDownIndexNameTv, ropev2GroupCountDownNameLayout,
          ropev2GroupCountDownNameTv, ropev2GroupCountDownTv);
    }
    // For example, the message ends in ":id/dralerex_group_count_down_tv" when that text view is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
