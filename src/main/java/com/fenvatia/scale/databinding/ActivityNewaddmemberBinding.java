/*
 * Binds the activity_newaddmember layout, whose root is a RelativeLayout, to an object that
 * exposes each of its views as a typed final field. The static inflate methods create the view
 * tree and pass it to bind, which is also the entry point when the tree already exists. bind
 * resolves the views by ID in one pass, in the order written, and returns only once all are found;
 * the first missing ID aborts with an exception that names it. titlelayout is not looked up but is
 * the root itself.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Instances come only from bind through the private constructor, so a binding always refers to
 * views that were present in the tree when it was built. The fields are final and never
 * reassigned, so they keep pointing at those view objects even if the tree changes later.
 */
public final class ActivityNewaddmemberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as titlelayout, since bind
   * passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addMemberHeight;

  @NonNull
  public final RelativeLayout addMemberMonth;

  @NonNull
  public final RelativeLayout addMemberName;

  @NonNull
  public final RelativeLayout addMemberRelation;

  @NonNull
  public final RelativeLayout addMemberYear;

  @NonNull
  public final ImageDraweeView avaterBgFemale;

  @NonNull
  public final ImageDraweeView avaterBgMale;

  @NonNull
  public final RelativeLayout avaterLeft;

  @NonNull
  public final RelativeLayout avaterRight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout heightLeft;

  @NonNull
  public final Button memberFinish;

  @NonNull
  public final AvatarView memberimgAvatar;

  @NonNull
  public final AvatarView memberimgAvatarFemale;

  @NonNull
  public final RelativeLayout monthLeft;

  @NonNull
  public final RelativeLayout nameLeft;

  @NonNull
  public final RelativeLayout relationLeft;

  @NonNull
  public final RulerWheel rulerHeight;

  @NonNull
  public final RulerWheel rulerMonth;

  @NonNull
  public final RulerWheel rulerRelation;

  @NonNull
  public final RulerWheel rulerYear;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CustomTitleView title;

  /**
   * Unlike every other field, this one is not found by ID: bind assigns the root view cast to
   * RelativeLayout, so titlelayout == getRoot() holds for every instance.
   */
  @NonNull
  public final RelativeLayout titlelayout;

  @NonNull
  public final RelativeLayout topAvater;

  @NonNull
  public final RelativeLayout topAvaterLeft;

  @NonNull
  public final RelativeLayout topAvaterRight;

  @NonNull
  public final TextView tvHeightName;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvMonthValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationName;

  @NonNull
  public final TextView tvRelationValue;

  @NonNull
  public final TextView tvYearName;

  @NonNull
  public final TextView tvYearValue;

  @NonNull
  public final RelativeLayout yearLeft;

  /**
   * The parameters are positional and many share a type (RelativeLayout, TextView, RulerWheel).
   * Swapping two in the call from bind would still compile but wire the wrong views, so the order
   * here must match the argument list there.
   */
  private ActivityNewaddmemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addMemberHeight, @NonNull RelativeLayout addMemberMonth,
      @NonNull RelativeLayout addMemberName, @NonNull RelativeLayout addMemberRelation,
      @NonNull RelativeLayout addMemberYear, @NonNull ImageDraweeView avaterBgFemale,
      @NonNull ImageDraweeView avaterBgMale, @NonNull RelativeLayout avaterLeft,
      @NonNull RelativeLayout avaterRight, @NonNull EditText etName,
      @NonNull RelativeLayout heightLeft, @NonNull Button memberFinish,
      @NonNull AvatarView memberimgAvatar, @NonNull AvatarView memberimgAvatarFemale,
      @NonNull RelativeLayout monthLeft, @NonNull RelativeLayout nameLeft,
      @NonNull RelativeLayout relationLeft, @NonNull RulerWheel rulerHeight,
      @NonNull RulerWheel rulerMonth, @NonNull RulerWheel rulerRelation,
      @NonNull RulerWheel rulerYear, @NonNull ScrollView scroll, @NonNull CustomTitleView title,
      @NonNull RelativeLayout titlelayout, @NonNull RelativeLayout topAvater,
      @NonNull RelativeLayout topAvaterLeft, @NonNull RelativeLayout topAvaterRight,
      @NonNull TextView tvHeightName, @NonNull TextView tvHeightValue,
      @NonNull TextView tvMonthValue, @NonNull TextView tvName, @NonNull TextView tvRelationName,
      @NonNull TextView tvRelationValue, @NonNull TextView tvYearName,
      @NonNull TextView tvYearValue, @NonNull RelativeLayout yearLeft) {
    this.rootView = rootView;
    this.addMemberHeight = addMemberHeight;
    this.addMemberMonth = addMemberMonth;
    this.addMemberName = addMemberName;
    this.addMemberRelation = addMemberRelation;
    this.addMemberYear = addMemberYear;
    this.avaterBgFemale = avaterBgFemale;
    this.avaterBgMale = avaterBgMale;
    this.avaterLeft = avaterLeft;
    this.avaterRight = avaterRight;
    this.etName = etName;
    this.heightLeft = heightLeft;
    this.memberFinish = memberFinish;
    this.memberimgAvatar = memberimgAvatar;
    this.memberimgAvatarFemale = memberimgAvatarFemale;
    this.monthLeft = monthLeft;
    this.nameLeft = nameLeft;
    this.relationLeft = relationLeft;
    this.rulerHeight = rulerHeight;
    this.rulerMonth = rulerMonth;
    this.rulerRelation = rulerRelation;
    this.rulerYear = rulerYear;
    this.scroll = scroll;
    this.title = title;
    this.titlelayout = titlelayout;
    this.topAvater = topAvater;
    this.topAvaterLeft = topAvaterLeft;
    this.topAvaterRight = topAvaterRight;
    this.tvHeightName = tvHeightName;
    this.tvHeightValue = tvHeightValue;
    this.tvMonthValue = tvMonthValue;
    this.tvName = tvName;
    this.tvRelationName = tvRelationName;
    this.tvRelationValue = tvRelationValue;
    this.tvYearName = tvYearName;
    this.tvYearValue = tvYearValue;
    this.yearLeft = yearLeft;
  }

  /**
   * Returns the RelativeLayout the binding was built from, typed narrower than View, as a
   * covariant return allows; this is the view a caller displays or adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params generated from a container and is not
   * attached anywhere, so the caller must add it.
   */
  @NonNull
  public static ActivityNewaddmemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewaddmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the inflater returns the layout's own root rather
    // than the parent, which bind needs. The parent still shapes layout params, and the explicit
    // addView below does the attaching; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_newaddmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the tree under rootView with findViewById, which checks the view itself and its
   * descendants, and builds the binding only when every required ID resolves. rootView must be a
   * RelativeLayout, or a ClassCastException is thrown at the titlelayout cast.
   */
  @NonNull
  public static ActivityNewaddmemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id holding the
    // view that was not found. Later lookups are skipped: if both ruler_month and tv_name are
    // absent, the block stops at ruler_month and only that one is reported.
    missingId: {
      id = R.id.add_member_height;
      RelativeLayout addMemberHeight = rootView.findViewById(id);
      if (addMemberHeight == null) {
        break missingId;
      }

      id = R.id.add_member_month;
      RelativeLayout addMemberMonth = rootView.findViewById(id);
      if (addMemberMonth == null) {
        break missingId;
      }

      id = R.id.add_member_name;
      RelativeLayout addMemberName = rootView.findViewById(id);
      if (addMemberName == null) {
        break missingId;
      }

      id = R.id.add_member_relation;
      RelativeLayout addMemberRelation = rootView.findViewById(id);
      if (addMemberRelation == null) {
        break missingId;
      }

      id = R.id.add_member_year;
      RelativeLayout addMemberYear = rootView.findViewById(id);
      if (addMemberYear == null) {
        break missingId;
      }

      id = R.id.avater_bg_female;
      ImageDraweeView avaterBgFemale = rootView.findViewById(id);
      if (avaterBgFemale == null) {
        break missingId;
      }

      id = R.id.avater_bg_male;
      ImageDraweeView avaterBgMale = rootView.findViewById(id);
      if (avaterBgMale == null) {
        break missingId;
      }

      id = R.id.avater_left;
      RelativeLayout avaterLeft = rootView.findViewById(id);
      if (avaterLeft == null) {
        break missingId;
      }

      id = R.id.avater_right;
      RelativeLayout avaterRight = rootView.findViewById(id);
      if (avaterRight == null) {
        break missingId;
      }

      id = R.id.et_name;
      // The generic result of findViewById is cast to the declared type on assignment. A view with
      // this ID that is not an EditText therefore throws ClassCastException here instead of taking
      // the missing-ID path, and the same holds for every typed lookup in this method.
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.height_left;
      RelativeLayout heightLeft = rootView.findViewById(id);
      if (heightLeft == null) {
        break missingId;
      }

      id = R.id.member_finish;
      Button memberFinish = rootView.findViewById(id);
      if (memberFinish == null) {
        break missingId;
      }

      id = R.id.memberimgAvatar;
      AvatarView memberimgAvatar = rootView.findViewById(id);
      if (memberimgAvatar == null) {
        break missingId;
      }

      id = R.id.memberimgAvatar_female;
      AvatarView memberimgAvatarFemale = rootView.findViewById(id);
      if (memberimgAvatarFemale == null) {
        break missingId;
      }

      id = R.id.month_left;
      RelativeLayout monthLeft = rootView.findViewById(id);
      if (monthLeft == null) {
        break missingId;
      }

      id = R.id.name_left;
      RelativeLayout nameLeft = rootView.findViewById(id);
      if (nameLeft == null) {
        break missingId;
      }

      id = R.id.relation_left;
      RelativeLayout relationLeft = rootView.findViewById(id);
      if (relationLeft == null) {
        break missingId;
      }

      id = R.id.ruler_height;
      RulerWheel rulerHeight = rootView.findViewById(id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.id.ruler_month;
      RulerWheel rulerMonth = rootView.findViewById(id);
      if (rulerMonth == null) {
        break missingId;
      }

      id = R.id.ruler_relation;
      RulerWheel rulerRelation = rootView.findViewById(id);
      if (rulerRelation == null) {
        break missingId;
      }

      id = R.id.ruler_year;
      RulerWheel rulerYear = rootView.findViewById(id);
      if (rulerYear == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root doubles as titlelayout. No ID is searched, so no null check follows, and id still
      // holds R.id.title, which has already resolved.
      RelativeLayout titlelayout = (RelativeLayout) rootView;

      id = R.id.top_avater;
      RelativeLayout topAvater = rootView.findViewById(id);
      if (topAvater == null) {
        break missingId;
      }

      id = R.id.top_avater_left;
      RelativeLayout topAvaterLeft = rootView.findViewById(id);
      if (topAvaterLeft == null) {
        break missingId;
      }

      id = R.id.top_avater_right;
      RelativeLayout topAvaterRight = rootView.findViewById(id);
      if (topAvaterRight == null) {
        break missingId;
      }

      id = R.id.tv_height_name;
      TextView tvHeightName = rootView.findViewById(id);
      if (tvHeightName == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = rootView.findViewById(id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_month_value;
      TextView tvMonthValue = rootView.findViewById(id);
      if (tvMonthValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation_name;
      TextView tvRelationName = rootView.findViewById(id);
      if (tvRelationName == null) {
        break missingId;
      }

      id = R.id.tv_relation_value;
      TextView tvRelationValue = rootView.findViewById(id);
      if (tvRelationValue == null) {
        break missingId;
      }

      id = R.id.tv_year_name;
      TextView tvYearName = rootView.findViewById(id);
      if (tvYearName == null) {
        break missingId;
      }

      id = R.id.tv_year_value;
      TextView tvYearValue = rootView.findViewById(id);
      if (tvYearValue == null) {
        break missingId;
      }

      id = R.id.year_left;
      RelativeLayout yearLeft = rootView.findViewById(id);
      if (yearLeft == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast of rootView already passed at the
      // titlelayout step.
      return new ActivityNewaddmemberBinding((RelativeLayout) rootView, addMemberHeight,
          addMemberMonth, addMemberName, addMemberRelation, addMemberYear, avaterBgFemale,
          avaterBgMale, avaterLeft, avaterRight, etName, heightLeft, memberFinish, memberimgAvatar,
          memberimgAvatarFemale, monthLeft, nameLeft, relationLeft, rulerHeight, rulerMonth,
          rulerRelation, rulerYear, scroll, title, titlelayout, topAvater, topAvaterLeft,
          topAvaterRight, tvHeightName, tvHeightValue, tvMonthValue, tvName, tvRelationName,
          tvRelationValue, tvYearName, tvYearValue, yearLeft);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // ruler_month gives a message ending in id/ruler_month. The NullPointerException is raised
    // here rather than later, when a field would be dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
