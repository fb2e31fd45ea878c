/*
 * Gives typed, non-null access to the views of the activity_scale_family_member_main_new layout.
 * Both inflate overloads end in bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up 27 views by id in a fixed order and treats the root itself as a
 * ConstraintLayout. It then hands everything to the private constructor, so an instance only
 * exists with every field filled. The first id that cannot be found stops binding with a
 * NullPointerException that names that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityScaleFamilyMemberMainNewBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind fills it with the same object it puts in
   * scaleFamilyMemberMainRootLayout, so both fields always refer to one view.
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

  /**
   * Typed as a custom view class; the lookup in bind assigns whatever view has this id, so a view
   * of another class under the id fails with ClassCastException there instead of the missing-view
   * NullPointerException.
   */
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

  @NonNull
  public final ImageView scaleFamilyMemberMainBtnAddBabyImg;

  @NonNull
  public final LinearLayout scaleFamilyMemberMainBtnAddWeight;

  @NonNull
  public final ImageView scaleFamilyMemberMainBtnAddWeightImg;

  @NonNull
  public final ImageView scaleFamilyMemberMainBtnBabyImg;

  @NonNull
  public final LinearLayout scaleFamilyMemberMainBtnBabyMode;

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
   * Not found by id: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout scaleFamilyMemberMainRootLayout;

  @NonNull
  public final RelativeLayout scaleFamilyMemberMainTeenagerBmiLayout;

  @NonNull
  public final TextView scaleFamilyMemberMainTeenagerBmiTv;

  @NonNull
  public final ConstraintLayout scaleFamilyMemberMainTitle;

  @NonNull
  public final ImageView scaleFamilyMemberMainTitleBack;

  @NonNull
  public final ConstraintLayout scaleFamilyMemberMainUserinfoLayout;

  @NonNull
  public final LinearLayout scaleFamilyMemberMainWeightNumLayout;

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
      @NonNull LinearLayout scaleFamilyMemberMainWeightNumLayout) {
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
  }

  /**
   * Narrows the ViewBinding root type to ConstraintLayout; the value is exactly the view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleFamilyMemberMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no container to produce
    // layout params and the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleFamilyMemberMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns parent
    // instead of the new root; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_scale_family_member_main_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing id throws only once the tree is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException; findViewById
   * checks rootView itself and then its descendants, and returns the first match for a repeated
   * id.
   */
  @NonNull
  public static ActivityScaleFamilyMemberMainNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that failed;
    // the success path returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups go in this fixed order, so when several views are missing only the first is
      // reported: with ll_connect_state and scale_family_member_main_title_back both absent, the
      // message names ll_connect_state.
      id = R.id.ll_connect_state;
      FrameLayout llConnectState = rootView.findViewById(id);
      if (llConnectState == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_adult_bg;
      ImageView scaleFamilyMemberMainAdultBg = rootView.findViewById(id);
      if (scaleFamilyMemberMainAdultBg == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_adult_content;
      FrameLayout scaleFamilyMemberMainAdultContent = rootView.findViewById(id);
      if (scaleFamilyMemberMainAdultContent == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_adult_layout;
      NestedScrollView scaleFamilyMemberMainAdultLayout = rootView.findViewById(id);
      if (scaleFamilyMemberMainAdultLayout == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_adult_result_view;
      MagicWeightResultView scaleFamilyMemberMainAdultResultView = rootView.findViewById(id);
      if (scaleFamilyMemberMainAdultResultView == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_bg;
      ImageView scaleFamilyMemberMainBg = rootView.findViewById(id);
      if (scaleFamilyMemberMainBg == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_body_info_bg;
      GeneralRoundConstraintLayout scaleFamilyMemberMainBodyInfoBg = rootView.findViewById(id);
      if (scaleFamilyMemberMainBodyInfoBg == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_bottom_layout;
      LinearLayout scaleFamilyMemberMainBottomLayout = rootView.findViewById(id);
      if (scaleFamilyMemberMainBottomLayout == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_bottom_out_layout;
      ConstraintLayout scaleFamilyMemberMainBottomOutLayout = rootView.findViewById(id);
      if (scaleFamilyMemberMainBottomOutLayout == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_btn_add_baby_img;
      ImageView scaleFamilyMemberMainBtnAddBabyImg = rootView.findViewById(id);
      if (scaleFamilyMemberMainBtnAddBabyImg == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_btn_add_weight;
      LinearLayout scaleFamilyMemberMainBtnAddWeight = rootView.findViewById(id);
      if (scaleFamilyMemberMainBtnAddWeight == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_btn_add_weight_img;
      ImageView scaleFamilyMemberMainBtnAddWeightImg = rootView.findViewById(id);
      if (scaleFamilyMemberMainBtnAddWeightImg == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_btn_baby_img;
      ImageView scaleFamilyMemberMainBtnBabyImg = rootView.findViewById(id);
      if (scaleFamilyMemberMainBtnBabyImg == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_btn_baby_mode;
      LinearLayout scaleFamilyMemberMainBtnBabyMode = rootView.findViewById(id);
      if (scaleFamilyMemberMainBtnBabyMode == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_btn_baby_tv;
      TextView scaleFamilyMemberMainBtnBabyTv = rootView.findViewById(id);
      if (scaleFamilyMemberMainBtnBabyTv == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_btn_history;
      LinearLayout scaleFamilyMemberMainBtnHistory = rootView.findViewById(id);
      if (scaleFamilyMemberMainBtnHistory == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_btn_history_img;
      ImageView scaleFamilyMemberMainBtnHistoryImg = rootView.findViewById(id);
      if (scaleFamilyMemberMainBtnHistoryImg == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_head;
      AvatarView scaleFamilyMemberMainHead = rootView.findViewById(id);
      if (scaleFamilyMemberMainHead == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_head_tv;
      TextView scaleFamilyMemberMainHeadTv = rootView.findViewById(id);
      if (scaleFamilyMemberMainHeadTv == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_name;
      TextView scaleFamilyMemberMainName = rootView.findViewById(id);
      if (scaleFamilyMemberMainName == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_num_view;
      MagicWeightViewNew scaleFamilyMemberMainNumView = rootView.findViewById(id);
      if (scaleFamilyMemberMainNumView == null) {
        break missingId;
      }

      // There is no lookup or null check here; if the layout root is another type, this cast
      // throws ClassCastException after the first 21 lookups have succeeded.
      ConstraintLayout scaleFamilyMemberMainRootLayout = (ConstraintLayout) rootView;

      id = R.id.scale_family_member_main_teenager_bmi_layout;
      RelativeLayout scaleFamilyMemberMainTeenagerBmiLayout = rootView.findViewById(id);
      if (scaleFamilyMemberMainTeenagerBmiLayout == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_teenager_bmi_tv;
      TextView scaleFamilyMemberMainTeenagerBmiTv = rootView.findViewById(id);
      if (scaleFamilyMemberMainTeenagerBmiTv == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_title;
      ConstraintLayout scaleFamilyMemberMainTitle = rootView.findViewById(id);
      if (scaleFamilyMemberMainTitle == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_title_back;
      ImageView scaleFamilyMemberMainTitleBack = rootView.findViewById(id);
      if (scaleFamilyMemberMainTitleBack == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_userinfo_layout;
      ConstraintLayout scaleFamilyMemberMainUserinfoLayout = rootView.findViewById(id);
      if (scaleFamilyMemberMainUserinfoLayout == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 27 ids resolved.
      id = R.id.scale_family_member_main_weight_num_layout;
      LinearLayout scaleFamilyMemberMainWeightNumLayout = rootView.findViewById(id);
      if (scaleFamilyMemberMainWeightNumLayout == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as
      // scaleFamilyMemberMainRootLayout.
      return new ActivityScaleFamilyMemberMainNewBinding((ConstraintLayout) rootView, llConnectState,
          scaleFamilyMemberMainAdultBg, scaleFamilyMemberMainAdultContent,
          scaleFamilyMemberMainAdultLayout, scaleFamilyMemberMainAdultResultView,
          scaleFamilyMemberMainBg, scaleFamilyMemberMainBodyInfoBg, scaleFamilyMemberMainBottomLayout,
          scaleFamilyMemberMainBottomOutLayout, scaleFamilyMemberMainBtnAddBabyImg,
          scaleFamilyMemberMainBtnAddWeight, scaleFamilyMemberMainBtnAddWeightImg,
          scaleFamilyMemberMainBtnBabyImg, scaleFamilyMemberMainBtnBabyMode,
          scaleFamilyMemberMainBtnBabyTv, scaleFamilyMemberMainBtnHistory,
          scaleFamilyMemberMainBtnHistoryImg, scaleFamilyMemberMainHead, scaleFamilyMemberMainHeadTv,
          scaleFamilyMemberMainName, scaleFamilyMemberMainNumView, scaleFamilyMemberMainRootLayout,
          scaleFamilyMemberMainTeenagerBmiLayout, scaleFamilyMemberMainTeenagerBmiTv,
          scaleFamilyMemberMainTitle, scaleFamilyMemberMainTitleBack,
          scaleFamilyMemberMainUserinfoLayout, scaleFamilyMemberMainWeightNumLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message, and itself throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind never returns a partly filled binding; a caller that must recover has to
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
