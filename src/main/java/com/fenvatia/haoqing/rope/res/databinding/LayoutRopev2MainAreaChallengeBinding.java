/*
 * Binds the challenge area layout, a title and two GeneralRoundConstraintLayout children, to typed
 * fields. Unlike the parent-bound bindings, inflate builds a standalone ConstraintLayout root and
 * adds it to parent only on request. bind then fetches the three children below that root.
 */
package com.fenvatia.haoqing.rope.res.databinding;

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
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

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

  /**
   * Builds a detached root; with no parent, the inflater has nothing to base the root's layout
   * params on.
   */
  @NonNull
  public static LayoutRopev2MainAreaChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainAreaChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params suited to parent,
    // while attaching happens in the next lines instead. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_dralerex_main_area_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainAreaChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPK;
      GeneralRoundConstraintLayout btnPK = ViewBindings.findChildViewById(rootView, id);
      if (btnPK == null) {
        break missingId;
      }

      id = R.id.btnPunch;
      GeneralRoundConstraintLayout btnPunch = ViewBindings.findChildViewById(rootView, id);
      if (btnPunch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; binding any other view type
      // throws a ClassCastException here, even after all lookups have succeeded.
      return new LayoutRopev2MainAreaChallengeBinding((ConstraintLayout) rootView, btnPK, btnPunch,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
