/*
 * Binds the activity_newaddmember layout, whose root is a RelativeLayout: inflate builds the view
 * tree, and bind resolves 35 child views by id and stores each in a public final field. A 36th
 * field, titlelayout, is the root itself. The fields hold RelativeLayout rows, four RulerWheel
 * views, two AvatarView and two ImageDraweeView views, eight TextView views, an EditText, a
 * Button, a ScrollView and a CustomTitleView. Every way to get an instance goes through bind,
 * which throws a NullPointerException naming the first id it cannot find.
 */
package com.fenvatia.haoqing.account.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Every field is final and set once in the constructor, so an instance cannot be pointed at
 * another tree; bind a new instance instead.
 */
public final class ActivityNewaddmemberBinding implements ViewBinding {
  /**
   * The same object as titlelayout; bind passes the root view for both.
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

  /**
   * Bound from id avater_bg_female, and avaterBgMale below from avater_bg_male. Either lookup
   * throws ClassCastException at assignment if its view is not an ImageDraweeView.
   */
  @NonNull
  public final ImageDraweeView avaterBgFemale;

  @NonNull
  public final ImageDraweeView avaterBgMale;

  @NonNull
  public final RelativeLayout avaterLeft;

  @NonNull
  public final RelativeLayout avaterRight;

  /**
   * The only EditText here, bound from et_name.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout heightLeft;

  /**
   * Bound from member_finish; that view must be a Button or a subclass of it.
   */
  @NonNull
  public final Button memberFinish;

  /**
   * Bound from id memberimgAvatar, and memberimgAvatarFemale below from memberimgAvatar_female;
   * both views must be AvatarView instances.
   */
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

  /**
   * rulerHeight, rulerMonth, rulerRelation and rulerYear share the RulerWheel type, so each of
   * their ids must resolve to that class or bind fails with ClassCastException.
   */
  @NonNull
  public final RulerWheel rulerHeight;

  @NonNull
  public final RulerWheel rulerMonth;

  @NonNull
  public final RulerWheel rulerRelation;

  @NonNull
  public final RulerWheel rulerYear;

  /**
   * Bound from id scroll. The lookup searches through the ScrollView like any other child, so
   * views nested inside it are found too.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CustomTitleView title;

  /**
   * Not found by a lookup: bind casts the root view into this field, so titlelayout and getRoot
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout titlelayout;

  @NonNull
  public final RelativeLayout topAvater;

  @NonNull
  public final RelativeLayout topAvaterLeft;

  @NonNull
  public final RelativeLayout topAvaterRight;

  /**
   * The eight TextView fields, from tvHeightName to tvYearValue, are bound from the same words in
   * snake case; for example, tvHeightValue comes from tv_height_value.
   */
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

  /**
   * yearLeft is the last lookup in bind. It is reported missing only when every other view was
   * found.
   */
  @NonNull
  public final RelativeLayout yearLeft;

  /**
   * Private, so instances come only from bind, whose lookups have already checked each argument
   * for null.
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
   * Covariant override of ViewBinding.getRoot that returns RelativeLayout instead of View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewaddmemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewaddmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_newaddmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewaddmemberBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on a miss, id holds the id of the missing view.
    int id;
    // Lookups run in the order the fields are declared, and the first null leaves the block
    // through break with id still on that view. For example, a layout missing both add_member_year
    // and year_left reports only add_member_year.
    missingId: {
      id = R.ViewIds.add_member_height;
      RelativeLayout addMemberHeight = ViewBindings.findChildViewById(rootView, id);
      if (addMemberHeight == null) {
        break missingId;
      }

      id = R.ViewIds.add_member_month;
      RelativeLayout addMemberMonth = ViewBindings.findChildViewById(rootView, id);
      if (addMemberMonth == null) {
        break missingId;
      }

      id = R.ViewIds.add_member_name;
      RelativeLayout addMemberName = ViewBindings.findChildViewById(rootView, id);
      if (addMemberName == null) {
        break missingId;
      }

      id = R.ViewIds.add_member_relation;
      RelativeLayout addMemberRelation = ViewBindings.findChildViewById(rootView, id);
      if (addMemberRelation == null) {
        break missingId;
      }

      id = R.ViewIds.add_member_year;
      RelativeLayout addMemberYear = ViewBindings.findChildViewById(rootView, id);
      if (addMemberYear == null) {
        break missingId;
      }

      id = R.ViewIds.avater_bg_female;
      ImageDraweeView avaterBgFemale = ViewBindings.findChildViewById(rootView, id);
      if (avaterBgFemale == null) {
        break missingId;
      }

      id = R.ViewIds.avater_bg_male;
      ImageDraweeView avaterBgMale = ViewBindings.findChildViewById(rootView, id);
      if (avaterBgMale == null) {
        break missingId;
      }

      id = R.ViewIds.avater_left;
      RelativeLayout avaterLeft = ViewBindings.findChildViewById(rootView, id);
      if (avaterLeft == null) {
        break missingId;
      }

      id = R.ViewIds.avater_right;
      RelativeLayout avaterRight = ViewBindings.findChildViewById(rootView, id);
      if (avaterRight == null) {
        break missingId;
      }

      id = R.ViewIds.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.ViewIds.height_left;
      RelativeLayout heightLeft = ViewBindings.findChildViewById(rootView, id);
      if (heightLeft == null) {
        break missingId;
      }

      id = R.ViewIds.member_finish;
      Button memberFinish = ViewBindings.findChildViewById(rootView, id);
      if (memberFinish == null) {
        break missingId;
      }

      // This id is written in camel case, memberimgAvatar, unlike the snake-case ids around it,
      // and the field name matches it directly.
      id = R.ViewIds.memberimgAvatar;
      AvatarView memberimgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberimgAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.memberimgAvatar_female;
      AvatarView memberimgAvatarFemale = ViewBindings.findChildViewById(rootView, id);
      if (memberimgAvatarFemale == null) {
        break missingId;
      }

      id = R.ViewIds.month_left;
      RelativeLayout monthLeft = ViewBindings.findChildViewById(rootView, id);
      if (monthLeft == null) {
        break missingId;
      }

      id = R.ViewIds.name_left;
      RelativeLayout nameLeft = ViewBindings.findChildViewById(rootView, id);
      if (nameLeft == null) {
        break missingId;
      }

      id = R.ViewIds.relation_left;
      RelativeLayout relationLeft = ViewBindings.findChildViewById(rootView, id);
      if (relationLeft == null) {
        break missingId;
      }

      // Only the null check guards these four lookups; a view of the wrong class under one of
      // these ids passes it and then fails at the RulerWheel assignment.
      id = R.ViewIds.ruler_height;
      RulerWheel rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.ViewIds.ruler_month;
      RulerWheel rulerMonth = ViewBindings.findChildViewById(rootView, id);
      if (rulerMonth == null) {
        break missingId;
      }

      id = R.ViewIds.ruler_relation;
      RulerWheel rulerRelation = ViewBindings.findChildViewById(rootView, id);
      if (rulerRelation == null) {
        break missingId;
      }

      id = R.ViewIds.ruler_year;
      RulerWheel rulerYear = ViewBindings.findChildViewById(rootView, id);
      if (rulerYear == null) {
        break missingId;
      }

      id = R.ViewIds.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // After title, bind fills titlelayout with a cast rather than a lookup, and that cast throws
      // ClassCastException before any later id is checked if the root is not a RelativeLayout.
      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view itself is the titlelayout view.
      RelativeLayout titlelayout = (RelativeLayout) rootView;

      // findChildViewById searches only the root's children and their descendants and never
      // matches the root itself, which is why titlelayout needed a cast and no lookup.
      id = R.ViewIds.top_avater;
      RelativeLayout topAvater = ViewBindings.findChildViewById(rootView, id);
      if (topAvater == null) {
        break missingId;
      }

      id = R.ViewIds.top_avater_left;
      RelativeLayout topAvaterLeft = ViewBindings.findChildViewById(rootView, id);
      if (topAvaterLeft == null) {
        break missingId;
      }

      id = R.ViewIds.top_avater_right;
      RelativeLayout topAvaterRight = ViewBindings.findChildViewById(rootView, id);
      if (topAvaterRight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_height_name;
      TextView tvHeightName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_month_value;
      TextView tvMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_relation_name;
      TextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_relation_value;
      TextView tvRelationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_year_name;
      TextView tvYearName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_year_value;
      TextView tvYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYearValue == null) {
        break missingId;
      }

      id = R.ViewIds.year_left;
      RelativeLayout yearLeft = ViewBindings.findChildViewById(rootView, id);
      if (yearLeft == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeed. rootView is passed twice, as the root and as
      // titlelayout, so both fields refer to one view.
      return new ActivityNewaddmemberBinding((RelativeLayout) rootView, addMemberHeight,
          addMemberMonth, addMemberName, addMemberRelation, addMemberYear, avaterBgFemale,
          avaterBgMale, avaterLeft, avaterRight, etName, heightLeft, memberFinish, memberimgAvatar,
          memberimgAvatarFemale, monthLeft, nameLeft, relationLeft, rulerHeight, rulerMonth,
          rulerRelation, rulerYear, scroll, title, titlelayout, topAvater, topAvaterLeft,
          topAvaterRight, tvHeightName, tvHeightValue, tvMonthValue, tvName, tvRelationName,
          tvRelationValue, tvYearName, tvYearValue, yearLeft);
    }
    // id still holds the failed lookup's id because each assignment comes before its lookup.
    // getResourceName turns that number into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
