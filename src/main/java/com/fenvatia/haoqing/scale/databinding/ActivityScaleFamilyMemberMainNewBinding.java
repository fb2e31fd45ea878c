/*
 * Gives typed, non-null references to the views of the activity_scale_family_member_main_new
 * layout so callers don't have to look each one up. A caller either inflates the layout through
 * one of the two inflate overloads, both of which end in bind, or hands an already inflated tree
 * straight to bind. bind looks up every required id beneath the root in a fixed order and builds
 * the binding only once all are found. The first missing id aborts the lookup with a
 * NullPointerException naming that id. The resulting object is read-only: each field is final and
 * set once by the private constructor, and getRoot returns the root ConstraintLayout for the
 * caller to display.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot; every view
 * reference is fixed when the instance is built and never reassigned.
 */
public final class ActivityScaleFamilyMemberMainNewBinding implements ViewBinding {
/**
 * Top of the inflated tree; bind passes the same View here and to scaleFamilyMemberMainRootLayout,
 * so getRoot() and that field return one object.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final FrameLayout llConnectState;

@NonNull
public final ImageView scaleFamilyMemberMainAdultBg;

@NonNull
public final FrameLayout scaleFamilyMemberMainAdultContent;

@NonNull
public final NestedScrollView scaleFamilyMemberMainAdultLayout;

@NonNull
public final MagicWeightResultView scaleFamilyMemberMainAdultResultView;

@NonNull
public final ImageView scaleFamilyMemberMainBg;

@NonNull
public final GeneralRoundConstraintLayout scaleFamilyMemberMainBodyInfoBg;

@NonNull
public final LinearLayout scaleFamilyMemberMainBottomLayout;

@NonNull
public final ConstraintLayout scaleFamilyMemberMainBottomOutLayout;

/** 按钮 加号 */
@NonNull
public final ImageView scaleFamilyMemberMainBtnAddBabyImg;

@NonNull
public final LinearLayout scaleFamilyMemberMainBtnAddWeight;

/** 按钮 加号 */
@NonNull
public final ImageView scaleFamilyMemberMainBtnAddWeightImg;

@NonNull
public final ImageView scaleFamilyMemberMainBtnBabyImg;

@NonNull
public final LinearLayout scaleFamilyMemberMainBtnBabyMode;

/** 按钮 */
@NonNull
public final TextView scaleFamilyMemberMainBtnBabyTv;

@NonNull
public final LinearLayout scaleFamilyMemberMainBtnHistory;

@NonNull
public final ImageView scaleFamilyMemberMainBtnHistoryImg;

@NonNull
public final AvatarView scaleFamilyMemberMainHead;

@NonNull
public final TextView scaleFamilyMemberMainHeadTv;

@NonNull
public final TextView scaleFamilyMemberMainName;

@NonNull
public final MagicWeightViewNew scaleFamilyMemberMainNumView;

/**
 * Not looked up by id: bind passes in the cast root view, so this is the same instance getRoot()
 * returns and changing properties through one changes the other.
 */
@NonNull
public final ConstraintLayout scaleFamilyMemberMainRootLayout;

/** teenager bmi 内容 */
@NonNull
public final RelativeLayout scaleFamilyMemberMainTeenagerBmiLayout;

/** teenager bmi内容 */
@NonNull
public final TextView scaleFamilyMemberMainTeenagerBmiTv;

/** 標題 */
@NonNull
public final ConstraintLayout scaleFamilyMemberMainTitle;

/** 標題後退按鈕 */
@NonNull
public final ImageView scaleFamilyMemberMainTitleBack;

/** 用户信息 */
@NonNull
public final ConstraintLayout scaleFamilyMemberMainUserinfoLayout;

@NonNull
public final LinearLayout scaleFamilyMemberMainWeightNumLayout;

@NonNull
public final ImageView shareIv;

private ActivityScaleFamilyMemberMainNewBinding(@NonNull ConstraintLayout rootView,
    @NonNull FrameLayout llConnectState, @NonNull ImageView scaleFamilyMemberMainAdultBg,
    @NonNull FrameLayout scaleFamilyMemberMainAdultContent,
    @NonNull NestedScrollView scaleFamilyMemberMainAdultLayout,
    @NonNull MagicWeightResultView scaleFamilyMemberMainAdultResultView,
    @NonNull ImageView scaleFamilyMemberMainBg,
    @NonNull GeneralRoundConstraintLayout scaleFamilyMemberMainBodyInfoBg,
    @NonNull LinearLayout scaleFamilyMemberMainBottomLayout,
    @NonNull ConstraintLayout scaleFamilyMemberMainBottomOutLayout,
    @NonNull ImageView scaleFamilyMemberMainBtnAddBabyImg,
    @NonNull LinearLayout scaleFamilyMemberMainBtnAddWeight,
    @NonNull ImageView scaleFamilyMemberMainBtnAddWeightImg,
    @NonNull ImageView scaleFamilyMemberMainBtnBabyImg,
    @NonNull LinearLayout scaleFamilyMemberMainBtnBabyMode,
    @NonNull TextView scaleFamilyMemberMainBtnBabyTv,
    @NonNull LinearLayout scaleFamilyMemberMainBtnHistory,
    @NonNull ImageView scaleFamilyMemberMainBtnHistoryImg,
    @NonNull AvatarView scaleFamilyMemberMainHead, @NonNull TextView scaleFamilyMemberMainHeadTv,
    @NonNull TextView scaleFamilyMemberMainName,
    @NonNull MagicWeightViewNew scaleFamilyMemberMainNumView,
    @NonNull ConstraintLayout scaleFamilyMemberMainRootLayout,
    @NonNull RelativeLayout scaleFamilyMemberMainTeenagerBmiLayout,
    @NonNull TextView scaleFamilyMemberMainTeenagerBmiTv,
    @NonNull ConstraintLayout scaleFamilyMemberMainTitle,
    @NonNull ImageView scaleFamilyMemberMainTitleBack,
    @NonNull ConstraintLayout scaleFamilyMemberMainUserinfoLayout,
    @NonNull LinearLayout scaleFamilyMemberMainWeightNumLayout, @NonNull ImageView shareIv) {
  // Plain field stores in declaration order; bind's constructor call must pass arguments in
  // exactly this parameter order, since many parameters share a type and a swap would still
  // compile yet bind the wrong view.
  this.rootView = rootView;
  this.llConnectState = llConnectState;
  this.scaleFamilyMemberMainAdultBg = scaleFamilyMemberMainAdultBg;
  this.scaleFamilyMemberMainAdultContent = scaleFamilyMemberMainAdultContent;
  this.scaleFamilyMemberMainAdultLayout = scaleFamilyMemberMainAdultLayout;
  this.scaleFamilyMemberMainAdultResultView = scaleFamilyMemberMainAdultResultView;
  this.scaleFamilyMemberMainBg = scaleFamilyMemberMainBg;
  this.scaleFamilyMemberMainBodyInfoBg = scaleFamilyMemberMainBodyInfoBg;
  this.scaleFamilyMemberMainBottomLayout = scaleFamilyMemberMainBottomLayout;
  this.scaleFamilyMemberMainBottomOutLayout = scaleFamilyMemberMainBottomOutLayout;
  this.scaleFamilyMemberMainBtnAddBabyImg = scaleFamilyMemberMainBtnAddBabyImg;
  this.scaleFamilyMemberMainBtnAddWeight = scaleFamilyMemberMainBtnAddWeight;
  this.scaleFamilyMemberMainBtnAddWeightImg = scaleFamilyMemberMainBtnAddWeightImg;
  this.scaleFamilyMemberMainBtnBabyImg = scaleFamilyMemberMainBtnBabyImg;
  this.scaleFamilyMemberMainBtnBabyMode = scaleFamilyMemberMainBtnBabyMode;
  this.scaleFamilyMemberMainBtnBabyTv = scaleFamilyMemberMainBtnBabyTv;
  this.scaleFamilyMemberMainBtnHistory = scaleFamilyMemberMainBtnHistory;
  this.scaleFamilyMemberMainBtnHistoryImg = scaleFamilyMemberMainBtnHistoryImg;
  this.scaleFamilyMemberMainHead = scaleFamilyMemberMainHead;
  this.scaleFamilyMemberMainHeadTv = scaleFamilyMemberMainHeadTv;
  this.scaleFamilyMemberMainName = scaleFamilyMemberMainName;
  this.scaleFamilyMemberMainNumView = scaleFamilyMemberMainNumView;
  this.scaleFamilyMemberMainRootLayout = scaleFamilyMemberMainRootLayout;
  this.scaleFamilyMemberMainTeenagerBmiLayout = scaleFamilyMemberMainTeenagerBmiLayout;
  this.scaleFamilyMemberMainTeenagerBmiTv = scaleFamilyMemberMainTeenagerBmiTv;
  this.scaleFamilyMemberMainTitle = scaleFamilyMemberMainTitle;
  this.scaleFamilyMemberMainTitleBack = scaleFamilyMemberMainTitleBack;
  this.scaleFamilyMemberMainUserinfoLayout = scaleFamilyMemberMainUserinfoLayout;
  this.scaleFamilyMemberMainWeightNumLayout = scaleFamilyMemberMainWeightNumLayout;
  this.shareIv = shareIv;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the stored root rather than deriving it again, so repeated calls yield the same
  // ConstraintLayout that bind received.
  return rootView;
}

@NonNull
public static ActivityScaleFamilyMemberMainNewBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent, LayoutInflater has no container to build layout params from, so the root's
  // layout_ attributes from XML are not applied until some container assigns params; the caller
  // must attach the view itself.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityScaleFamilyMemberMainNewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attachToRoot false, even when the caller asked to attach: the parent is
  // still passed so the root gets layout params from it, and attaching is done by hand below so
  // that root is the inflated layout itself and not the parent that inflate returns when it
  // attaches.
  View root = inflater.inflate(R.layout.activity_scale_family_member_main_new, parent, false);
  // Precondition: attachToParent true needs a non-null parent; with parent null, addView throws
  // NullPointerException before bind runs. When false, the view stays detached and adding it is up
  // to the caller.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding runs after addView, but the lookups search only beneath root, so whether it was
  // attached does not change which views are found.
  return bind(root);
}

/**
 * Accepts any View but expects the root of this layout: the root is cast to ConstraintLayout, so a
 * root of another type throws ClassCastException, and a tree lacking any required id throws
 * NullPointerException.
 */
@NonNull
public static ActivityScaleFamilyMemberMainNewBinding bind(@NonNull View rootView) {
  // Each lookup breaks out with the id of the first required view that is missing.
  int id;
  missingId: {
    id = R.id.ll_connect_state;
    // findChildViewById infers its return type from the variable, so a view that has this id but a
    // different class causes ClassCastException here rather than taking the missing-view path.
    FrameLayout llConnectState = ViewBindings.findChildViewById(rootView, id);
    if (llConnectState == null) {
      // Leaves the whole labeled block: control skips every later lookup and the constructor call
      // and resumes at the error message.
      break missingId;
    }

    id = R.id.scale_family_member_main_adult_bg;
    ImageView scaleFamilyMemberMainAdultBg = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainAdultBg == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_adult_content;
    FrameLayout scaleFamilyMemberMainAdultContent = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainAdultContent == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_adult_layout;
    NestedScrollView scaleFamilyMemberMainAdultLayout = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainAdultLayout == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_adult_result_view;
    // Custom widgets are matched like platform ones; the lookup creates nothing and only returns
    // the instance the inflater already built.
    MagicWeightResultView scaleFamilyMemberMainAdultResultView = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainAdultResultView == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_bg;
    ImageView scaleFamilyMemberMainBg = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBg == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_body_info_bg;
    GeneralRoundConstraintLayout scaleFamilyMemberMainBodyInfoBg = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBodyInfoBg == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_bottom_layout;
    LinearLayout scaleFamilyMemberMainBottomLayout = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBottomLayout == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_bottom_out_layout;
    ConstraintLayout scaleFamilyMemberMainBottomOutLayout = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBottomOutLayout == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_btn_add_baby_img;
    ImageView scaleFamilyMemberMainBtnAddBabyImg = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBtnAddBabyImg == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_btn_add_weight;
    LinearLayout scaleFamilyMemberMainBtnAddWeight = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBtnAddWeight == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_btn_add_weight_img;
    ImageView scaleFamilyMemberMainBtnAddWeightImg = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBtnAddWeightImg == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_btn_baby_img;
    ImageView scaleFamilyMemberMainBtnBabyImg = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBtnBabyImg == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_btn_baby_mode;
    LinearLayout scaleFamilyMemberMainBtnBabyMode = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBtnBabyMode == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_btn_baby_tv;
    TextView scaleFamilyMemberMainBtnBabyTv = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBtnBabyTv == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_btn_history;
    LinearLayout scaleFamilyMemberMainBtnHistory = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBtnHistory == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_btn_history_img;
    ImageView scaleFamilyMemberMainBtnHistoryImg = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainBtnHistoryImg == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_head;
    AvatarView scaleFamilyMemberMainHead = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainHead == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_head_tv;
    TextView scaleFamilyMemberMainHeadTv = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainHeadTv == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_name;
    TextView scaleFamilyMemberMainName = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainName == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_num_view;
    MagicWeightViewNew scaleFamilyMemberMainNumView = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainNumView == null) {
      break missingId;
    }

    // The root itself is used, not a child carrying the root layout's id, because the lookups
    // search only below rootView; the cast's position among the lookups follows the field order
    // and has no effect on the result.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    id = R.id.scale_family_member_main_teenager_bmi_layout;
    RelativeLayout scaleFamilyMemberMainTeenagerBmiLayout = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainTeenagerBmiLayout == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_teenager_bmi_tv;
    TextView scaleFamilyMemberMainTeenagerBmiTv = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainTeenagerBmiTv == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_title;
    ConstraintLayout scaleFamilyMemberMainTitle = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainTitle == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_title_back;
    ImageView scaleFamilyMemberMainTitleBack = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainTitleBack == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_userinfo_layout;
    ConstraintLayout scaleFamilyMemberMainUserinfoLayout = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainUserinfoLayout == null) {
      break missingId;
    }

    id = R.id.scale_family_member_main_weight_num_layout;
    LinearLayout scaleFamilyMemberMainWeightNumLayout = ViewBindings.findChildViewById(rootView, id);
    if (scaleFamilyMemberMainWeightNumLayout == null) {
      break missingId;
    }

    // Last required view; for example, if the layout lacked only share_iv, all 27 earlier lookups
    // would succeed, id would end as R.id.share_iv, and the exception would name that entry.
    id = R.id.share_iv;
    ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
    if (shareIv == null) {
      break missingId;
    }

    // Reached only when no lookup broke out, so every argument is non-null; the first argument and
    // rootLayout are the same object.
    return new ActivityScaleFamilyMemberMainNewBinding((ConstraintLayout) rootView, llConnectState,
        scaleFamilyMemberMainAdultBg, scaleFamilyMemberMainAdultContent,
        scaleFamilyMemberMainAdultLayout, scaleFamilyMemberMainAdultResultView,
        scaleFamilyMemberMainBg, scaleFamilyMemberMainBodyInfoBg, scaleFamilyMemberMainBottomLayout,
        scaleFamilyMemberMainBottomOutLayout, scaleFamilyMemberMainBtnAddBabyImg,
        scaleFamilyMemberMainBtnAddWeight, scaleFamilyMemberMainBtnAddWeightImg,
        scaleFamilyMemberMainBtnBabyImg, scaleFamilyMemberMainBtnBabyMode,
        scaleFamilyMemberMainBtnBabyTv, scaleFamilyMemberMainBtnHistory,
        scaleFamilyMemberMainBtnHistoryImg, scaleFamilyMemberMainHead, scaleFamilyMemberMainHeadTv,
        scaleFamilyMemberMainName, scaleFamilyMemberMainNumView, rootLayout,
        scaleFamilyMemberMainTeenagerBmiLayout, scaleFamilyMemberMainTeenagerBmiTv,
        scaleFamilyMemberMainTitle, scaleFamilyMemberMainTitleBack,
        scaleFamilyMemberMainUserinfoLayout, scaleFamilyMemberMainWeightNumLayout, shareIv);
  }
  // Runs only after a break; getResourceName turns the numeric id into a readable
  // package:type/entry name, so the message shows an entry such as id/share_iv rather than a bare
  // integer.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing instead of returning null means callers of bind and of both inflate overloads never
  // receive a partly filled binding.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
