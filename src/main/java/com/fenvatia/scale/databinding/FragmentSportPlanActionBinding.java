/*
 * Holds typed references to the views of the fragment_sport_plan_action layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind. Both paths end in bind, which finds
 * each of the eleven required views by id and hands them to the private constructor. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its id, so any
 * binding that is returned has every field set.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

public final class FragmentSportPlanActionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, whose ConstraintLayout
   * return type narrows the View type declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and, once the constructor has run, holds the view bind
   * found for its id.
   */
  @NonNull
  public final ImageView imgNotify;

  @NonNull
  public final LinearLayout layoutAdjust;

  @NonNull
  public final LinearLayout layoutExit;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutNotify;

  @NonNull
  public final LinearLayout layoutPlanAction;

  @NonNull
  public final LinearLayout layoutRecustom;

  @NonNull
  public final View line;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotify;

  /**
   * Private, so a binding can only come from bind, after every argument has been checked for null.
   */
  private FragmentSportPlanActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNotify, @NonNull LinearLayout layoutAdjust,
      @NonNull LinearLayout layoutExit, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutNotify, @NonNull LinearLayout layoutPlanAction,
      @NonNull LinearLayout layoutRecustom, @NonNull View line, @NonNull View space,
      @NonNull TextView tvCancel, @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.imgNotify = imgNotify;
    this.layoutAdjust = layoutAdjust;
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
    // Passes no parent, so the layout_ attributes on the XML root are not turned into layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPlanActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false so that inflate returns the layout's own root
    // rather than the parent, which is what bind needs; the parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_sport_plan_action, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so attachToParent true needs a non-null parent, or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportPlanActionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; reaching the
    // return inside means every view was found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported,
      // for example img_notify ahead of tv_notify.
      id = R.id.img_notify;
      // findViewById searches rootView and its descendants; a view of another class at this id
      // fails the cast with ClassCastException, not the missing-view error.
      ImageView imgNotify = (ImageView) rootView.findViewById(id);
      if (imgNotify == null) {
        break missingId;
      }

      id = R.id.layout_adjust;
      LinearLayout layoutAdjust = (LinearLayout) rootView.findViewById(id);
      if (layoutAdjust == null) {
        break missingId;
      }

      id = R.id.layout_exit;
      LinearLayout layoutExit = (LinearLayout) rootView.findViewById(id);
      if (layoutExit == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = (LinearLayout) rootView.findViewById(id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_notify;
      LinearLayout layoutNotify = (LinearLayout) rootView.findViewById(id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = R.id.layout_plan_action;
      LinearLayout layoutPlanAction = (LinearLayout) rootView.findViewById(id);
      if (layoutPlanAction == null) {
        break missingId;
      }

      id = R.id.layout_recustom;
      LinearLayout layoutRecustom = (LinearLayout) rootView.findViewById(id);
      if (layoutRecustom == null) {
        break missingId;
      }

      id = R.id.line;
      // line and space are kept as plain View with no cast, so any widget type at these ids is
      // accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = (TextView) rootView.findViewById(id);
      if (tvNotify == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a layout whose root is another type fails
      // here with ClassCastException.
      return new FragmentSportPlanActionBinding((ConstraintLayout) rootView, imgNotify, layoutAdjust,
          layoutExit, layoutHistory, layoutNotify, layoutPlanAction, layoutRecustom, line, space,
          tvCancel, tvNotify);
    }
    // Example: if layout_exit is absent, the first two lookups succeed and id is left at
    // R.id.layout_exit when the break lands here; getResourceName turns it into the
    // package:id/layout_exit form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract on the fields: bind never returns null or a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
