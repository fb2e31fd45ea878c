/*
 * Binds the views of the activity_ower_edit_info layout to typed, final fields so callers can
 * reach them without their own lookups. The two inflate methods inflate the layout and pass its
 * root to bind, and bind is also usable on a view that is already inflated. bind looks up every
 * required id in a fixed order and stops at the first one it cannot find. It then either builds
 * the binding through the private constructor or throws, naming the missing id. A caller therefore
 * gets back either a binding with all views present or an exception, never a partly filled
 * binding.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Each instance holds the root plus one reference per required child view. Because the constructor
 * is private, bind is the only way to create one.
 */
public final class ActivityOwerEditInfoBinding implements ViewBinding {
  /**
   * This is the same view that was handed to bind, cast to ConstraintLayout. getRoot returns it,
   * and it is the view the child fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Typed as the app's ImageDraweeView, so bind's lookup for iv_head assigns to that type. A view
   * with this id that is of a different class fails at that assignment with a ClassCastException,
   * not with the missing-view exception.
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

  /**
   * Typed as CustomTitleView; the same type rule as ivHead applies to the view with id title.
   */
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

  /**
   * Stores the references without checking them. The non-null annotations hold because bind calls
   * this only after every lookup has returned a view.
   */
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
   * Returns the top-level view of the bound layout; the child fields all live inside this view's
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater ignores the layout_ attributes on the layout's root element.
   */
  @NonNull
  public static ActivityOwerEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwerEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater and attaching is done by hand. With true, inflate
    // would return the parent instead of the layout root, and bind would then look for the ids
    // under the wrong view. The parent is still passed so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.activity_ower_edit_info, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent the addView call
    // below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required id under the fresh root, so a layout missing any of them fails
    // here at inflation time.
    return bind(root);
  }

  /**
   * Works on any view that contains these ids, including one inflated elsewhere. The argument must
   * itself be a ConstraintLayout, because it is cast when the binding is built.
   */
  @NonNull
  public static ActivityOwerEditInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for the error message.
    int id;
    // Every break leaves this block, skips the return and falls through to the throw. For example,
    // if edit_et_name is absent, the first two lookups succeed, id is set to R.id.edit_et_name,
    // the third check breaks, and the message names that id.
    missingId: {
      id = R.id.clear_name_img;
      // findViewById searches rootView itself and all of its descendants, so an id on the root
      // would also match.
      ImageView clearNameImg = rootView.findViewById(id);
      if (clearNameImg == null) {
        break missingId;
      }

      id = R.id.clear_signature_img;
      ImageView clearSignatureImg = rootView.findViewById(id);
      if (clearSignatureImg == null) {
        break missingId;
      }

      id = R.id.edit_et_name;
      EditText editEtName = rootView.findViewById(id);
      if (editEtName == null) {
        break missingId;
      }

      id = R.id.edit_et_signature;
      EditText editEtSignature = rootView.findViewById(id);
      if (editEtSignature == null) {
        break missingId;
      }

      id = R.id.iv_add_pet_family_user;
      ImageView ivAddPetFamilyUser = rootView.findViewById(id);
      if (ivAddPetFamilyUser == null) {
        break missingId;
      }

      id = R.id.iv_birthday_arrow;
      ImageView ivBirthdayArrow = rootView.findViewById(id);
      if (ivBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // findViewById is generic, so this assignment performs the cast to ImageDraweeView; a view
      // of another class with this id throws here.
      ImageDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex_arrow;
      ImageView ivSexArrow = rootView.findViewById(id);
      if (ivSexArrow == null) {
        break missingId;
      }

      id = R.id.layout_add_pet_family_user;
      ConstraintLayout layoutAddPetFamilyUser = rootView.findViewById(id);
      if (layoutAddPetFamilyUser == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_birthday;
      ConstraintLayout layoutBirthday = rootView.findViewById(id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layout_height;
      ConstraintLayout layoutHeight = rootView.findViewById(id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_scale_family_info_relevance;
      ConstraintLayout layoutScaleFamilyInfoRelevance = rootView.findViewById(id);
      if (layoutScaleFamilyInfoRelevance == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      ConstraintLayout layoutSex = rootView.findViewById(id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.layout_signature;
      ConstraintLayout layoutSignature = rootView.findViewById(id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = R.id.title;
      // The lookup by R.id.title returns the view cast to CustomTitleView, with the same failure
      // mode as iv_head.
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_desc;
      TextView tvBirthdayDesc = rootView.findViewById(id);
      if (tvBirthdayDesc == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = rootView.findViewById(id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = rootView.findViewById(id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_title;
      TextView tvHeightTitle = rootView.findViewById(id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_tip_title;
      TextView tvInputTipTitle = rootView.findViewById(id);
      if (tvInputTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_scale_family_action;
      TextView tvScaleFamilyAction = rootView.findViewById(id);
      if (tvScaleFamilyAction == null) {
        break missingId;
      }

      id = R.id.tv_scale_family_info_relevance;
      TextView tvScaleFamilyInfoRelevance = rootView.findViewById(id);
      if (tvScaleFamilyInfoRelevance == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_desc;
      TextView tvSexDesc = rootView.findViewById(id);
      if (tvSexDesc == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView tvSexTitle = rootView.findViewById(id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_signature_title;
      TextView tvSignatureTitle = rootView.findViewById(id);
      if (tvSignatureTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView happens last, so a root that
      // is not a ConstraintLayout throws a ClassCastException even though every child was found.
      return new ActivityOwerEditInfoBinding((ConstraintLayout) rootView, clearNameImg,
          clearSignatureImg, editEtName, editEtSignature, ivAddPetFamilyUser, ivBirthdayArrow,
          ivHead, ivSexArrow, layoutAddPetFamilyUser, layoutAvatar, layoutBirthday, layoutHeight,
          layoutScaleFamilyInfoRelevance, layoutSex, layoutSignature, title, tvBirthday,
          tvBirthdayDesc, tvBirthdayTitle, tvHeadName, tvHeight, tvHeightTitle, tvInputTipTitle,
          tvScaleFamilyAction, tvScaleFamilyInfoRelevance, tvSex, tvSexDesc, tvSexTitle,
          tvSignatureTitle);
    }
    // The resource name has the form package:type/entry, for example "com.fenvatia.scale:id/tv_sex",
    // which makes the message readable without looking up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, so callers never have to check the
    // result. The message carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
