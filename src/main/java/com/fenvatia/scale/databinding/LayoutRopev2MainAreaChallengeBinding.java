/*
 * Binds the layout_dralerex_main_area_challenge layout, a ConstraintLayout root holding two
 * GeneralRoundConstraintLayout views and a title text view. inflate creates the view tree without
 * attaching it, optionally adds it to the given parent, and passes it to bind. bind checks btnPK,
 * btnPunch and title in that order and throws, naming the first one not found.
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
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Holds references to the two round buttons and the title of layout_dralerex_main_area_challenge.
 * All fields are non-null, because bind throws before construction if any is missing.
 */
public final class LayoutRopev2MainAreaChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralRoundConstraintLayout btnPK;

  @NonNull
  public final GeneralRoundConstraintLayout btnPunch;

  @NonNull
  public final TextView title;

  private LayoutRopev2MainAreaChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout btnPK,
      @NonNull GeneralRoundConstraintLayout btnPunch, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPK = btnPK;
    this.btnPunch = btnPunch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2MainAreaChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainAreaChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this layout's root, not the parent; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_dralerex_main_area_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainAreaChallengeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only the first absent view in the order btnPK, btnPunch, title is reported; the views after
    // it are not looked up.
    missingId: {
      id = R.id.btnPK;
      GeneralRoundConstraintLayout btnPK = rootView.findViewById(id);
      if (btnPK == null) {
        break missingId;
      }

      id = R.id.btnPunch;
      GeneralRoundConstraintLayout btnPunch = rootView.findViewById(id);
      if (btnPunch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though all three lookups passed.
      return new LayoutRopev2MainAreaChallengeBinding((ConstraintLayout) rootView, btnPK, btnPunch,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
