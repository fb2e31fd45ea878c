/*
 * Binds the activity_login_accout layout and exposes fourteen child views: the current user's
 * block with image, name, phone and divider, a RecyclerView of users, a second RecyclerView of
 * family entries, a family-management row, a title and a load-failure tip. The inflate methods and
 * bind form one path, inflate then bind then the private constructor, and only a tree containing
 * every ID yields an instance. The root is a LinearLayout and is returned as that type. The
 * binding itself keeps no state besides these references.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityLoginAccoutBinding implements ViewBinding {
  /**
   * Held privately and returned as LinearLayout by getRoot, narrowing the ViewBinding return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutScaleFamilyManage;

  @NonNull
  public final ImageDraweeView loginUserCurrImage;

  @NonNull
  public final ConstraintLayout loginUserCurrLayout;

  /**
   * Typed as plain View, so whatever view class the layout uses for this ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View loginUserCurrLine;

  @NonNull
  public final TextView loginUserCurrName;

  @NonNull
  public final TextView loginUserCurrPhone;

  /**
   * Also typed as plain View, so callers holding this field can only use View methods on it
   * without a cast of their own.
   */
  @NonNull
  public final View loginUserEditLayout;

  @NonNull
  public final RecyclerView loginUserRecyclerView;

  @NonNull
  public final RecyclerView rvScaleFamilyList;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvLoadFailureTip;

  @NonNull
  public final TextView tvLoginAccountFamilyManage;

  @NonNull
  public final TextView tvLoginAccountFamilyTitle;

  /**
   * Every parameter comes from a successful lookup in bind, so all fourteen public fields are
   * non-null once an instance exists.
   */
  private ActivityLoginAccoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutScaleFamilyManage, @NonNull ImageDraweeView loginUserCurrImage,
      @NonNull ConstraintLayout loginUserCurrLayout, @NonNull View loginUserCurrLine,
      @NonNull TextView loginUserCurrName, @NonNull TextView loginUserCurrPhone,
      @NonNull View loginUserEditLayout, @NonNull RecyclerView loginUserRecyclerView,
      @NonNull RecyclerView rvScaleFamilyList, @NonNull CustomTitleView title,
      @NonNull TextView tvLoadFailureTip, @NonNull TextView tvLoginAccountFamilyManage,
      @NonNull TextView tvLoginAccountFamilyTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutScaleFamilyManage = layoutScaleFamilyManage;
    this.loginUserCurrImage = loginUserCurrImage;
    this.loginUserCurrLayout = loginUserCurrLayout;
    this.loginUserCurrLine = loginUserCurrLine;
    this.loginUserCurrName = loginUserCurrName;
    this.loginUserCurrPhone = loginUserCurrPhone;
    this.loginUserEditLayout = loginUserEditLayout;
    this.loginUserRecyclerView = loginUserRecyclerView;
    this.rvScaleFamilyList = rvScaleFamilyList;
    this.title = title;
    this.tvLoadFailureTip = tvLoadFailureTip;
    this.tvLoginAccountFamilyManage = tvLoginAccountFamilyManage;
    this.tvLoginAccountFamilyTitle = tvLoginAccountFamilyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAccoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false; the root then has no
    // layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAccoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when attachToParent is true, so a null
    // parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.activity_login_accout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAccoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.ViewIds.layout_scale_family_manage;
      LinearLayout layoutScaleFamilyManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutScaleFamilyManage == null) {
        break missingId;
      }

      id = R.ViewIds.login_user_curr_image;
      // ImageDraweeView is a project view class; the layout must use it or a subclass for this ID,
      // otherwise the assignment throws ClassCastException.
      ImageDraweeView loginUserCurrImage = ViewBindings.findChildViewById(rootView, id);
      if (loginUserCurrImage == null) {
        break missingId;
      }

      id = R.ViewIds.login_user_curr_layout;
      ConstraintLayout loginUserCurrLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUserCurrLayout == null) {
        break missingId;
      }

      id = R.ViewIds.login_user_curr_line;
      View loginUserCurrLine = ViewBindings.findChildViewById(rootView, id);
      if (loginUserCurrLine == null) {
        break missingId;
      }

      id = R.ViewIds.login_user_curr_name;
      TextView loginUserCurrName = ViewBindings.findChildViewById(rootView, id);
      if (loginUserCurrName == null) {
        break missingId;
      }

      id = R.ViewIds.login_user_curr_phone;
      TextView loginUserCurrPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginUserCurrPhone == null) {
        break missingId;
      }

      id = R.ViewIds.login_user_edit_layout;
      View loginUserEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUserEditLayout == null) {
        break missingId;
      }

      id = R.ViewIds.login_user_recycler_view;
      // Two RecyclerViews are looked up separately; a tree holding only one of them fails at
      // whichever ID is absent.
      RecyclerView loginUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loginUserRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.rv_scale_family_list;
      RecyclerView rvScaleFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (rvScaleFamilyList == null) {
        break missingId;
      }

      // The plain ID title is searched among the views below rootView only, so the first matching
      // descendant in the tree is the one bound.
      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_load_failure_tip;
      TextView tvLoadFailureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFailureTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_login_account_family_manage;
      TextView tvLoginAccountFamilyManage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccountFamilyManage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_login_account_family_title;
      TextView tvLoginAccountFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccountFamilyTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a layout whose root is another type gets past every
      // lookup and then fails on this cast.
      return new ActivityLoginAccoutBinding((LinearLayout) rootView, ivArrow,
          layoutScaleFamilyManage, loginUserCurrImage, loginUserCurrLayout, loginUserCurrLine,
          loginUserCurrName, loginUserCurrPhone, loginUserEditLayout, loginUserRecyclerView,
          rvScaleFamilyList, title, tvLoadFailureTip, tvLoginAccountFamilyManage,
          tvLoginAccountFamilyTitle);
    }
    // The ID is the last one assigned before the break, so if both login_user_curr_name and
    // tv_load_failure_tip are absent, the message ends in id/login_user_curr_name, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
