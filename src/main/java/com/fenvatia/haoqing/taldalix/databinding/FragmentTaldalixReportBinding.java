/*
 * Turns the report screen's layout into a typed set of view references. inflate() creates the view
 * tree and hands it to bind(), which looks up each required child by id in a fixed order and
 * passes the results to the private constructor. The root itself is never looked up; it is cast to
 * FrameLayout and exposed through getRoot(). There is no static state, and nothing here sets text
 * or listeners, so callers fill and wire the views through the public fields.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.report.TaldalixExerciseScrollView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Holds the views of R.layout.fragment_taldalix_report, resolved once by bind(). Each public field
 * is filled from a lookup that succeeded, so no field is null once an instance exists. A layout
 * lacking any listed id fails in bind() instead of yielding a partial binding.
 */
public final class FragmentTaldalixReportBinding implements ViewBinding {
  /**
   * The view given to bind(), kept with its FrameLayout type so getRoot() can return it without a
   * cast at the call site.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public view fields are final and set once in the constructor, so replacing a view in the
   * hierarchy later leaves the old reference here.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout flTitle;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final View idBottomLine;

  @NonNull
  public final ImageDraweeView ivAvator;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final RelativeLayout llFingerTarin;

  @NonNull
  public final RelativeLayout llMaxPower;

  @NonNull
  public final RelativeLayout llPowerTarin;

  @NonNull
  public final RelativeLayout llSpeedTarin;

  @NonNull
  public final RelativeLayout llTotalNumber;

  @NonNull
  public final RelativeLayout llWristTarin;

  @NonNull
  public final TaldalixExerciseScrollView scrollView;

  @NonNull
  public final TextView tvFingerTrainA;

  @NonNull
  public final TextView tvFingerTrainB;

  @NonNull
  public final TextView tvMaxPower;

  @NonNull
  public final TextView tvMaxPowerUnit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPowerTrainNumber10;

  @NonNull
  public final TextView tvPowerTrainNumber20;

  @NonNull
  public final TextView tvPowerTrainNumber40;

  @NonNull
  public final TextView tvPowerUnit1;

  @NonNull
  public final TextView tvPowerUnit2;

  @NonNull
  public final TextView tvPowerUnit3;

  @NonNull
  public final TextView tvSpeedTrainGroup;

  @NonNull
  public final TextView tvSpeedTrainNumber;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final TextView tvWristTarin;

  /**
   * Private, so bind() is the only way to get an instance. The argument order must match the call
   * in bind(): most parameters share a type, so swapping two TextViews would compile but mislabel
   * them.
   */
  private FragmentTaldalixReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull RelativeLayout flTitle, @NonNull FrameLayout flTitleBar,
      @NonNull View idBottomLine, @NonNull ImageDraweeView ivAvator,
      @NonNull LinearLayout llCloseButton, @NonNull RelativeLayout llFingerTarin,
      @NonNull RelativeLayout llMaxPower, @NonNull RelativeLayout llPowerTarin,
      @NonNull RelativeLayout llSpeedTarin, @NonNull RelativeLayout llTotalNumber,
      @NonNull RelativeLayout llWristTarin, @NonNull TaldalixExerciseScrollView scrollView,
      @NonNull TextView tvFingerTrainA, @NonNull TextView tvFingerTrainB,
      @NonNull TextView tvMaxPower, @NonNull TextView tvMaxPowerUnit, @NonNull TextView tvNickname,
      @NonNull TextView tvPowerTrainNumber10, @NonNull TextView tvPowerTrainNumber20,
      @NonNull TextView tvPowerTrainNumber40, @NonNull TextView tvPowerUnit1,
      @NonNull TextView tvPowerUnit2, @NonNull TextView tvPowerUnit3,
      @NonNull TextView tvSpeedTrainGroup, @NonNull TextView tvSpeedTrainNumber,
      @NonNull TextView tvTotalNumber, @NonNull TextView tvWristTarin) {
    // Plain assignments; no view is touched or configured here.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flTitle = flTitle;
    this.flTitleBar = flTitleBar;
    this.idBottomLine = idBottomLine;
    this.ivAvator = ivAvator;
    this.llCloseButton = llCloseButton;
    this.llFingerTarin = llFingerTarin;
    this.llMaxPower = llMaxPower;
    this.llPowerTarin = llPowerTarin;
    this.llSpeedTarin = llSpeedTarin;
    this.llTotalNumber = llTotalNumber;
    this.llWristTarin = llWristTarin;
    this.scrollView = scrollView;
    this.tvFingerTrainA = tvFingerTrainA;
    this.tvFingerTrainB = tvFingerTrainB;
    this.tvMaxPower = tvMaxPower;
    this.tvMaxPowerUnit = tvMaxPowerUnit;
    this.tvNickname = tvNickname;
    this.tvPowerTrainNumber10 = tvPowerTrainNumber10;
    this.tvPowerTrainNumber20 = tvPowerTrainNumber20;
    this.tvPowerTrainNumber40 = tvPowerTrainNumber40;
    this.tvPowerUnit1 = tvPowerUnit1;
    this.tvPowerUnit2 = tvPowerUnit2;
    this.tvPowerUnit3 = tvPowerUnit3;
    this.tvSpeedTrainGroup = tvSpeedTrainGroup;
    this.tvSpeedTrainNumber = tvSpeedTrainNumber;
    this.tvTotalNumber = tvTotalNumber;
    this.tvWristTarin = tvWristTarin;
  }

  /**
   * Overrides ViewBinding.getRoot() with the narrower FrameLayout return type, which Java allows
   * as a covariant return.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root element are dropped,
   * since there is no parent to build layout params from, and nothing is attached.
   */
  @NonNull
  public static FragmentTaldalixReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because it is dereferenced to add the root.
   */
  @NonNull
  public static FragmentTaldalixReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent's
    // type, while the insertion is left to the step below.
    View root = inflater.inflate(R.layout.fragment_taldalix_report, parent, false);
    // Adding the root by hand keeps the inflater's return value as the inflated root itself; with
    // attach true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after attaching, so a layout lacking an id still leaves the new root inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate(). rootView must be a FrameLayout, or the
   * cast at the end throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentTaldalixReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is written before its lookup because the break reads id as the missing one; moving
      // these assignments after the lookups would report the wrong name.
      id = com.fenvatia.scale.R.id.close_button;
      // findChildViewById returns a generic type, so a view found under this id but of another
      // class fails here with ClassCastException rather than returning null.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the listed order and stop at the first null. If close_button and
      // tv_nickname were both absent, only close_button would be reported.
      if (closeButton == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.fl_title;
      RelativeLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.id_bottom_line;
      View idBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idBottomLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_avator;
      ImageDraweeView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_finger_tarin;
      RelativeLayout llFingerTarin = ViewBindings.findChildViewById(rootView, id);
      if (llFingerTarin == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_max_power;
      RelativeLayout llMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (llMaxPower == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_power_tarin;
      RelativeLayout llPowerTarin = ViewBindings.findChildViewById(rootView, id);
      if (llPowerTarin == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_speed_tarin;
      RelativeLayout llSpeedTarin = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTarin == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_total_number;
      RelativeLayout llTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTotalNumber == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_wrist_tarin;
      RelativeLayout llWristTarin = ViewBindings.findChildViewById(rootView, id);
      if (llWristTarin == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.scroll_view;
      TaldalixExerciseScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_finger_train_a;
      TextView tvFingerTrainA = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerTrainA == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_finger_train_b;
      TextView tvFingerTrainB = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerTrainB == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_max_power;
      TextView tvMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPower == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_max_power_unit;
      TextView tvMaxPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPowerUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_power_train_number_10;
      TextView tvPowerTrainNumber10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTrainNumber10 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_power_train_number_20;
      TextView tvPowerTrainNumber20 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTrainNumber20 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_power_train_number_40;
      TextView tvPowerTrainNumber40 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTrainNumber40 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_power_unit_1;
      TextView tvPowerUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerUnit1 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_power_unit_2;
      TextView tvPowerUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerUnit2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_power_unit_3;
      TextView tvPowerUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerUnit3 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_speed_train_group;
      TextView tvSpeedTrainGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTrainGroup == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_speed_train_number;
      TextView tvSpeedTrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTrainNumber == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      // This is the last of 28 child lookups; reaching the return below means every one of them
      // resolved.
      id = com.fenvatia.scale.R.id.tv_wrist_tarin;
      TextView tvWristTarin = ViewBindings.findChildViewById(rootView, id);
      if (tvWristTarin == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. The arguments follow the constructor's
      // parameter order exactly.
      return new FragmentTaldalixReportBinding((FrameLayout) rootView, closeButton, flTitle,
          flTitleBar, idBottomLine, ivAvator, llCloseButton, llFingerTarin, llMaxPower,
          llPowerTarin, llSpeedTarin, llTotalNumber, llWristTarin, scrollView, tvFingerTrainA,
          tvFingerTrainB, tvMaxPower, tvMaxPowerUnit, tvNickname, tvPowerTrainNumber10,
          tvPowerTrainNumber20, tvPowerTrainNumber40, tvPowerUnit1, tvPowerUnit2, tvPowerUnit3,
          tvSpeedTrainGroup, tvSpeedTrainNumber, tvTotalNumber, tvWristTarin);
    }
    // Reached only through a break. getResourceName gives a package:type/entry string, so a
    // missing close button ends the message with the package name followed by id/close_button. An
    // id unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block. The label and this String
    // can both be named missingId because Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
