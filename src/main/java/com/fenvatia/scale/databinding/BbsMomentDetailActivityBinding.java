/*
 * Holds typed references to the views of the bbs_moment_detail_activity layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and hand it to bind, and bind can
 * also take a root inflated elsewhere. bind looks up twenty-six child views by ID, one after
 * another, and calls the private constructor only when every lookup succeeds, so each public field
 * is non-null on any instance. targetPlanShareLayout is the one field not looked up: it is the
 * root itself, so it and getRoot return the same object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.ui.view.MomentVideoPlayView;
import com.fenvatia.scale.ui.activity.community.view.ZanAnimView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.NineGridLayout;

public final class BbsMomentDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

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

  /**
   * Typed only as View, so bind accepts any view type carrying line_bottom, and callers get just
   * the base View API.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottomReply;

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
   * Not a child view: bind stores the root here, so a change made through this field, such as to
   * visibility, applies to the whole layout.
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
   * Called only from bind, which passes the root twice, as rootView and as targetPlanShareLayout.
   * The arguments are positional and many share a type, so a swapped pair would compile yet bind
   * the wrong views.
   */
  private BbsMomentDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collaps,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout flLoading,
      @NonNull TextView inputTv, @NonNull ZanAnimView ivLike, @NonNull ImageView ivMore,
      @NonNull View lineBottom, @NonNull LinearLayout llBottomReply, @NonNull LinearLayout llFail,
      @NonNull LinearLayout llLikeLayout, @NonNull LinearLayout llMoreLayout,
      @NonNull FrameLayout llNoComment, @NonNull BBSLoadingLayout loadMore,
      @NonNull NineGridLayout nineLayout, @NonNull RecyclerView rcyTopicList,
      @NonNull RecyclerView recycleview, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout targetPlanShareLayout, @NonNull CustomTitleView titleView,
      @NonNull Toolbar toolbar, @NonNull TextView tvContent, @NonNull TextView tvLikeNum,
      @NonNull TextView tvMomentCreattime, @NonNull TextView tvTopic,
      @NonNull MomentUserLayout userInfoLayout, @NonNull MomentVideoPlayView videoPlay) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collaps = collaps;
    this.coordinator = coordinator;
    this.flLoading = flLoading;
    this.inputTv = inputTv;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.lineBottom = lineBottom;
    this.llBottomReply = llBottomReply;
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
    // Without a parent, the root gets no layout parameters from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsMomentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for building the root's layout parameters. Attaching stays false because
    // inflating with attach set returns the parent, while bind must receive this layout's
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.bbs_moment_detail_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is itself a RelativeLayout and whose tree carries every ID below.
   * findViewById searches the root and its descendants and returns the first match if an ID
   * repeats.
   */
  @NonNull
  public static BbsMomentDetailActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error report below.
    int id;
    // id sits outside the block so it keeps the failed ID after a break. Each lookup sets it
    // first, so the check order decides which ID is reported.
    missingId: {
      // For example, with collaps and video_play both absent, the break comes at collaps and only
      // that name is reported.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collaps;
      CollapsingToolbarLayout collaps = rootView.findViewById(id);
      if (collaps == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.input_tv;
      TextView inputTv = rootView.findViewById(id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ZanAnimView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_reply;
      LinearLayout llBottomReply = rootView.findViewById(id);
      if (llBottomReply == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = rootView.findViewById(id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_like_layout;
      LinearLayout llLikeLayout = rootView.findViewById(id);
      if (llLikeLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_layout;
      LinearLayout llMoreLayout = rootView.findViewById(id);
      if (llMoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_comment;
      FrameLayout llNoComment = rootView.findViewById(id);
      if (llNoComment == null) {
        break missingId;
      }

      id = R.id.load_more;
      BBSLoadingLayout loadMore = rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.nine_layout;
      NineGridLayout nineLayout = rootView.findViewById(id);
      if (nineLayout == null) {
        break missingId;
      }

      id = R.id.rcy_topic_list;
      RecyclerView rcyTopicList = rootView.findViewById(id);
      if (rcyTopicList == null) {
        break missingId;
      }

      // A second RecyclerView, found by its own ID and separate from rcyTopicList above.
      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and stored, and id keeps the scrollView value. A
      // root of another type therefore fails with ClassCastException on this line, before any
      // later ID is checked.
      RelativeLayout targetPlanShareLayout = (RelativeLayout) rootView;

      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_moment_creattime;
      TextView tvMomentCreattime = rootView.findViewById(id);
      if (tvMomentCreattime == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      MomentUserLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.video_play;
      MomentVideoPlayView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail by now; rootView and targetPlanShareLayout
      // receive the same instance.
      return new BbsMomentDetailActivityBinding((RelativeLayout) rootView, appbar, collaps,
          coordinator, flLoading, inputTv, ivLike, ivMore, lineBottom, llBottomReply, llFail,
          llLikeLayout, llMoreLayout, llNoComment, loadMore, nineLayout, rcyTopicList, recycleview,
          scrollView, targetPlanShareLayout, titleView, toolbar, tvContent, tvLikeNum,
          tvMomentCreattime, tvTopic, userInfoLayout, videoPlay);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever holding a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
