/*
 * Inflates or binds the bbs_moment_detail_activity view tree, a RelativeLayout root holding an app
 * bar, scrolling content, lists and a bottom reply bar, and exposes each required view as a final
 * field. Both inflate overloads end in bind, which looks views up one by one in a fixed order and
 * stops at the first one that is absent, reporting its ID in a NullPointerException. Three
 * included layouts are not stored as plain views: bind hands each found view to that layout's own
 * binding class and keeps the resulting binding. One field, targetPlanShareLayout, is not looked
 * up at all but is the root itself. Only a binding whose every lookup succeeded reaches the
 * private constructor.
 */
package com.fenvatia.haoqing.community.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.MomentVideoPlayView;
import com.fenvatia.haoqing.ui.view.NineGridLayout;

public final class BbsMomentDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds the included layout's own binding object rather than its view; the view comes from bind
   * and is passed to BbsDeviceTagLayoutBinding.bind before this is set.
   */
  @NonNull
  public final BbsDeviceTagLayoutBinding bbsDeviceTagLayout;

  /**
   * Like bbsDeviceTagLayout, this is a nested binding built from the view found under
   * bbs_dynamic_course_tag_layout.
   */
  @NonNull
  public final BbsDynamicCourseTagLayoutBinding bbsDynamicCourseTagLayout;

  @NonNull
  public final CollapsingToolbarLayout collaps;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final TextView inputTv;

  @NonNull
  public final ZanAnimView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottomReply;

  /**
   * Despite the ll prefix, this is the binding of an included comment title layout, built from the
   * view found under ll_comment_num_layout.
   */
  @NonNull
  public final ItemBbsKnowledgeCommentTitleBinding llCommentNumLayout;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llLikeLayout;

  @NonNull
  public final LinearLayout llMoreLayout;

  @NonNull
  public final FrameLayout llNoComment;

  @NonNull
  public final BBSLoadingLayout loadMore;

  @NonNull
  public final NineGridLayout nineLayout;

  @NonNull
  public final RecyclerView rcyTopicList;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Points to the same RelativeLayout object as rootView, because bind assigns it from the root
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout targetPlanShareLayout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMomentCreattime;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final MomentUserLayout userInfoLayout;

  @NonNull
  public final MomentVideoPlayView videoPlay;

  /**
   * Reachable only from bind, which supplies every argument after each lookup has succeeded; the
   * constructor stores them without further checks.
   */
  private BbsMomentDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BbsDeviceTagLayoutBinding bbsDeviceTagLayout,
      @NonNull BbsDynamicCourseTagLayoutBinding bbsDynamicCourseTagLayout,
      @NonNull CollapsingToolbarLayout collaps, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout flLoading, @NonNull TextView inputTv, @NonNull ZanAnimView ivLike,
      @NonNull ImageView ivMore, @NonNull View lineBottom, @NonNull LinearLayout llBottomReply,
      @NonNull ItemBbsKnowledgeCommentTitleBinding llCommentNumLayout,
      @NonNull LinearLayout llFail, @NonNull LinearLayout llLikeLayout,
      @NonNull LinearLayout llMoreLayout, @NonNull FrameLayout llNoComment,
      @NonNull BBSLoadingLayout loadMore, @NonNull NineGridLayout nineLayout,
      @NonNull RecyclerView rcyTopicList, @NonNull RecyclerView recycleview,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout targetPlanShareLayout,
      @NonNull CustomTitleView titleView, @NonNull Toolbar toolbar, @NonNull TextView tvContent,
      @NonNull TextView tvLikeNum, @NonNull TextView tvMomentCreattime, @NonNull TextView tvTopic,
      @NonNull MomentUserLayout userInfoLayout, @NonNull MomentVideoPlayView videoPlay) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bbsDeviceTagLayout = bbsDeviceTagLayout;
    this.bbsDynamicCourseTagLayout = bbsDynamicCourseTagLayout;
    this.collaps = collaps;
    this.coordinator = coordinator;
    this.flLoading = flLoading;
    this.inputTv = inputTv;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.lineBottom = lineBottom;
    this.llBottomReply = llBottomReply;
    this.llCommentNumLayout = llCommentNumLayout;
    this.llFail = llFail;
    this.llLikeLayout = llLikeLayout;
    this.llMoreLayout = llMoreLayout;
    this.llNoComment = llNoComment;
    this.loadMore = loadMore;
    this.nineLayout = nineLayout;
    this.rcyTopicList = rcyTopicList;
    this.recycleview = recycleview;
    this.scrollView = scrollView;
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvMomentCreattime = tvMomentCreattime;
    this.tvTopic = tvTopic;
    this.userInfoLayout = userInfoLayout;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsMomentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsMomentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent, when given, supply layout parameters while the attach
    // step stays under the caller's flag below.
    View root = inflater.inflate(R.layout.bbs_moment_detail_activity, parent, false);
    // Calling addView needs a non-null parent, so attachToParent as true only works when a parent
    // is also passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsMomentDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first absent view ends the block, so when several
      // are missing only the earliest in this sequence is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bbs_device_tag_layout;
      // The included layout is fetched as a plain View because its type is not needed here; only
      // its presence is checked before it is bound.
      View bbsDeviceTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeviceTagLayout == null) {
        break missingId;
      }
      // No try block surrounds this call, so any exception thrown by the included layout's own
      // bind leaves this method unchanged, with its own message instead of the one built at the
      // end.
      BbsDeviceTagLayoutBinding binding_bbsDeviceTagLayout = BbsDeviceTagLayoutBinding.bind(bbsDeviceTagLayout);

      id = R.id.bbs_dynamic_course_tag_layout;
      View bbsDynamicCourseTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsDynamicCourseTagLayout == null) {
        break missingId;
      }
      BbsDynamicCourseTagLayoutBinding binding_bbsDynamicCourseTagLayout = BbsDynamicCourseTagLayoutBinding.bind(bbsDynamicCourseTagLayout);

      id = R.id.collaps;
      CollapsingToolbarLayout collaps = ViewBindings.findChildViewById(rootView, id);
      if (collaps == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.input_tv;
      TextView inputTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ZanAnimView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_reply;
      LinearLayout llBottomReply = ViewBindings.findChildViewById(rootView, id);
      if (llBottomReply == null) {
        break missingId;
      }

      id = R.id.ll_comment_num_layout;
      View llCommentNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentNumLayout == null) {
        break missingId;
      }
      // Same pattern as the two tag layouts: find the included root, check it, then wrap it in its
      // own binding.
      ItemBbsKnowledgeCommentTitleBinding binding_llCommentNumLayout = ItemBbsKnowledgeCommentTitleBinding.bind(llCommentNumLayout);

      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_like_layout;
      LinearLayout llLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLikeLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_layout;
      LinearLayout llMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_comment;
      FrameLayout llNoComment = ViewBindings.findChildViewById(rootView, id);
      if (llNoComment == null) {
        break missingId;
      }

      id = R.id.load_more;
      BBSLoadingLayout loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.nine_layout;
      NineGridLayout nineLayout = ViewBindings.findChildViewById(rootView, id);
      if (nineLayout == null) {
        break missingId;
      }

      id = R.id.rcy_topic_list;
      RecyclerView rcyTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rcyTopicList == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No ID is set or searched for this field; the root is cast and reused, so id keeps the
      // previous value R.id.scrollView until the next assignment, which is harmless because
      // nothing can break out between the two.
      RelativeLayout targetPlanShareLayout = (RelativeLayout) rootView;

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_moment_creattime;
      TextView tvMomentCreattime = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCreattime == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      MomentUserLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.video_play;
      MomentVideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time; both this cast and the one for
      // targetPlanShareLayout would throw ClassCastException if the layout's root were another
      // type.
      return new BbsMomentDetailActivityBinding((RelativeLayout) rootView, appbar,
          binding_bbsDeviceTagLayout, binding_bbsDynamicCourseTagLayout, collaps, coordinator,
          flLoading, inputTv, ivLike, ivMore, lineBottom, llBottomReply, binding_llCommentNumLayout,
          llFail, llLikeLayout, llMoreLayout, llNoComment, loadMore, nineLayout, rcyTopicList,
          recycleview, scrollView, targetPlanShareLayout, titleView, toolbar, tvContent, tvLikeNum,
          tvMomentCreattime, tvTopic, userInfoLayout, videoPlay);
    }
    // getResourceName turns the stored integer into a readable name, for example a missing
    // tv_topic gives a message ending in package:id/tv_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
