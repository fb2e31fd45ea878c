/*
 * Binds the statistics_sport_current_select layout, whose root is a GeneralRoundConstraintLayout,
 * to twenty-two typed child references: five ConstraintLayout Groups, one ImageView, one
 * LinearLayout and fifteen TextViews. Both inflate overloads pass through bind, which checks every
 * child in a fixed order before the private constructor runs, so each binding holds a complete
 * set. In ConstraintLayout, setting visibility on a Group applies it to every view the Group
 * references, so the Group fields can show or hide several children at once. A missing child stops
 * binding with a NullPointerException naming that ID.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Holds only final references, so a binding cannot be re-pointed at another view tree; a new root
 * needs a new call to bind or inflate.
 */
public final class StatisticsSportCurrentSelectBinding implements ViewBinding {
  /**
   * Typed as the custom root class so callers can use its methods through getRoot without casting.
   * Because bind casts to this class, a root of any other class makes bind throw
   * ClassCastException once all children have been found.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * The Group fields are looked up like any other child, so a Group absent from the layout makes
   * bind fail even though it only gathers other views. Each field is assigned once in the
   * constructor after its lookup has been checked for null.
   */
  @NonNull
  public final Group groupSub1;

  @NonNull
  public final Group groupSub2;

  @NonNull
  public final Group groupSub3;

  @NonNull
  public final Group groupSub4;

  @NonNull
  public final Group groupValue2;

  @NonNull
  public final ImageView ivRopeTargetState;

  @NonNull
  public final LinearLayout layoutRopeTarget;

  @NonNull
  public final TextView tvCurrentSub1;

  @NonNull
  public final TextView tvCurrentSub1Title;

  @NonNull
  public final TextView tvCurrentSub2;

  @NonNull
  public final TextView tvCurrentSub2Title;

  @NonNull
  public final TextView tvCurrentSub3;

  @NonNull
  public final TextView tvCurrentSub3Title;

  @NonNull
  public final TextView tvCurrentSub4;

  @NonNull
  public final TextView tvCurrentSub4Title;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvCurrentValue2;

  @NonNull
  public final TextView tvCurrentValue2Unit;

  @NonNull
  public final TextView tvCurrentValueUnit;

  @NonNull
  public final TextView tvRopeTargetCount;

  @NonNull
  public final TextView tvRopeTargetState;

  /**
   * Private, so bind is the only way to create an instance. The fifteen TextView parameters sit
   * next to each other, so the argument order in bind must match this list exactly; a swap would
   * compile yet bind a field to the wrong view.
   */
  private StatisticsSportCurrentSelectBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull Group groupSub1, @NonNull Group groupSub2, @NonNull Group groupSub3,
      @NonNull Group groupSub4, @NonNull Group groupValue2, @NonNull ImageView ivRopeTargetState,
      @NonNull LinearLayout layoutRopeTarget, @NonNull TextView tvCurrentSub1,
      @NonNull TextView tvCurrentSub1Title, @NonNull TextView tvCurrentSub2,
      @NonNull TextView tvCurrentSub2Title, @NonNull TextView tvCurrentSub3,
      @NonNull TextView tvCurrentSub3Title, @NonNull TextView tvCurrentSub4,
      @NonNull TextView tvCurrentSub4Title, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvCurrentValue, @NonNull TextView tvCurrentValue2,
      @NonNull TextView tvCurrentValue2Unit, @NonNull TextView tvCurrentValueUnit,
      @NonNull TextView tvRopeTargetCount, @NonNull TextView tvRopeTargetState) {
    this.rootView = rootView;
    this.groupSub1 = groupSub1;
    this.groupSub2 = groupSub2;
    this.groupSub3 = groupSub3;
    this.groupSub4 = groupSub4;
    this.groupValue2 = groupValue2;
    this.ivRopeTargetState = ivRopeTargetState;
    this.layoutRopeTarget = layoutRopeTarget;
    this.tvCurrentSub1 = tvCurrentSub1;
    this.tvCurrentSub1Title = tvCurrentSub1Title;
    this.tvCurrentSub2 = tvCurrentSub2;
    this.tvCurrentSub2Title = tvCurrentSub2Title;
    this.tvCurrentSub3 = tvCurrentSub3;
    this.tvCurrentSub3Title = tvCurrentSub3Title;
    this.tvCurrentSub4 = tvCurrentSub4;
    this.tvCurrentSub4Title = tvCurrentSub4Title;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentValue = tvCurrentValue;
    this.tvCurrentValue2 = tvCurrentValue2;
    this.tvCurrentValue2Unit = tvCurrentValue2Unit;
    this.tvCurrentValueUnit = tvCurrentValueUnit;
    this.tvRopeTargetCount = tvRopeTargetCount;
    this.tvRopeTargetState = tvRopeTargetState;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsSportCurrentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsSportCurrentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root rather than
    // the parent. A non-null parent is still used to build suitable layout params for the root.
    View root = inflater.inflate(R.layout.statistics_sport_current_select, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that already contains this layout, for example one inflated by other code. It
   * neither inflates nor attaches anything.
   */
  @NonNull
  public static StatisticsSportCurrentSelectBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call. id keeps
    // the ID of the lookup that failed, which the code after the block turns into the error
    // message.
    missingId: {
      // Lookups run in field order, so the error names the earliest missing child. If both
      // group_sub3 and tv_current_time are absent, group_sub3 is reported because it is checked
      // first.
      id = R.id.group_sub1;
      Group groupSub1 = ViewBindings.findChildViewById(rootView, id);
      if (groupSub1 == null) {
        break missingId;
      }

      id = R.id.group_sub2;
      Group groupSub2 = ViewBindings.findChildViewById(rootView, id);
      if (groupSub2 == null) {
        break missingId;
      }

      id = R.id.group_sub3;
      Group groupSub3 = ViewBindings.findChildViewById(rootView, id);
      if (groupSub3 == null) {
        break missingId;
      }

      id = R.id.group_sub4;
      Group groupSub4 = ViewBindings.findChildViewById(rootView, id);
      if (groupSub4 == null) {
        break missingId;
      }

      id = R.id.group_value2;
      Group groupValue2 = ViewBindings.findChildViewById(rootView, id);
      if (groupValue2 == null) {
        break missingId;
      }

      id = R.id.iv_rope_target_state;
      ImageView ivRopeTargetState = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeTargetState == null) {
        break missingId;
      }

      id = R.id.layout_rope_target;
      LinearLayout layoutRopeTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutRopeTarget == null) {
        break missingId;
      }

      id = R.id.tv_current_sub1;
      TextView tvCurrentSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSub1 == null) {
        break missingId;
      }

      id = R.id.tv_current_sub1_title;
      TextView tvCurrentSub1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSub1Title == null) {
        break missingId;
      }

      id = R.id.tv_current_sub2;
      TextView tvCurrentSub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSub2 == null) {
        break missingId;
      }

      id = R.id.tv_current_sub2_title;
      TextView tvCurrentSub2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSub2Title == null) {
        break missingId;
      }

      id = R.id.tv_current_sub3;
      TextView tvCurrentSub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSub3 == null) {
        break missingId;
      }

      id = R.id.tv_current_sub3_title;
      TextView tvCurrentSub3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSub3Title == null) {
        break missingId;
      }

      id = R.id.tv_current_sub4;
      TextView tvCurrentSub4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSub4 == null) {
        break missingId;
      }

      id = R.id.tv_current_sub4_title;
      TextView tvCurrentSub4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSub4Title == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_current_value2;
      TextView tvCurrentValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue2 == null) {
        break missingId;
      }

      id = R.id.tv_current_value2_unit;
      TextView tvCurrentValue2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue2Unit == null) {
        break missingId;
      }

      id = R.id.tv_current_value_unit;
      TextView tvCurrentValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_rope_target_count;
      TextView tvRopeTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTargetCount == null) {
        break missingId;
      }

      id = R.id.tv_rope_target_state;
      TextView tvRopeTargetState = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTargetState == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast of rootView is applied here,
      // after the children have been found.
      return new StatisticsSportCurrentSelectBinding((GeneralRoundConstraintLayout) rootView,
          groupSub1, groupSub2, groupSub3, groupSub4, groupValue2, ivRopeTargetState,
          layoutRopeTarget, tvCurrentSub1, tvCurrentSub1Title, tvCurrentSub2, tvCurrentSub2Title,
          tvCurrentSub3, tvCurrentSub3Title, tvCurrentSub4, tvCurrentSub4Title, tvCurrentTime,
          tvCurrentValue, tvCurrentValue2, tvCurrentValue2Unit, tvCurrentValueUnit,
          tvRopeTargetCount, tvRopeTargetState);
    }
    // Worked example: if tv_current_sub2 is absent, the nine earlier lookups succeed and their
    // views are discarded. id stays R.id.tv_current_sub2, getResourceName gives a name of the form
    // package:id/tv_current_sub2, and the exception message is "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
