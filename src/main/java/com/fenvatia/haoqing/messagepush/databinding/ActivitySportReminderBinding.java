/*
 * Binds the activity_sport_reminder layout to typed fields. inflate builds the view tree from the
 * layout resource and passes the root to bind. bind finds thirteen child views by id in a fixed
 * order: containers, two guidelines, a list, a switch, a scroll view, a title view and four text
 * views. It stores them with the root in final fields, so callers read each view directly instead
 * of searching the tree again. The first id that cannot be resolved aborts the whole bind with a
 * NullPointerException naming it.
 */
package com.fenvatia.haoqing.messagepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.messagepush.R;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Every field is final and is filled only by the private constructor, which bind alone calls after
 * every lookup has succeeded, so no field is ever null.
 */
public final class ActivitySportReminderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSportPlanReminder;

    /**
     * A Guideline is an invisible ConstraintLayout anchor, yet it is still required: a layout
     * without end_guide_line fails bind like one missing a visible view.
     */
    @NonNull
    public final Guideline endGuideLine;

    @NonNull
    public final LinearLayout llNoSportReminder;

    @NonNull
    public final ConstraintLayout llSportReminder;

    @NonNull
    public final RecyclerView rlOtherSportReminder;

    @NonNull
    public final Guideline startGuideLine;

    /**
     * This is the framework android.widget.Switch, not a compat variant, so the layout must
     * declare a plain Switch under this id.
     */
    @NonNull
    public final Switch switchSportPlanReminder;

    @NonNull
    public final CustomScrollView targetHomeScrollview;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvOtherSportReminder;

    @NonNull
    public final TextView tvReminderDay;

    @NonNull
    public final TextView tvReminderTime;

    @NonNull
    public final TextView tvSportPlanReminder;

    private ActivitySportReminderBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clSportPlanReminder, @NonNull Guideline endGuideLine,
        @NonNull LinearLayout llNoSportReminder, @NonNull ConstraintLayout llSportReminder,
        @NonNull RecyclerView rlOtherSportReminder, @NonNull Guideline startGuideLine,
        @NonNull Switch switchSportPlanReminder, @NonNull CustomScrollView targetHomeScrollview,
        @NonNull CustomTitleView titleLayout, @NonNull TextView tvOtherSportReminder,
        @NonNull TextView tvReminderDay, @NonNull TextView tvReminderTime,
        @NonNull TextView tvSportPlanReminder) {
      // Assigns in the same order as the parameters, which matches the argument order at the call
      // in bind; swapping two views of the same type, such as the four TextViews, would compile
      // but point fields at the wrong views.
      this.rootView = rootView;
      this.clSportPlanReminder = clSportPlanReminder;
      this.endGuideLine = endGuideLine;
      this.llNoSportReminder = llNoSportReminder;
      this.llSportReminder = llSportReminder;
      this.rlOtherSportReminder = rlOtherSportReminder;
      this.startGuideLine = startGuideLine;
      this.switchSportPlanReminder = switchSportPlanReminder;
      this.targetHomeScrollview = targetHomeScrollview;
      this.titleLayout = titleLayout;
      this.tvOtherSportReminder = tvOtherSportReminder;
      this.tvReminderDay = tvReminderDay;
      this.tvReminderTime = tvReminderTime;
      this.tvSportPlanReminder = tvSportPlanReminder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // Returns exactly the root given to bind, the view to install as content or add to a
      // container.
      return rootView;
    }

    @NonNull
    public static ActivitySportReminderBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a parent and stays
      // detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySportReminderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only to produce the root's layout params; attaching is a separate step,
      // so the returned root is the inflated view and not the parent. attachToParent true requires
      // a non-null parent, since addView is then called on it.
      View root = inflater.inflate(R.layout.activity_sport_reminder, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivitySportReminderBinding bind(@NonNull View rootView) {
      int id;
      // id is overwritten before each lookup, so after a break it holds the first missing view's
      // id. If all views up to the switch resolve but target_home_scrollview does not, id equals
      // that value, and the remaining five lookups never run.
      missingId: {
        id = R.ViewIds.cl_sport_plan_reminder;
        ConstraintLayout clSportPlanReminder = ViewBindings.findChildViewById(rootView, id);
        if (clSportPlanReminder == null) {
          break missingId;
        }

        id = R.ViewIds.end_guide_line;
        Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
        if (endGuideLine == null) {
          break missingId;
        }

        id = R.ViewIds.ll_no_sport_reminder;
        LinearLayout llNoSportReminder = ViewBindings.findChildViewById(rootView, id);
        if (llNoSportReminder == null) {
          break missingId;
        }

        id = R.ViewIds.ll_sport_reminder;
        ConstraintLayout llSportReminder = ViewBindings.findChildViewById(rootView, id);
        if (llSportReminder == null) {
          break missingId;
        }

        id = R.ViewIds.rl_other_sport_reminder;
        RecyclerView rlOtherSportReminder = ViewBindings.findChildViewById(rootView, id);
        if (rlOtherSportReminder == null) {
          break missingId;
        }

        id = R.ViewIds.start_guide_line;
        Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
        if (startGuideLine == null) {
          break missingId;
        }

        // The lookup result is assigned straight to a Switch; a view of another class under this
        // id would fail with a ClassCastException rather than the missing-view message.
        id = R.ViewIds.switch_sport_plan_reminder;
        Switch switchSportPlanReminder = ViewBindings.findChildViewById(rootView, id);
        if (switchSportPlanReminder == null) {
          break missingId;
        }

        id = R.ViewIds.target_home_scrollview;
        CustomScrollView targetHomeScrollview = ViewBindings.findChildViewById(rootView, id);
        if (targetHomeScrollview == null) {
          break missingId;
        }

        id = R.ViewIds.title_layout;
        CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
          break missingId;
        }

        id = R.ViewIds.tv_other_sport_reminder;
        TextView tvOtherSportReminder = ViewBindings.findChildViewById(rootView, id);
        if (tvOtherSportReminder == null) {
          break missingId;
        }

        id = R.ViewIds.tv_reminder_day;
        TextView tvReminderDay = ViewBindings.findChildViewById(rootView, id);
        if (tvReminderDay == null) {
          break missingId;
        }

        id = R.ViewIds.tv_reminder_time;
        TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
        if (tvReminderTime == null) {
          break missingId;
        }

        id = R.ViewIds.tv_sport_plan_reminder;
        TextView tvSportPlanReminder = ViewBindings.findChildViewById(rootView, id);
        if (tvSportPlanReminder == null) {
          break missingId;
        }

        // Casting rootView needs the layout's top element to be a ConstraintLayout; any other root
        // type throws ClassCastException here even after all thirteen lookups succeed.
        return new ActivitySportReminderBinding((ConstraintLayout) rootView, clSportPlanReminder,
            endGuideLine, llNoSportReminder, llSportReminder, rlOtherSportReminder, startGuideLine,
            switchSportPlanReminder, targetHomeScrollview, titleLayout, tvOtherSportReminder,
            tvReminderDay, tvReminderTime, tvSportPlanReminder);
      }
      // Reached only through a break; getResourceName renders id as its "package:type/entry" name
      // so the exception shows which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
