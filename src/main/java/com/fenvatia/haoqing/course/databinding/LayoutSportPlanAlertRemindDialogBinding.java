/*
 * Binds the layout_sport_plan_alert_remind_dialog layout. It exposes the root twice, as rootView
 * and bgView, along with a content ConstraintLayout, an ImageView and two TextViews. inflate
 * builds the view tree and passes it to bind, which checks the four child ids in order and throws
 * on the first missing one. The class itself attaches no listeners; callers add behavior to these
 * views.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportPlanAlertRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView. Otherwise the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_sport_plan_alert_remind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportPlanAlertRemindDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the background view.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new LayoutSportPlanAlertRemindDialogBinding((ConstraintLayout) rootView, bgView,
          contentLayout, imgBg, noBtn, yesBtn);
    }
    // id here is always one of the four child ids, since bgView needs none, so the message names a
    // child view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
