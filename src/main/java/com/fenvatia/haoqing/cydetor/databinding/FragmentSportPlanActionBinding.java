/*
 * Binds the views of the sport-plan action layout: a ConstraintLayout root with twelve required
 * children, namely six LinearLayouts, a nested ConstraintLayout, an ImageView, two TextViews and
 * two plain Views. inflate builds R.layout.fragment_sport_plan_action and passes the result to
 * bind, which can also wrap a tree inflated elsewhere. bind resolves the children in declaration
 * order and builds the object only when none is missing, so callers can use every field without
 * null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;

/**
 * The private constructor means instances come only from bind, after every child lookup has
 * passed.
 */
public final class FragmentSportPlanActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNotify;

  @NonNull
  public final LinearLayout layoutAdjust;

  @NonNull
  public final LinearLayout layoutChangeSport;

  @NonNull
  public final LinearLayout layoutExit;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutNotify;

  @NonNull
  public final ConstraintLayout layoutPlanAction;

  @NonNull
  public final LinearLayout layoutRecustom;

  /**
   * line and space are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotify;

  private FragmentSportPlanActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNotify, @NonNull LinearLayout layoutAdjust,
      @NonNull LinearLayout layoutChangeSport, @NonNull LinearLayout layoutExit,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutNotify,
      @NonNull ConstraintLayout layoutPlanAction, @NonNull LinearLayout layoutRecustom,
      @NonNull View line, @NonNull View space, @NonNull TextView tvCancel,
      @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.imgNotify = imgNotify;
    this.layoutAdjust = layoutAdjust;
    this.layoutChangeSport = layoutChangeSport;
    this.layoutExit = layoutExit;
    this.layoutHistory = layoutHistory;
    this.layoutNotify = layoutNotify;
    this.layoutPlanAction = layoutPlanAction;
    this.layoutRecustom = layoutRecustom;
    this.line = line;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportPlanActionBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the returned root has no parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPlanActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the call returns the inflated root itself; a parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sport_plan_action, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this line throw, so the two must
      // be passed together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportPlanActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The label lets any failed lookup leave the block with id still set to that view's id. If the
    // layout lacks layout_notify, for example, five lookups succeed, id becomes layout_notify's
    // id, the sixth lookup returns null, and the break skips the constructor call.
    missingId: {
      id = R.ViewIds.img_notify;
      ImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      id = R.ViewIds.layout_adjust;
      LinearLayout layoutAdjust = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdjust == null) {
        break missingId;
      }

      id = R.ViewIds.layout_change_sport;
      LinearLayout layoutChangeSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeSport == null) {
        break missingId;
      }

      id = R.ViewIds.layout_exit;
      LinearLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      id = R.ViewIds.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.ViewIds.layout_notify;
      LinearLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      // This is a ConstraintLayout nested inside the root; the lookup searches the root's
      // children, so this id must belong to a descendant and not to the root itself.
      id = R.ViewIds.layout_plan_action;
      ConstraintLayout layoutPlanAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanAction == null) {
        break missingId;
      }

      id = R.ViewIds.layout_recustom;
      LinearLayout layoutRecustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecustom == null) {
        break missingId;
      }

      // Both line and space are looked up as plain View, so any view type with these ids satisfies
      // the lookup.
      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws a
      // ClassCastException here after all twelve lookups have passed.
      return new FragmentSportPlanActionBinding((ConstraintLayout) rootView, imgNotify,
          layoutAdjust, layoutChangeSport, layoutExit, layoutHistory, layoutNotify, layoutPlanAction,
          layoutRecustom, line, space, tvCancel, tvNotify);
    }
    // Converts the id of the missing view to its resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, so it shows exactly which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
