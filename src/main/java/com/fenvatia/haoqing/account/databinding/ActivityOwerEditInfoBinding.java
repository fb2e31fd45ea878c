/*
 * Holds typed references to the 29 id-bearing child views of the activity_ower_edit_info layout
 * plus its root, so callers reach them as fields instead of searching the tree. The inflate
 * overloads build the tree from R.layout.activity_ower_edit_info, attach it to a parent if asked,
 * and pass its root to bind; bind can also be called directly on a tree built elsewhere. bind
 * looks up every required child by id and either returns an instance with all fields set or
 * throws, so no partly filled binding is ever returned. All fields are final and set once in the
 * private constructor.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ActivityOwerEditInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to ConstraintLayout, so a layout
   * whose top element is another type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from the view bind found under the matching id, named by
   * dropping underscores and capitalizing, for example clearNameImg from clear_name_img.
   */
  @NonNull
  public final ImageView clearNameImg;

  @NonNull
  public final ImageView clearSignatureImg;

  @NonNull
  public final EditText editEtName;

  @NonNull
  public final EditText editEtSignature;

  @NonNull
  public final ImageView ivAddPetFamilyUser;

  @NonNull
  public final ImageView ivBirthdayArrow;

  /**
   * Typed as ImageDraweeView, so the view under iv_head must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final ImageDraweeView ivHead;

  @NonNull
  public final ImageView ivSexArrow;

  @NonNull
  public final ConstraintLayout layoutAddPetFamilyUser;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutBirthday;

  @NonNull
  public final ConstraintLayout layoutHeight;

  @NonNull
  public final ConstraintLayout layoutScaleFamilyInfoRelevance;

  @NonNull
  public final ConstraintLayout layoutSex;

  @NonNull
  public final ConstraintLayout layoutSignature;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayDesc;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightTitle;

  @NonNull
  public final TextView tvInputTipTitle;

  @NonNull
  public final TextView tvScaleFamilyAction;

  @NonNull
  public final TextView tvScaleFamilyInfoRelevance;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexDesc;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final TextView tvSignatureTitle;

  private ActivityOwerEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearNameImg, @NonNull ImageView clearSignatureImg,
      @NonNull EditText editEtName, @NonNull EditText editEtSignature,
      @NonNull ImageView ivAddPetFamilyUser, @NonNull ImageView ivBirthdayArrow,
      @NonNull ImageDraweeView ivHead, @NonNull ImageView ivSexArrow,
      @NonNull ConstraintLayout layoutAddPetFamilyUser, @NonNull ConstraintLayout layoutAvatar,
      @NonNull ConstraintLayout layoutBirthday, @NonNull ConstraintLayout layoutHeight,
      @NonNull ConstraintLayout layoutScaleFamilyInfoRelevance, @NonNull ConstraintLayout layoutSex,
      @NonNull ConstraintLayout layoutSignature, @NonNull CustomTitleView title,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayDesc,
      @NonNull TextView tvBirthdayTitle, @NonNull TextView tvHeadName, @NonNull TextView tvHeight,
      @NonNull TextView tvHeightTitle, @NonNull TextView tvInputTipTitle,
      @NonNull TextView tvScaleFamilyAction, @NonNull TextView tvScaleFamilyInfoRelevance,
      @NonNull TextView tvSex, @NonNull TextView tvSexDesc, @NonNull TextView tvSexTitle,
      @NonNull TextView tvSignatureTitle) {
    this.rootView = rootView;
    this.clearNameImg = clearNameImg;
    this.clearSignatureImg = clearSignatureImg;
    this.editEtName = editEtName;
    this.editEtSignature = editEtSignature;
    this.ivAddPetFamilyUser = ivAddPetFamilyUser;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivHead = ivHead;
    this.ivSexArrow = ivSexArrow;
    this.layoutAddPetFamilyUser = layoutAddPetFamilyUser;
    this.layoutAvatar = layoutAvatar;
    this.layoutBirthday = layoutBirthday;
    this.layoutHeight = layoutHeight;
    this.layoutScaleFamilyInfoRelevance = layoutScaleFamilyInfoRelevance;
    this.layoutSex = layoutSex;
    this.layoutSignature = layoutSignature;
    this.title = title;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayDesc = tvBirthdayDesc;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvHeadName = tvHeadName;
    this.tvHeight = tvHeight;
    this.tvHeightTitle = tvHeightTitle;
    this.tvInputTipTitle = tvInputTipTitle;
    this.tvScaleFamilyAction = tvScaleFamilyAction;
    this.tvScaleFamilyInfoRelevance = tvScaleFamilyInfoRelevance;
    this.tvSex = tvSex;
    this.tvSexDesc = tvSexDesc;
    this.tvSexTitle = tvSexTitle;
    this.tvSignatureTitle = tvSignatureTitle;
  }

  /**
   * Returns the exact view passed to bind; when built through inflate this is the inflated layout
   * root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; without a parent the layout_
   * attributes on the root element are not applied, and the root takes whatever params a container
   * gives it when it is added later.
   */
  @NonNull
  public static ActivityOwerEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToRoot is false; with attachToRoot true it is dereferenced
   * to add the root.
   */
  @NonNull
  public static ActivityOwerEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always passes false here even when attaching: parent still supplies layout params for the
    // root, but asking the inflater to attach would make it return the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_ower_edit_info, parent, false);
    // Attaching is done by hand so root stays the inflated view; with attachToRoot true and a null
    // parent this throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 29 ids, whether or not it came from inflate. Each
   * lookup result is assigned to a typed local, so an id held by a view of an incompatible class
   * throws ClassCastException instead of being treated as missing.
   */
  @NonNull
  public static ActivityOwerEditInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in field order and stop at the first id not found: views found before it are
    // discarded and later ids are never checked, so one call reports exactly one missing view even
    // when several are absent.
    missingId: {
      id = R.ViewIds.clear_name_img;
      ImageView clearNameImg = ViewBindings.findChildViewById(rootView, id);
      if (clearNameImg == null) {
        break missingId;
      }

      id = R.ViewIds.clear_signature_img;
      ImageView clearSignatureImg = ViewBindings.findChildViewById(rootView, id);
      if (clearSignatureImg == null) {
        break missingId;
      }

      id = R.ViewIds.edit_et_name;
      EditText editEtName = ViewBindings.findChildViewById(rootView, id);
      if (editEtName == null) {
        break missingId;
      }

      id = R.ViewIds.edit_et_signature;
      EditText editEtSignature = ViewBindings.findChildViewById(rootView, id);
      if (editEtSignature == null) {
        break missingId;
      }

      id = R.ViewIds.iv_add_pet_family_user;
      ImageView ivAddPetFamilyUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPetFamilyUser == null) {
        break missingId;
      }

      id = R.ViewIds.iv_birthday_arrow;
      ImageView ivBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayArrow == null) {
        break missingId;
      }

      // The local here is ImageDraweeView, so a plain ImageView under iv_head fails with
      // ClassCastException at this assignment, before the null check runs.
      id = R.ViewIds.iv_head;
      ImageDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sex_arrow;
      ImageView ivSexArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSexArrow == null) {
        break missingId;
      }

      id = R.ViewIds.layout_add_pet_family_user;
      ConstraintLayout layoutAddPetFamilyUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPetFamilyUser == null) {
        break missingId;
      }

      id = R.ViewIds.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.layout_birthday;
      ConstraintLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.layout_height;
      ConstraintLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.ViewIds.layout_scale_family_info_relevance;
      ConstraintLayout layoutScaleFamilyInfoRelevance = ViewBindings.findChildViewById(rootView, id);
      if (layoutScaleFamilyInfoRelevance == null) {
        break missingId;
      }

      id = R.ViewIds.layout_sex;
      ConstraintLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.ViewIds.layout_signature;
      ConstraintLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_birthday_desc;
      TextView tvBirthdayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_birthday_title;
      TextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_head_name;
      TextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_height_title;
      TextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_input_tip_title;
      TextView tvInputTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTipTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_scale_family_action;
      TextView tvScaleFamilyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleFamilyAction == null) {
        break missingId;
      }

      id = R.ViewIds.tv_scale_family_info_relevance;
      TextView tvScaleFamilyInfoRelevance = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleFamilyInfoRelevance == null) {
        break missingId;
      }

      // Example: if the tree had no tv_sex view, the 25 lookups above all succeed, this one
      // returns null, id still holds R.ViewIds.tv_sex at the break, and the message names tv_sex.
      id = R.ViewIds.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sex_desc;
      TextView tvSexDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSexDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sex_title;
      TextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_signature_title;
      TextView tvSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view; the cast of rootView comes after them, so a
      // tree missing an id reports that id even when its root is also not a ConstraintLayout.
      return new ActivityOwerEditInfoBinding((ConstraintLayout) rootView, clearNameImg,
          clearSignatureImg, editEtName, editEtSignature, ivAddPetFamilyUser, ivBirthdayArrow,
          ivHead, ivSexArrow, layoutAddPetFamilyUser, layoutAvatar, layoutBirthday, layoutHeight,
          layoutScaleFamilyInfoRelevance, layoutSex, layoutSignature, title, tvBirthday,
          tvBirthdayDesc, tvBirthdayTitle, tvHeadName, tvHeight, tvHeightTitle, tvInputTipTitle,
          tvScaleFamilyAction, tvScaleFamilyInfoRelevance, tvSex, tvSexDesc, tvSexTitle,
          tvSignatureTitle);
    }
    // id holds the value set just before the lookup that failed; getResourceName turns it into a
    // name of the form package:type/entry, and throws Resources.NotFoundException instead if these
    // resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers can use every field of a returned binding
    // without checks; the message ends with the resource name, such as one ending in id/tv_sex.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
