/*
 * Gives typed access to the views of the activity_bbs_knowledge_detail layout. Either inflate
 * overload builds the view tree from that layout and hands the root to bind. bind searches the
 * tree for twenty-one child IDs, wraps the comment_layout view in a nested
 * ItemBbsKnowledgeCommentTitleBinding, and passes everything to the private constructor. Because
 * bind is the only route to the constructor, an instance exists only when every looked-up view was
 * found; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.ui.view.CollectAnimView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityBbsKnowledgeDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding for the included comment title block rather than a plain view; that block's children
   * are reached through this object's own fields.
   */
  @NonNull
  public final ItemBbsKnowledgeCommentTitleBinding commentLayout;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final TextView inputTv;

  @NonNull
  public final CollectAnimView ivCollect;

  @NonNull
  public final ZanAnimView ivLike;

  @NonNull
  public final CustomTitleView knowledgeTitle;

  @NonNull
  public final View lineComment;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LinearLayout llCollectLayout;

  @NonNull
  public final LinearLayout llKnowledgeList;

  @NonNull
  public final LinearLayout llLikeAndCollect;

  @NonNull
  public final LinearLayout llLikeLayout;

  @NonNull
  public final LinearLayout llMoreKnowledge;

  @NonNull
  public final FrameLayout llNoComment;

  @NonNull
  public final LinearLayout llRecommendKnowledge;

  @NonNull
  public final BBSLoadingLayout loadMore;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it is the same object as rootView
   * and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout targetPlanShareLayout;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final WebView webView;

  private ActivityBbsKnowledgeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemBbsKnowledgeCommentTitleBinding commentLayout, @NonNull FrameLayout flLoading,
      @NonNull TextView inputTv, @NonNull CollectAnimView ivCollect, @NonNull ZanAnimView ivLike,
      @NonNull CustomTitleView knowledgeTitle, @NonNull View lineComment, @NonNull View lineTitle,
      @NonNull LinearLayout llCollectLayout, @NonNull LinearLayout llKnowledgeList,
      @NonNull LinearLayout llLikeAndCollect, @NonNull LinearLayout llLikeLayout,
      @NonNull LinearLayout llMoreKnowledge, @NonNull FrameLayout llNoComment,
      @NonNull LinearLayout llRecommendKnowledge, @NonNull BBSLoadingLayout loadMore,
      @NonNull RecyclerView recycleview, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout targetPlanShareLayout, @NonNull TextView tvCollectNum,
      @NonNull TextView tvLikeNum, @NonNull WebView webView) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.flLoading = flLoading;
    this.inputTv = inputTv;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.knowledgeTitle = knowledgeTitle;
    this.lineComment = lineComment;
    this.lineTitle = lineTitle;
    this.llCollectLayout = llCollectLayout;
    this.llKnowledgeList = llKnowledgeList;
    this.llLikeAndCollect = llLikeAndCollect;
    this.llLikeLayout = llLikeLayout;
    this.llMoreKnowledge = llMoreKnowledge;
    this.llNoComment = llNoComment;
    this.llRecommendKnowledge = llRecommendKnowledge;
    this.loadMore = loadMore;
    this.recycleview = recycleview;
    this.scrollView = scrollView;
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.tvCollectNum = tvCollectNum;
    this.tvLikeNum = tvLikeNum;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root stays detached and LayoutInflater has no parent to resolve the
   * root's layout_* attributes against; use the three-argument form when a container is at hand.
   */
  @NonNull
  public static ActivityBbsKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, and the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_bbs_knowledge_detail, parent, false);
    // Attaching is done by hand after inflation; passing true requires a non-null parent, because
    // parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several IDs are absent the exception names the earliest
   * one: with both fl_loading and webView missing, it reports fl_loading.
   */
  @NonNull
  public static ActivityBbsKnowledgeDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, break out and report its ID.
    int id;
    // The labelled block lets each failed lookup leave while id still holds the ID that failed, so
    // the code after the block knows what to report without keeping a variable per view.
    missingId: {
      id = R.id.comment_layout;
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before the rest of this layout is searched.
      ItemBbsKnowledgeCommentTitleBinding binding_commentLayout = ItemBbsKnowledgeCommentTitleBinding.bind(commentLayout);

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

      id = R.id.iv_collect;
      CollectAnimView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ZanAnimView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.knowledge_title;
      CustomTitleView knowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTitle == null) {
        break missingId;
      }

      id = R.id.line_comment;
      View lineComment = ViewBindings.findChildViewById(rootView, id);
      if (lineComment == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_collect_layout;
      LinearLayout llCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCollectLayout == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_list;
      LinearLayout llKnowledgeList = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeList == null) {
        break missingId;
      }

      id = R.id.ll_like_and_collect;
      LinearLayout llLikeAndCollect = ViewBindings.findChildViewById(rootView, id);
      if (llLikeAndCollect == null) {
        break missingId;
      }

      id = R.id.ll_like_layout;
      LinearLayout llLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLikeLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_knowledge;
      LinearLayout llMoreKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llMoreKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_no_comment;
      FrameLayout llNoComment = ViewBindings.findChildViewById(rootView, id);
      if (llNoComment == null) {
        break missingId;
      }

      id = R.id.ll_recommend_knowledge;
      LinearLayout llRecommendKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendKnowledge == null) {
        break missingId;
      }

      id = R.id.load_more;
      BBSLoadingLayout loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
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

      // The root is reused here instead of being looked up, so this step sets no id and has no
      // failure branch.
      RelativeLayout targetPlanShareLayout = (RelativeLayout) rootView;

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBbsKnowledgeDetailBinding((RelativeLayout) rootView, binding_commentLayout,
          flLoading, inputTv, ivCollect, ivLike, knowledgeTitle, lineComment, lineTitle,
          llCollectLayout, llKnowledgeList, llLikeAndCollect, llLikeLayout, llMoreKnowledge,
          llNoComment, llRecommendKnowledge, loadMore, recycleview, scrollView,
          targetPlanShareLayout, tvCollectNum, tvLikeNum, webView);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
