/*
 * Gives typed access to the views of the fragment_taldalix_report layout, so callers need not call
 * findViewById themselves. Either inflate overload builds the layout and hands its root to bind.
 * bind searches the tree for each required id in a fixed order and passes every view it found to
 * the private constructor, and getRoot then returns that root for the caller to place on screen.
 * All fields are final and set once, so a binding stays tied to the tree it was built from, and
 * inflating again yields a new binding. A failed lookup surfaces as an exception from bind, never
 * as a null field.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.view.CourseExerciseScrollView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Holds the root FrameLayout of fragment_taldalix_report and references to 28 of its descendant
 * views. Each one is looked up once at bind time.
 */
public final class FragmentTaldalixReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given to FrameLayout, so the
   * layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout flTitle;

  @NonNull
  public final FrameLayout flTitleBar;

  /**
   * Typed as plain View because bind looks it up with no narrower type, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View idBottomLine;

  /**
   * Declared with the app's ImageDraweeView type, so the view with id iv_avator must be that class
   * or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final ImageDraweeView ivAvator;

  @NonNull
  public final LinearLayout llCloseButton;

  /**
   * The ll-prefixed fields are RelativeLayouts except llCloseButton, which bind reads as a
   * LinearLayout; the prefix says nothing about the class.
   */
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
  public final CourseExerciseScrollView scrollView;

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
   * Private, so bind is the only way to build a binding, and it calls this only after all lookups
   * have succeeded. Arguments follow the field order, so adding a view means changing the
   * signature, the assignments and the call in bind together.
   */
  private FragmentTaldalixReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull RelativeLayout flTitle, @NonNull FrameLayout flTitleBar, @NonNull View idBottomLine,
      @NonNull ImageDraweeView ivAvator, @NonNull LinearLayout llCloseButton,
      @NonNull RelativeLayout llFingerTarin, @NonNull RelativeLayout llMaxPower,
      @NonNull RelativeLayout llPowerTarin, @NonNull RelativeLayout llSpeedTarin,
      @NonNull RelativeLayout llTotalNumber, @NonNull RelativeLayout llWristTarin,
      @NonNull CourseExerciseScrollView scrollView, @NonNull TextView tvFingerTrainA,
      @NonNull TextView tvFingerTrainB, @NonNull TextView tvMaxPower,
      @NonNull TextView tvMaxPowerUnit, @NonNull TextView tvNickname,
      @NonNull TextView tvPowerTrainNumber10, @NonNull TextView tvPowerTrainNumber20,
      @NonNull TextView tvPowerTrainNumber40, @NonNull TextView tvPowerUnit1,
      @NonNull TextView tvPowerUnit2, @NonNull TextView tvPowerUnit3,
      @NonNull TextView tvSpeedTrainGroup, @NonNull TextView tvSpeedTrainNumber,
      @NonNull TextView tvTotalNumber, @NonNull TextView tvWristTarin) {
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
   * Meets the ViewBinding contract with the narrower FrameLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is built with no parent, so its root gets
   * no parent-derived layout params until someone adds it to a container.
   */
  @NonNull
  public static FragmentTaldalixReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then attaches by hand if asked; either way bind
   * receives the layout's own root, never the parent.
   */
  @NonNull
  public static FragmentTaldalixReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params suited to that
    // parent even though the view is not attached. It also returns the layout root, whereas a true
    // flag would return the parent itself and make bind fail.
    View root = inflater.inflate(R.layout.fragment_taldalix_report, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, as long as it is the root of fragment_taldalix_report
   * and not a container holding it. Throws NullPointerException naming the first required view it
   * cannot find.
   */
  @NonNull
  public static FragmentTaldalixReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every successful path returns from inside this block, so control reaches the code after it
    // only through a break. Each lookup stores its id before searching, which is why id is still
    // correct at that point.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported. For example, if both fl_title and tv_nickname are absent, the message names
      // fl_title, and tv_nickname shows up only after that is fixed.
      id = R.id.close_button;
      // findViewById checks rootView itself as well as its descendants and returns the first match
      // it finds. The result is cast to the declared type, so a view of another class under this
      // id throws ClassCastException here rather than the NullPointerException below.
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fl_title;
      RelativeLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = rootView.findViewById(id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.id_bottom_line;
      View idBottomLine = rootView.findViewById(id);
      if (idBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageDraweeView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = rootView.findViewById(id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_finger_tarin;
      RelativeLayout llFingerTarin = rootView.findViewById(id);
      if (llFingerTarin == null) {
        break missingId;
      }

      id = R.id.ll_max_power;
      RelativeLayout llMaxPower = rootView.findViewById(id);
      if (llMaxPower == null) {
        break missingId;
      }

      id = R.id.ll_power_tarin;
      RelativeLayout llPowerTarin = rootView.findViewById(id);
      if (llPowerTarin == null) {
        break missingId;
      }

      id = R.id.ll_speed_tarin;
      RelativeLayout llSpeedTarin = rootView.findViewById(id);
      if (llSpeedTarin == null) {
        break missingId;
      }

      id = R.id.ll_total_number;
      RelativeLayout llTotalNumber = rootView.findViewById(id);
      if (llTotalNumber == null) {
        break missingId;
      }

      id = R.id.ll_wrist_tarin;
      RelativeLayout llWristTarin = rootView.findViewById(id);
      if (llWristTarin == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CourseExerciseScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_finger_train_a;
      TextView tvFingerTrainA = rootView.findViewById(id);
      if (tvFingerTrainA == null) {
        break missingId;
      }

      id = R.id.tv_finger_train_b;
      TextView tvFingerTrainB = rootView.findViewById(id);
      if (tvFingerTrainB == null) {
        break missingId;
      }

      id = R.id.tv_max_power;
      TextView tvMaxPower = rootView.findViewById(id);
      if (tvMaxPower == null) {
        break missingId;
      }

      id = R.id.tv_max_power_unit;
      TextView tvMaxPowerUnit = rootView.findViewById(id);
      if (tvMaxPowerUnit == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_power_train_number_10;
      TextView tvPowerTrainNumber10 = rootView.findViewById(id);
      if (tvPowerTrainNumber10 == null) {
        break missingId;
      }

      id = R.id.tv_power_train_number_20;
      TextView tvPowerTrainNumber20 = rootView.findViewById(id);
      if (tvPowerTrainNumber20 == null) {
        break missingId;
      }

      id = R.id.tv_power_train_number_40;
      TextView tvPowerTrainNumber40 = rootView.findViewById(id);
      if (tvPowerTrainNumber40 == null) {
        break missingId;
      }

      id = R.id.tv_power_unit_1;
      TextView tvPowerUnit1 = rootView.findViewById(id);
      if (tvPowerUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_power_unit_2;
      TextView tvPowerUnit2 = rootView.findViewById(id);
      if (tvPowerUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_power_unit_3;
      TextView tvPowerUnit3 = rootView.findViewById(id);
      if (tvPowerUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_speed_train_group;
      TextView tvSpeedTrainGroup = rootView.findViewById(id);
      if (tvSpeedTrainGroup == null) {
        break missingId;
      }

      id = R.id.tv_speed_train_number;
      TextView tvSpeedTrainNumber = rootView.findViewById(id);
      if (tvSpeedTrainNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_wrist_tarin;
      TextView tvWristTarin = rootView.findViewById(id);
      if (tvWristTarin == null) {
        break missingId;
      }

      // Reached only when all 28 views exist. The cast throws ClassCastException when rootView is
      // not a FrameLayout, even if every id was found beneath it.
      return new FragmentTaldalixReportBinding((FrameLayout) rootView, closeButton, flTitle,
          flTitleBar, idBottomLine, ivAvator, llCloseButton, llFingerTarin, llMaxPower, llPowerTarin,
          llSpeedTarin, llTotalNumber, llWristTarin, scrollView, tvFingerTrainA, tvFingerTrainB,
          tvMaxPower, tvMaxPowerUnit, tvNickname, tvPowerTrainNumber10, tvPowerTrainNumber20,
          tvPowerTrainNumber40, tvPowerUnit1, tvPowerUnit2, tvPowerUnit3, tvSpeedTrainGroup,
          tvSpeedTrainNumber, tvTotalNumber, tvWristTarin);
    }
    // id holds the lookup that broke out of the block. getResourceName turns it into the
    // package:type/entry form, so a failed first lookup yields a name ending in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
