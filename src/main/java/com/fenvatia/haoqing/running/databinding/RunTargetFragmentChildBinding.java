/*
 * Binds the run_target_fragment_child layout: inflate produces the view tree and bind fetches
 * fourteen children by id. Among them are a RunFlowRadioGroup, six RadioButtons numbered 1 to 6, a
 * button, and text views for value and unit. The private constructor runs only once every lookup
 * has succeeded, so each field of a returned binding refers to a view in that tree. The fields are
 * final and never reassigned, and callers obtain instances only through inflate or bind.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.target.view.RunFlowRadioGroup;

public final class RunTargetFragmentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView runMainSettargetTv;

  @NonNull
  public final RelativeLayout runSetTargetLayout;

  @NonNull
  public final RunFlowRadioGroup runTargetFrg;

  /**
   * Each of the six buttons is bound by its own id rather than taken from the RunFlowRadioGroup,
   * so it is found wherever it sits below the root.
   */
  @NonNull
  public final RadioButton runTargetRb1;

  @NonNull
  public final RadioButton runTargetRb2;

  @NonNull
  public final RadioButton runTargetRb3;

  @NonNull
  public final RadioButton runTargetRb4;

  @NonNull
  public final RadioButton runTargetRb5;

  @NonNull
  public final RadioButton runTargetRb6;

  @NonNull
  public final Button runTargetSaveandgoBtn;

  @NonNull
  public final TextView runTargetUnit;

  @NonNull
  public final TextView runTargetValue;

  @NonNull
  public final RelativeLayout runTargetValueLayout;

  /**
   * Argument order must match the order bind passes them in; six RadioButtons sit in a row, so a
   * swap would compile but bind the wrong views.
   */
  private RunTargetFragmentChildBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull TextView runMainSettargetTv, @NonNull RelativeLayout runSetTargetLayout,
      @NonNull RunFlowRadioGroup runTargetFrg, @NonNull RadioButton runTargetRb1,
      @NonNull RadioButton runTargetRb2, @NonNull RadioButton runTargetRb3,
      @NonNull RadioButton runTargetRb4, @NonNull RadioButton runTargetRb5,
      @NonNull RadioButton runTargetRb6, @NonNull Button runTargetSaveandgoBtn,
      @NonNull TextView runTargetUnit, @NonNull TextView runTargetValue,
      @NonNull RelativeLayout runTargetValueLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.runMainSettargetTv = runMainSettargetTv;
    this.runSetTargetLayout = runSetTargetLayout;
    this.runTargetFrg = runTargetFrg;
    this.runTargetRb1 = runTargetRb1;
    this.runTargetRb2 = runTargetRb2;
    this.runTargetRb3 = runTargetRb3;
    this.runTargetRb4 = runTargetRb4;
    this.runTargetRb5 = runTargetRb5;
    this.runTargetRb6 = runTargetRb6;
    this.runTargetSaveandgoBtn = runTargetSaveandgoBtn;
    this.runTargetUnit = runTargetUnit;
    this.runTargetValue = runTargetValue;
    this.runTargetValueLayout = runTargetValueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunTargetFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form for callers that place the root themselves; no parent is given, so nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunTargetFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, so the binding's
    // root is the inflated LinearLayout.
    View root = inflater.inflate(R.layout.run_target_fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunTargetFragmentChildBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // line1 is looked up first, so when line1 and later ids such as run_target_rb4 are both
      // missing, the exception names line1.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.run_main_settarget_tv;
      TextView runMainSettargetTv = ViewBindings.findChildViewById(rootView, id);
      if (runMainSettargetTv == null) {
        break missingId;
      }

      id = R.id.run_set_target_layout;
      RelativeLayout runSetTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (runSetTargetLayout == null) {
        break missingId;
      }

      id = R.id.run_target_frg;
      RunFlowRadioGroup runTargetFrg = ViewBindings.findChildViewById(rootView, id);
      if (runTargetFrg == null) {
        break missingId;
      }

      // The radio buttons are checked in order rb1 to rb6; with rb3 and rb5 absent, the message
      // reports run_target_rb3.
      id = R.id.run_target_rb1;
      RadioButton runTargetRb1 = ViewBindings.findChildViewById(rootView, id);
      if (runTargetRb1 == null) {
        break missingId;
      }

      id = R.id.run_target_rb2;
      RadioButton runTargetRb2 = ViewBindings.findChildViewById(rootView, id);
      if (runTargetRb2 == null) {
        break missingId;
      }

      id = R.id.run_target_rb3;
      RadioButton runTargetRb3 = ViewBindings.findChildViewById(rootView, id);
      if (runTargetRb3 == null) {
        break missingId;
      }

      id = R.id.run_target_rb4;
      RadioButton runTargetRb4 = ViewBindings.findChildViewById(rootView, id);
      if (runTargetRb4 == null) {
        break missingId;
      }

      id = R.id.run_target_rb5;
      RadioButton runTargetRb5 = ViewBindings.findChildViewById(rootView, id);
      if (runTargetRb5 == null) {
        break missingId;
      }

      id = R.id.run_target_rb6;
      RadioButton runTargetRb6 = ViewBindings.findChildViewById(rootView, id);
      if (runTargetRb6 == null) {
        break missingId;
      }

      id = R.id.run_target_saveandgo_btn;
      Button runTargetSaveandgoBtn = ViewBindings.findChildViewById(rootView, id);
      if (runTargetSaveandgoBtn == null) {
        break missingId;
      }

      id = R.id.run_target_unit;
      TextView runTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (runTargetUnit == null) {
        break missingId;
      }

      id = R.id.run_target_value;
      TextView runTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (runTargetValue == null) {
        break missingId;
      }

      id = R.id.run_target_value_layout;
      RelativeLayout runTargetValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (runTargetValueLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; a root of another type throws
      // ClassCastException only after all fourteen lookups succeed.
      return new RunTargetFragmentChildBinding((LinearLayout) rootView, line1, runMainSettargetTv,
          runSetTargetLayout, runTargetFrg, runTargetRb1, runTargetRb2, runTargetRb3, runTargetRb4,
          runTargetRb5, runTargetRb6, runTargetSaveandgoBtn, runTargetUnit, runTargetValue,
          runTargetValueLayout);
    }
    // Reached only through a break, so id holds exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
