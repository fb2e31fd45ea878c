/*
 * Turns the alert remind dialog layout into one object whose final fields point at its views.
 * inflate builds the view tree from the layout resource and passes the root to bind. bind looks up
 * each required child by id and stores it, with the root, in an immutable holder. The root must be
 * a ConstraintLayout, and bgView is that same root object rather than a separate child.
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

public final class LayoutSportPlanAlertRemindDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView yesBtn;

  private LayoutSportPlanAlertRemindDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imgBg, @NonNull TextView noBtn, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.imgBg = imgBg;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportPlanAlertRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportPlanAlertRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent only for building layout params.
    // Attaching is done separately so that bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_sport_plan_alert_remind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportPlanAlertRemindDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. No null
      // check is needed because this is the root itself.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = rootView.findViewById(id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = rootView.findViewById(id);
      if (yesBtn == null) {
        break missingId;
      }

      return new LayoutSportPlanAlertRemindDialogBinding((ConstraintLayout) rootView, bgView,
          contentLayout, imgBg, noBtn, yesBtn);
    }
    // If content_layout is found but imgBg is not, id still holds R.id.imgBg when the block is
    // left, so the message names imgBg and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
