/*
 * Binds the views of the fragment_main_list_new layout to typed final fields so callers reach each
 * child without their own lookups. Both inflate overloads inflate the layout and then call bind,
 * and bind can also be given a root that was inflated elsewhere. bind looks up 23 child IDs in a
 * fixed order and throws on the first one it cannot find. A returned binding therefore has every
 * field non-null. The layout root must be a SmartRefreshLayout, and that same object is both
 * getRoot's result and the refreshLayout field.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.advertisement.view.ActivitiesHomeView;
import com.fenvatia.haoqing.ui.activity.main.SecondFloorHeader;
import com.fenvatia.haoqing.ui.activity.main.measure.view.XiaoqingAiView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

/**
 * The constructor is private, so instances come only from bind. The fields are final, so a binding
 * keeps the view references it found at bind time even if the tree changes later.
 */
public final class FragmentMainListNewBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot. It holds the same object as refreshLayout, since
   * bind passes the root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ActivitiesHomeView activiesView;

  @NonNull
  public final ConstraintLayout clUserGuideline;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flConnectState;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references in the layout.
   * Toggling this one field shows or hides those views together.
   */
  @NonNull
  public final Group groupSecondBanner;

  @NonNull
  public final TwoLevelHeader header;

  @NonNull
  public final ImageDraweeView ivMainUserGuideline;

  @NonNull
  public final ImageDraweeView ivSecondBanner;

  @NonNull
  public final GeneralRoundLinearLayout layoutFoodCalorie;

  @NonNull
  public final RecyclerView mainListRv;

  @NonNull
  public final ImageDraweeView mainUserIv;

  @NonNull
  public final RelativeLayout mainUserLl;

  @NonNull
  public final ConstraintLayout messageCenterRl;

  /**
   * This view is not found by ID lookup. bind casts the root view itself into this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ImageDraweeView secondFloor;

  @NonNull
  public final ImageDraweeView secondFloorContent;

  @NonNull
  public final SecondFloorHeader tipHeader;

  @NonNull
  public final ConstraintLayout titleLl;

  @NonNull
  public final ImageView topBgHome;

  @NonNull
  public final View topBgHomeView;

  @NonNull
  public final TextView tvSecondBanner;

  @NonNull
  public final View viewUserGuidelineRemindDot;

  @NonNull
  public final XiaoqingAiView viewXiaoqingAi;

  /**
   * The constructor only stores references and does no checks; bind has already rejected any
   * missing view before calling it.
   */
  private FragmentMainListNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ActivitiesHomeView activiesView, @NonNull ConstraintLayout clUserGuideline,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flConnectState,
      @NonNull Group groupSecondBanner, @NonNull TwoLevelHeader header,
      @NonNull ImageDraweeView ivMainUserGuideline, @NonNull ImageDraweeView ivSecondBanner,
      @NonNull GeneralRoundLinearLayout layoutFoodCalorie, @NonNull RecyclerView mainListRv,
      @NonNull ImageDraweeView mainUserIv, @NonNull RelativeLayout mainUserLl,
      @NonNull ConstraintLayout messageCenterRl, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView searchTv, @NonNull ImageDraweeView secondFloor,
      @NonNull ImageDraweeView secondFloorContent, @NonNull SecondFloorHeader tipHeader,
      @NonNull ConstraintLayout titleLl, @NonNull ImageView topBgHome, @NonNull View topBgHomeView,
      @NonNull TextView tvSecondBanner, @NonNull View viewUserGuidelineRemindDot,
      @NonNull XiaoqingAiView viewXiaoqingAi) {
    this.rootView = rootView;
    this.activiesView = activiesView;
    this.clUserGuideline = clUserGuideline;
    this.flAdContainer = flAdContainer;
    this.flConnectState = flConnectState;
    this.groupSecondBanner = groupSecondBanner;
    this.header = header;
    this.ivMainUserGuideline = ivMainUserGuideline;
    this.ivSecondBanner = ivSecondBanner;
    this.layoutFoodCalorie = layoutFoodCalorie;
    this.mainListRv = mainListRv;
    this.mainUserIv = mainUserIv;
    this.mainUserLl = mainUserLl;
    this.messageCenterRl = messageCenterRl;
    this.refreshLayout = refreshLayout;
    this.searchTv = searchTv;
    this.secondFloor = secondFloor;
    this.secondFloorContent = secondFloorContent;
    this.tipHeader = tipHeader;
    this.titleLl = titleLl;
    this.topBgHome = topBgHome;
    this.topBgHomeView = topBgHomeView;
    this.tvSecondBanner = tvSecondBanner;
    this.viewUserGuidelineRemindDot = viewUserGuidelineRemindDot;
    this.viewXiaoqingAi = viewXiaoqingAi;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout_ attributes get no container to
   * resolve against, and the caller must add getRoot() to the hierarchy itself.
   */
  @NonNull
  public static FragmentMainListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout root rather than the parent,
    // which is what bind needs. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_main_list_new, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it. The view is
    // added before bind runs, so a bind failure throws after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. ViewBindings.findChildViewById searches the views
   * below rootView, not rootView itself.
   */
  @NonNull
  public static FragmentMainListNewBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw at the end. Only a run where
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.activies_view;
      // If activies_view is absent, the loop breaks right here with id equal to
      // R.id.activies_view. The exception message then names that resource, and none of the later
      // IDs are checked.
      ActivitiesHomeView activiesView = ViewBindings.findChildViewById(rootView, id);
      if (activiesView == null) {
        break missingId;
      }

      id = R.id.cl_user_guideline;
      ConstraintLayout clUserGuideline = ViewBindings.findChildViewById(rootView, id);
      if (clUserGuideline == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_connect_state;
      FrameLayout flConnectState = ViewBindings.findChildViewById(rootView, id);
      if (flConnectState == null) {
        break missingId;
      }

      id = R.id.group_second_banner;
      Group groupSecondBanner = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondBanner == null) {
        break missingId;
      }

      id = R.id.header;
      TwoLevelHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_main_user_guideline;
      ImageDraweeView ivMainUserGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ivMainUserGuideline == null) {
        break missingId;
      }

      id = R.id.iv_second_banner;
      ImageDraweeView ivSecondBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBanner == null) {
        break missingId;
      }

      id = R.id.layout_food_calorie;
      GeneralRoundLinearLayout layoutFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodCalorie == null) {
        break missingId;
      }

      id = R.id.main_list_rv;
      RecyclerView mainListRv = ViewBindings.findChildViewById(rootView, id);
      if (mainListRv == null) {
        break missingId;
      }

      id = R.id.main_user_iv;
      ImageDraweeView mainUserIv = ViewBindings.findChildViewById(rootView, id);
      if (mainUserIv == null) {
        break missingId;
      }

      id = R.id.main_user_ll;
      RelativeLayout mainUserLl = ViewBindings.findChildViewById(rootView, id);
      if (mainUserLl == null) {
        break missingId;
      }

      id = R.id.message_center_rl;
      ConstraintLayout messageCenterRl = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterRl == null) {
        break missingId;
      }

      // The root is taken by cast because the child search never matches the root itself. A root
      // of another type throws ClassCastException here, but only after the 13 lookups above have
      // all succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.second_floor;
      ImageDraweeView secondFloor = ViewBindings.findChildViewById(rootView, id);
      if (secondFloor == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      ImageDraweeView secondFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorContent == null) {
        break missingId;
      }

      id = R.id.tip_header;
      SecondFloorHeader tipHeader = ViewBindings.findChildViewById(rootView, id);
      if (tipHeader == null) {
        break missingId;
      }

      id = R.id.title_ll;
      ConstraintLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.top_bg_home;
      ImageView topBgHome = ViewBindings.findChildViewById(rootView, id);
      if (topBgHome == null) {
        break missingId;
      }

      id = R.id.top_bg_home_view;
      View topBgHomeView = ViewBindings.findChildViewById(rootView, id);
      if (topBgHomeView == null) {
        break missingId;
      }

      id = R.id.tv_second_banner;
      TextView tvSecondBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBanner == null) {
        break missingId;
      }

      id = R.id.view_user_guideline_remind_dot;
      View viewUserGuidelineRemindDot = ViewBindings.findChildViewById(rootView, id);
      if (viewUserGuidelineRemindDot == null) {
        break missingId;
      }

      id = R.id.view_xiaoqing_ai;
      XiaoqingAiView viewXiaoqingAi = ViewBindings.findChildViewById(rootView, id);
      if (viewXiaoqingAi == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout, so both fields hold
      // the same object.
      return new FragmentMainListNewBinding((SmartRefreshLayout) rootView, activiesView,
          clUserGuideline, flAdContainer, flConnectState, groupSecondBanner, header,
          ivMainUserGuideline, ivSecondBanner, layoutFoodCalorie, mainListRv, mainUserIv, mainUserLl,
          messageCenterRl, refreshLayout, searchTv, secondFloor, secondFloorContent, tipHeader,
          titleLl, topBgHome, topBgHomeView, tvSecondBanner, viewUserGuidelineRemindDot,
          viewXiaoqingAi);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of the @NonNull bind never see a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
