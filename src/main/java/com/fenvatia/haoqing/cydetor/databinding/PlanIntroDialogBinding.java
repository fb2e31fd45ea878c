/*
 * Gives typed access to the required views of the plan_intro_dialog layout. The inflate overloads
 * create the view tree and pass its root to bind, which finds each view by id and throws a
 * NullPointerException naming the first one that is absent, so a constructed binding always has
 * every field set.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

public final class PlanIntroDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final @NonNull ImageView ivClose;

  public final @NonNull NestedScrollView scroll;

  public final @NonNull TextView tvFitPerson;

  public final @NonNull TextView tvNotice;

  public final @NonNull TextView tvPlanIntro;

  /**
   * Private, so instances come only from bind, once all five views have been found.
   */
  private PlanIntroDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull NestedScrollView scroll, @NonNull TextView tvFitPerson,
      @NonNull TextView tvNotice, @NonNull TextView tvPlanIntro) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.scroll = scroll;
    this.tvFitPerson = tvFitPerson;
    this.tvNotice = tvNotice;
    this.tvPlanIntro = tvPlanIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here, so it returns the layout's own root for bind; when
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.plan_intro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanIntroDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged by the break, so after the block it holds
    // the id of the first view not found, for example tv_notice when every other lookup succeeds.
    missingId: {
      id = com.fenvatia.scale.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_fitPerson;
      TextView tvFitPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvFitPerson == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_planIntro;
      TextView tvPlanIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanIntro == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PlanIntroDialogBinding((LinearLayout) rootView, ivClose, scroll, tvFitPerson,
          tvNotice, tvPlanIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
