/*
 * Binds the activity_bbs_knowledge_detail layout, a RelativeLayout screen holding a WebView,
 * CollectAnimView and ZanAnimView controls with text counters, a RecyclerView inside a
 * NestedScrollView-typed field, a BBSLoadingLayout, several container layouts and a title bar.
 * bind resolves nineteen children by ID in a fixed order and stops at the first one absent,
 * turning its numeric ID into a resource name for the NullPointerException message. The root
 * itself fills the twentieth field, targetPlanShareLayout. The private constructor that bind calls
 * is the only place fields are set.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.community.view.BBSLoadingLayout;
import com.fenvatia.scale.ui.activity.community.view.CollectAnimView;
import com.fenvatia.scale.ui.activity.community.view.ZanAnimView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityBbsKnowledgeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final TextView inputTv;

  @NonNull
  public final CollectAnimView ivCollect;

  @NonNull
  public final ZanAnimView ivLike;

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

  /**
   * A FrameLayout despite its ll prefix; bind casts to FrameLayout, so the layout element must
   * match.
   */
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
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout targetPlanShareLayout;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final WebView webView;

  /**
   * Stores the arguments unchecked; bind, its only caller, has already rejected every null lookup.
   */
  private ActivityBbsKnowledgeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull TextView inputTv,
      @NonNull CollectAnimView ivCollect, @NonNull ZanAnimView ivLike, @NonNull View lineTitle,
      @NonNull LinearLayout llCollectLayout, @NonNull LinearLayout llKnowledgeList,
      @NonNull LinearLayout llLikeAndCollect, @NonNull LinearLayout llLikeLayout,
      @NonNull LinearLayout llMoreKnowledge, @NonNull FrameLayout llNoComment,
      @NonNull LinearLayout llRecommendKnowledge, @NonNull BBSLoadingLayout loadMore,
      @NonNull RecyclerView recycleview, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout targetPlanShareLayout, @NonNull CustomTitleView title,
      @NonNull TextView tvCollectNum, @NonNull TextView tvLikeNum, @NonNull WebView webView) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.inputTv = inputTv;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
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
    this.title = title;
    this.tvCollectNum = tvCollectNum;
    this.tvLikeNum = tvLikeNum;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbsKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params unless attachToParent asks
    // for addView.
    View root = inflater.inflate(R.layout.activity_bbs_knowledge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsKnowledgeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if several views are absent only the first one reached,
    // starting at fl_loading, is reported.
    missingId: {
      id = R.id.fl_loading;
      // findViewById returns a plain View, so each cast relies on the layout declaring that type;
      // a mismatch throws ClassCastException instead of the missing-ID error.
      FrameLayout flLoading = (FrameLayout) rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.input_tv;
      TextView inputTv = (TextView) rootView.findViewById(id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      CollectAnimView ivCollect = (CollectAnimView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ZanAnimView ivLike = (ZanAnimView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.line_title;
      // Kept as a plain View, so any widget type with this ID is accepted.
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_collect_layout;
      LinearLayout llCollectLayout = (LinearLayout) rootView.findViewById(id);
      if (llCollectLayout == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_list;
      LinearLayout llKnowledgeList = (LinearLayout) rootView.findViewById(id);
      if (llKnowledgeList == null) {
        break missingId;
      }

      id = R.id.ll_like_and_collect;
      LinearLayout llLikeAndCollect = (LinearLayout) rootView.findViewById(id);
      if (llLikeAndCollect == null) {
        break missingId;
      }

      id = R.id.ll_like_layout;
      LinearLayout llLikeLayout = (LinearLayout) rootView.findViewById(id);
      if (llLikeLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_knowledge;
      LinearLayout llMoreKnowledge = (LinearLayout) rootView.findViewById(id);
      if (llMoreKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_no_comment;
      FrameLayout llNoComment = (FrameLayout) rootView.findViewById(id);
      if (llNoComment == null) {
        break missingId;
      }

      id = R.id.ll_recommend_knowledge;
      LinearLayout llRecommendKnowledge = (LinearLayout) rootView.findViewById(id);
      if (llRecommendKnowledge == null) {
        break missingId;
      }

      id = R.id.load_more;
      BBSLoadingLayout loadMore = (BBSLoadingLayout) rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.recycleview;
      // The platform RecyclerView type here, while the comment-child binding casts the same ID
      // name to PullToRefreshRecyclerView; each cast must match its own layout.
      RecyclerView recycleview = (RecyclerView) rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // id is left unchanged here, but the next lookup sets it before any break, so a later
      // failure still reports the right name.
      RelativeLayout targetPlanShareLayout = (RelativeLayout) rootView;

      id = R.id.title;
      CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = (TextView) rootView.findViewById(id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = (TextView) rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBbsKnowledgeDetailBinding((RelativeLayout) rootView, flLoading, inputTv,
          ivCollect, ivLike, lineTitle, llCollectLayout, llKnowledgeList, llLikeAndCollect,
          llLikeLayout, llMoreKnowledge, llNoComment, llRecommendKnowledge, loadMore, recycleview,
          scrollView, targetPlanShareLayout, title, tvCollectNum, tvLikeNum, webView);
    }
    // Reached only by break; for example, a layout lacking webView yields the resource name of
    // R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
